/*
 * Carries trip fields for Gson, each bound to a snake_case key by @SerializedName and @Expose.
 * Every field is boxed or a String and starts null, and Gson by default leaves null fields out of
 * its output, so only the fields a caller has set appear in the JSON. There is no constructor
 * beyond the default and no validation; each setter stores its argument as given.
 */
package com.dorvivia.fynch.data.model.api.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripUpdate {
    /**
     * Start and stop times are strings passed through unparsed, so their format is whatever the
     * caller supplies.
     */
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("stop_time")
    @Expose
    private String stopTime;
    @SerializedName("start_location_name")
    @Expose
    private String startLocationName;
    @SerializedName("stop_location_name")
    @Expose
    private String stopLocationName;
    @SerializedName("source")
    @Expose
    private String source;

    /**
     * The unit of utcoffset is not fixed here; the value is written as given.
     */
    @SerializedName("utcoffset")
    @Expose
    private Integer utcoffset;

    /**
     * Unlike TripItemResponse, which has an objective String and modality_id, this class carries
     * objective_id and transformed_modality as Integers.
     */
    @SerializedName("objective_id")
    @Expose
    private Integer objectiveId;

    @SerializedName("transformed_modality")
    @Expose
    private Integer transformedModality;

    /**
     * passenger, passengers and sharedModality are separate nullable values, and nothing ties the
     * count to the flag.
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

    /**
     * Vehicle and vehicle class ids are independent: both, one or neither may be set.
     */
    @SerializedName("vehicle_id")
    @Expose
    private Integer vehicleId;

    @SerializedName("vehicle_class_id")
    @Expose
    private Integer vehicleClassId;

    public Integer getObjectiveId() {
        return objectiveId;
    }

    public void setObjectiveId(Integer objectiveId) {
        this.objectiveId = objectiveId;
    }

    public Boolean getPassenger() {
        return passenger;
    }

    public void setPassenger(Boolean passenger) {
        this.passenger = passenger;
    }

    public Integer getPassengers() {
        return passengers;
    }

    public void setPassengers(Integer passengers) {
        this.passengers = passengers;
    }

    public Boolean getSharedModality() {
        return sharedModality;
    }

    public void setSharedModality(Boolean sharedModality) {
        this.sharedModality = sharedModality;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStartLocationName() {
        return startLocationName;
    }

    public void setStartLocationName(String startLocationName) {
        this.startLocationName = startLocationName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStopLocationName() {
        return stopLocationName;
    }

    public void setStopLocationName(String stopLocationName) {
        this.stopLocationName = stopLocationName;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public Integer getTransformedModality() {
        return transformedModality;
    }

    public void setTransformedModality(Integer transformedModality) {
        this.transformedModality = transformedModality;
    }

    public Integer getUtcoffset() {
        return utcoffset;
    }

    public void setUtcoffset(Integer utcoffset) {
        this.utcoffset = utcoffset;
    }

    public Integer getVehicleClassId() {
        return vehicleClassId;
    }

    public void setVehicleClassId(Integer vehicleClassId) {
        this.vehicleClassId = vehicleClassId;
    }

    public Integer getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }
}
