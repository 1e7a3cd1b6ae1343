/*
 * Pairs two TripCreation records, one toward the office and one back, so a commute can be passed
 * around as one value.
 */
package com.dorvivia.fynch.data.model.api.trip;

public class CommuteTrips {
    /**
     * Public fields, readable directly or through the getters, and either may be null.
     */
    public TripCreation ToOfficeTrip;
    public TripCreation FromOfficeTrip;

    public CommuteTrips() {
    }

    public CommuteTrips(TripCreation toOfficeTrip, TripCreation FromOfficeTrip) {
        this.ToOfficeTrip = toOfficeTrip;
        this.FromOfficeTrip = FromOfficeTrip;
    }

    public TripCreation getFromOfficeTrip() {
        return FromOfficeTrip;
    }

    public TripCreation getToOfficeTrip() {
        return ToOfficeTrip;
    }

    public void setFromOfficeTrip(TripCreation fromOfficeTrip) {
        FromOfficeTrip = fromOfficeTrip;
    }

    public void setToOfficeTrip(TripCreation toOfficeTrip) {
        ToOfficeTrip = toOfficeTrip;
    }
}
