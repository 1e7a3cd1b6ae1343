/*
 * Pairs an Office with a user id, station name and integer distance. Only the office comes through
 * the constructor; the other public fields are assigned directly and default to empty strings and
 * 0.
 */
package com.dorvivia.fynch.data.model.api;

public class CommuteDistance {

    public String UserId = "";
    public String StationName = "";
    public int Distance = 0;
    public Office Office;

    public CommuteDistance ( Office _office) {
        this.Office = _office;
    }

    public int getDistance() {
        return Distance;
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
