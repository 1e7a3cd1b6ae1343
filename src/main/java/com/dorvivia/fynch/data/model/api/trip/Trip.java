/*
 * Holds one trip record in the server's JSON shape: start and stop times with a UTC offset, start
 * and stop coordinates and place names, passenger and sharing flags, vehicle and objective ids,
 * and source, origin and destination text. Every field uses a wrapper type, so an unset value
 * stays null. With Gson's default settings, null fields are dropped from the output, so a partly
 * filled Trip sends only the keys that were set. The long constructor fills all sixteen fields at
 * once, and Gson uses the empty one when reading a reply.
 */
package com.dorvivia.fynch.data.model.api.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Trip {
    @SerializedName("objective_id")
    @Expose
    private Integer objectiveId;
    /**
     * Times are Long values whose unit this class does not fix. utcoffset is stored separately, so
     * a reader has to combine the two itself.
     */
    @SerializedName("start_time")
    @Expose
    private Long startTime;
    @SerializedName("stop_time")
    @Expose
    private Long stopTime;
    @SerializedName("utcoffset")
    @Expose
    private Long utcoffset;
    /**
     * passenger is a single flag and passengers is a count. Each is sent under its own key, and
     * nothing keeps them consistent.
     */
    @SerializedName("passenger")
    @Expose
    private Boolean passenger;
    @SerializedName("passengers")
    @Expose
    private Integer passengers;
    @SerializedName("shared_modality")
    @Expose
    private Boolean sharedModality;
    @SerializedName("vehicle_id")
    @Expose
    private Integer vehicleId;
    @SerializedName("vehicle_class_id")
    @Expose
    private Integer vehicleClassId;
    @SerializedName("source")
    @Expose
    private String source;
    /**
     * Coordinates are a plain List of Double, and their order and length are not checked here, so
     * an empty or one-element list is sent as is.
     */
    @SerializedName("start_location")
    @Expose
    private List<Double> startLocation;
    @SerializedName("stop_location")
    @Expose
    private List<Double> stopLocation;
    @SerializedName("start_location_name")
    @Expose
    private String startLocationName;
    @SerializedName("stop_location_name")
    @Expose
    private String stopLocationName;
    @SerializedName("origin")
    @Expose
    private String origin;
    @SerializedName("destination")
    @Expose
    private String destination;

    public Trip() {
    }

    /**
     * passenger is taken as a primitive boolean and boxed, so this constructor always sets it,
     * while every other wrapper argument may be null. The location lists are taken as ArrayList
     * but stored as List by reference, so later changes the caller makes to them show up in the
     * Trip.
     */
    public Trip(Long startTime, Long stopTime, boolean passenger, Integer passengers, Boolean sharedModality, Integer objectiveId, Integer vehicleId, Integer vehicleClassId, Long utcoffset, String source, String startLocationName, String stopLocationName, String origin, String destination, ArrayList<Double> startLocation, ArrayList<Double> stopLocation) {
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.passenger = passenger;
        this.passengers = passengers;
        this.sharedModality = sharedModality;
        this.objectiveId = objectiveId;
        this.vehicleId = vehicleId;
        this.vehicleClassId = vehicleClassId;
        this.utcoffset = utcoffset;
        this.source = source;
        this.startLocationName = startLocationName;
        this.stopLocationName = stopLocationName;
        this.origin = origin;
        this.destination = destination;
        this.startLocation = startLocation;
        this.stopLocation = stopLocation;
    }

    public String getDestination() {
        return destination;
    }

    public Integer getObjectiveId() {
        return objectiveId;
    }

    public String getOrigin() {
        return origin;
    }

    public Integer getPassengers() {
        return passengers;
    }

    public String getSource() {
        return source;
    }

    public List<Double> getStartLocation() {
        return startLocation;
    }

    public String getStartLocationName() {
        return startLocationName;
    }

    public Long getStartTime() {
        return startTime;
    }

    public List<Double> getStopLocation() {
        return stopLocation;
    }

    public String getStopLocationName() {
        return stopLocationName;
    }

    public Long getStopTime() {
        return stopTime;
    }

    public Long getUtcoffset() {
        return utcoffset;
    }

    public Integer getVehicleClassId() {
        return vehicleClassId;
    }

    public Integer getVehicleId() {
        return vehicleId;
    }

    /**
     * Returns the boxed Boolean, which is null when no flag was set. Using it directly in an if
     * statement then throws NullPointerException on unboxing.
     */
    public Boolean isPassenger() {
        return passenger;
    }

    public Boolean isSharedModality() {
        return sharedModality;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setObjectiveId(Integer objectiveId) {
        this.objectiveId = objectiveId;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPassenger(Boolean passenger) {
        this.passenger = passenger;
    }

    public void setPassengers(Integer passengers) {
        this.passengers = passengers;
    }

    public void setSharedModality(Boolean sharedModality) {
        this.sharedModality = sharedModality;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStartLocation(List<Double> startLocation) {
        this.startLocation = startLocation;
    }

    public void setStartLocationName(String startLocationName) {
        this.startLocationName = startLocationName;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setStopLocation(List<Double> stopLocation) {
        this.stopLocation = stopLocation;
    }

    public void setStopLocationName(String stopLocationName) {
        this.stopLocationName = stopLocationName;
    }

    public void setStopTime(Long stopTime) {
        this.stopTime = stopTime;
    }

    public void setUtcoffset(Long utcoffset) {
        this.utcoffset = utcoffset;
    }

    public void setVehicleClassId(Integer vehicleClassId) {
        this.vehicleClassId = vehicleClassId;
    }

    public void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }
}
