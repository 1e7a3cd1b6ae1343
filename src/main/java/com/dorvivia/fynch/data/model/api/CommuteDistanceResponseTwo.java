/*
 * A commute-distance record like CommuteDistanceResponse, but it holds the whole Office object. It
 * also has an Id, which the constructor never sets, so Id stays empty unless assigned or filled
 * during deserialization. OfficeResponse reads both its station entry and its list into this type.
 */
package com.dorvivia.fynch.data.model.api;

public class CommuteDistanceResponseTwo {

    public String Id = "";
    public String UserId;
    public Office Office;
    public String StationName;
    public int Distance;

    public CommuteDistanceResponseTwo(String _userId, Office _office, String _stationName, int _distance) {
        this.UserId = _userId;
        this.Office = _office;
        this.StationName = _stationName;
        this.Distance = _distance;
    }

    public int getDistance() {
        return Distance;
    }

    public String getId() {
        return Id;
    }

    public Office getOffice() {
        return Office;
    }

    public String getStationName() {
        return StationName;
    }

    public String getUserId() {
        return UserId;
    }

}
