/*
 * Holds the fields Gson writes as the JSON body for a return trip under snake_case keys, with no
 * validation or logic beyond getters and setters. Gson omits null fields unless serializeNulls is
 * enabled, so any field left unset is dropped from the body rather than sent as null.
 */
package com.dorvivia.fynch.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReturnTripRequest {

    /**
     * passenger is a flag and passengers a count, kept under separate keys; nothing here ties one
     * to the other.
     */
    @SerializedName("passenger")
    @Expose
    private Boolean passenger;
    @SerializedName("passengers")
    @Expose
    private Integer passengers;
    /**
     * Both times travel as plain strings, so their format comes from whoever calls the setters.
     */
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("stop_time")
    @Expose
    private String stopTime;
    @SerializedName("utcoffset")
    @Expose
    private Integer utcoffset;
    @SerializedName("vehicle_class_id")
    @Expose
    private Integer vehicleClassId;
    @SerializedName("vehicle_id")
    @Expose
    private Integer vehicleId;

    public Boolean getPassenger() {
        return passenger;
    }

    public Integer getPassengers() {
        return passengers;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public Integer getUtcoffset() {
        return utcoffset;
    }

    public Integer getVehicleClassId() {
        return vehicleClassId;
    }

    public Integer getVehicleId() {
        return vehicleId;
    }

    public void setPassenger(Boolean passenger) {
        this.passenger = passenger;
    }

    public void setPassengers(Integer passengers) {
        this.passengers = passengers;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public void setUtcoffset(Integer utcoffset) {
        this.utcoffset = utcoffset;
    }

    public void setVehicleClassId(Integer vehicleClassId) {
        this.vehicleClassId = vehicleClassId;
    }

    public void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }
}
