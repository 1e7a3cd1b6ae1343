/*
 * Holds one trip-summary response decoded by Gson, with each field filled straight from the JSON
 * key named in its @SerializedName. The getters and setters only read and write those fields, with
 * no checks or conversion. Flags are Boolean and counts are Integer, so a key missing from the
 * JSON leaves null, and unboxing such a value into boolean or int throws NullPointerException.
 * Distance, duration and all CO2 values arrive as strings, so callers must parse them before doing
 * arithmetic. The Trips list carries the individual Trip entries.
 */
package com.dorvivia.fynch.data.model.api.trip.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripResponse {

    @SerializedName("AllowWFHBusinessTrips")
    @Expose
    private Boolean allowWFHBusinessTrips;
    @SerializedName("AllowWeekendWork")
    @Expose
    private Boolean allowWeekendWork;
    @SerializedName("CO2EmissionsDescription")
    @Expose
    private String cO2EmissionsDescription;
    @SerializedName("CO2EmissionsGramsPerKmDescription")
    @Expose
    private String cO2EmissionsGramsPerKmDescription;
    /**
     * Kept as a String rather than a number. A value such as "120" needs Integer.parseInt or
     * similar, which throws NumberFormatException on non-numeric text.
     */
    @SerializedName("CO2GramsPerKm")
    @Expose
    private String cO2GramsPerKm;
    @SerializedName("CO2InGrams")
    @Expose
    private String cO2InGrams;
    @SerializedName("CanEditCommute")
    @Expose
    private Boolean canEditCommute;
    @SerializedName("CanUseOfficeDay")
    @Expose
    private Boolean canUseOfficeDay;
    @SerializedName("CanUseWFH")
    @Expose
    private Boolean canUseWFH;
    @SerializedName("CoinsEarned")
    @Expose
    private Integer coinsEarned;
    @SerializedName("Distance")
    @Expose
    private String distance;
    @SerializedName("DistanceDescription")
    @Expose
    private String distanceDescription;
    @SerializedName("Duration")
    @Expose
    private String duration;
    @SerializedName("DurationDescription")
    @Expose
    private String durationDescription;
    @SerializedName("FixedCommuteEnabled")
    @Expose
    private Boolean fixedCommuteEnabled;
    /**
     * Stays null, not an empty list, when the response has no Trips key, so check for null before
     * iterating. An empty JSON array gives an empty list instead.
     */
    @SerializedName("Trips")
    @Expose
    private List<Trip> trips = null;
    @SerializedName("WorkFromHome")
    @Expose
    private Boolean workFromHome;

    public Boolean getAllowWFHBusinessTrips() {
        return allowWFHBusinessTrips;
    }

    public Boolean getAllowWeekendWork() {
        return allowWeekendWork;
    }

    public Boolean getCanEditCommute() {
        return canEditCommute;
    }

    public Boolean getCanUseOfficeDay() {
        return canUseOfficeDay;
    }

    public Boolean getCanUseWFH() {
        return canUseWFH;
    }

    public Integer getCoinsEarned() {
        return coinsEarned;
    }

    public String getDistance() {
        return distance;
    }

    public String getDistanceDescription() {
        return distanceDescription;
    }

    public String getDuration() {
        return duration;
    }

    public String getDurationDescription() {
        return durationDescription;
    }

    public Boolean getFixedCommuteEnabled() {
        return fixedCommuteEnabled;
    }

    /**
     * Returns the decoded list itself, so changes a caller makes to it are seen by every other
     * holder of this response.
     */
    public List<Trip> getTrips() {
        return trips;
    }

    public Boolean getWorkFromHome() {
        return workFromHome;
    }

    /**
     * The lower-case c after get follows the field name. Gson reads and writes the fields
     * directly, so renaming these accessors changes only the callers, not the JSON mapping.
     */
    public String getcO2EmissionsDescription() {
        return cO2EmissionsDescription;
    }

    public String getcO2EmissionsGramsPerKmDescription() {
        return cO2EmissionsGramsPerKmDescription;
    }

    public String getcO2GramsPerKm() {
        return cO2GramsPerKm;
    }

    public String getcO2InGrams() {
        return cO2InGrams;
    }

    public void setAllowWFHBusinessTrips(Boolean allowWFHBusinessTrips) {
        this.allowWFHBusinessTrips = allowWFHBusinessTrips;
    }

    public void setAllowWeekendWork(Boolean allowWeekendWork) {
        this.allowWeekendWork = allowWeekendWork;
    }

    public void setCanEditCommute(Boolean canEditCommute) {
        this.canEditCommute = canEditCommute;
    }

    public void setCanUseOfficeDay(Boolean canUseOfficeDay) {
        this.canUseOfficeDay = canUseOfficeDay;
    }

    public void setCanUseWFH(Boolean canUseWFH) {
        this.canUseWFH = canUseWFH;
    }

    public void setCoinsEarned(Integer coinsEarned) {
        this.coinsEarned = coinsEarned;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistanceDescription(String distanceDescription) {
        this.distanceDescription = distanceDescription;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setDurationDescription(String durationDescription) {
        this.durationDescription = durationDescription;
    }

    public void setFixedCommuteEnabled(Boolean fixedCommuteEnabled) {
        this.fixedCommuteEnabled = fixedCommuteEnabled;
    }

    public void setTrips(List<Trip> trips) {
        this.trips = trips;
    }

    public void setWorkFromHome(Boolean workFromHome) {
        this.workFromHome = workFromHome;
    }

    public void setcO2EmissionsDescription(String cO2EmissionsDescription) {
        this.cO2EmissionsDescription = cO2EmissionsDescription;
    }

    public void setcO2EmissionsGramsPerKmDescription(String cO2EmissionsGramsPerKmDescription) {
        this.cO2EmissionsGramsPerKmDescription = cO2EmissionsGramsPerKmDescription;
    }

    public void setcO2GramsPerKm(String cO2GramsPerKm) {
        this.cO2GramsPerKm = cO2GramsPerKm;
    }

    public void setcO2InGrams(String cO2InGrams) {
        this.cO2InGrams = cO2InGrams;
    }

}
