/*
 * A flat commute-distance record that refers to its office by an id string rather than an Office
 * object. The constructor sets all four public fields, but callers can still reassign them because
 * none is final.
 */
package com.dorvivia.fynch.data.model.api;

public class CommuteDistanceResponse {

    public String UserId;
    public String OfficeId;
    public String StationName;
    public int Distance;

    public CommuteDistanceResponse(String _userId, String _officeId, String _stationName, int _distance) {
        this.UserId = _userId;
        this.OfficeId = _officeId;
        this.StationName = _stationName;
        this.Distance = _distance;
    }

    public int getDistance() {
        return Distance;
    }

    public String getOfficeId() {
        return OfficeId;
    }

    public String getStationName() {
        return StationName;
    }

    public String getUserId() {
        return UserId;
    }

}
