/*
 * Describes a trip to be created, holding a user id, objective and modality type codes, distance,
 * duration, start and stop epochs, a timezone number and two TripLocation endpoints. The field
 * names are capitalized like the keys TripInfo reads, such as ModalityType, EpochAtStart and
 * Duration. There are no @SerializedName annotations, so the JSON key for each field follows the
 * Gson field naming policy. CommuteTrips pairs two of these for an outbound and a return leg.
 */
package com.dorvivia.fynch.data.model.api.trip;

public class TripCreation {
    private String UserID;
    private int ModalityType;
    private int ObjectiveType;
    private int Distance;
    private int Duration;
    /**
     * Epochs are long while Distance, Duration and Timezone are int, and Duration is stored as
     * given rather than derived from the two epochs.
     */
    private long EpochAtStart;
    private long EpochAtStop;
    private int Timezone;
    private TripLocation StartLocation;
    private TripLocation StopLocation;

    public TripCreation(){

    }

    /**
     * Argument order differs from field order: objectiveType comes before modalityType, and
     * duration comes after timezone, so positional calls must follow this signature.
     */
    public TripCreation(String userID, int objectiveType, int modalityType, int distance, long epochAtStart, long epochAtStop, int timezone, int duration, TripLocation startLocation, TripLocation stopLocation){
        this.UserID = userID;
        this.ObjectiveType = objectiveType;
        this.ModalityType = modalityType;
        this.Distance = distance;
        this.EpochAtStart = epochAtStart;
        this.EpochAtStop= epochAtStop;
        this.Timezone = timezone;
        this.Duration = duration;
        this.StartLocation = startLocation;
        this.StopLocation = stopLocation;
    }

    public int getDistance() {
        return Distance;
    }

    public int getDuration(){
        return Duration;
    }

    /**
     * The getter names say StartOfTrip and EndOfTrip while the fields are EpochAtStart and
     * EpochAtStop, and this one returns EpochAtStop.
     */
    public long getEpochAtEndOfTrip() {
        return EpochAtStop;
    }

    public long getEpochAtStartOfTrip() {
        return EpochAtStart;
    }

    public int getModalityType() {
        return ModalityType;
    }

    public int getObjectiveType() {
        return ObjectiveType;
    }

    public TripLocation getStartLocation() {
        return StartLocation;
    }

    public TripLocation getStopLocation() {
        return StopLocation;
    }

    public int getTimezone() { return Timezone; }

    public String getUserID() {
        return UserID;
    }

    public void setDistance(int distance) {
        Distance = distance;
    }

    public void setDuration(int duration) {
        Duration = duration;
    }

    public void setEpochAtEndOfTrip(long epochAtStartOfTrip) {
        EpochAtStop = epochAtStartOfTrip;
    }

    public void setEpochAtStartOfTrip(long epochAtEndOfTrip) {
        EpochAtStart = epochAtEndOfTrip;
    }

    public void setModalityType(int modalityType) {
        ModalityType = modalityType;
    }

    public void setObjectiveType(int objectiveType) {
        ObjectiveType = objectiveType;
    }

    public void setStartLocation(TripLocation startLocation) {
        this.StartLocation = startLocation;
    }

    public void setStopLocation(TripLocation stopLocation) {
        StopLocation = stopLocation;
    }

    public void setTimezone(int timezone) {
        Timezone = timezone;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }
}
