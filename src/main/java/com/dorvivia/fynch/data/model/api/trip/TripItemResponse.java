/*
 * Gives one trip record a Gson mapping, with each field bound to a snake_case JSON key by
 * @SerializedName and marked with @Expose. Every field is a boxed type or a String, so a key
 * missing from the JSON leaves the field null rather than zero or false. Gson reads and writes the
 * fields directly, so the Base64 decoding in getEncodedPolyline runs only when code calls that
 * getter, and the stored text stays encoded. Every other accessor returns or replaces its field as
 * is.
 */
package com.dorvivia.fynch.data.model.api.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Base64;

/**
 * Serializable with no serialVersionUID, so Java serialization computes one from the class
 * structure, and adding or removing a field changes it.
 */
public class TripItemResponse implements Serializable {
    /**
     * Times are kept as the strings the JSON carries; nothing here parses them or checks that stop
     * follows start.
     */
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("stop_time")
    @Expose
    private String stopTime;
    @SerializedName("duration")
    @Expose
    private Integer duration;
    /**
     * The local_ pair is stored apart from start_time and stop_time, and no conversion links the
     * two pairs in this class.
     */
    @SerializedName("local_start_time")
    @Expose
    private String localStartTime;
    @SerializedName("local_stop_time")
    @Expose
    private String localStopTime;
    @SerializedName("start_location_name")
    @Expose
    private String startLocationName;
    @SerializedName("stop_location_name")
    @Expose
    private String stopLocationName;
    /**
     * Holds the Base64 text exactly as received; only getEncodedPolyline decodes it.
     */
    @SerializedName("encoded_polyline")
    @Expose
    private String encodedPolyline;
    @SerializedName("modality_id")
    @Expose
    private Integer modalityId;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("start_address_id")
    @Expose
    private Integer startAddressId;
    @SerializedName("stop_address_id")
    @Expose
    private Integer stopAddressId;
    /**
     * Both CO2 fields are separate Integers with no derived total here, so any sum of tailpipe and
     * upstream is left to callers.
     */
    @SerializedName("co2_g_tailpipe")
    @Expose
    private Integer co2GTailpipe;
    @SerializedName("co2_g_upstream")
    @Expose
    private Integer co2GUpstream;
    @SerializedName("distance")
    @Expose
    private Integer distance;
    @SerializedName("coins_earned")
    @Expose
    private Integer coinsEarned;
    /**
     * The only Long field, so an id beyond the Integer range fits here, unlike the address,
     * vehicle and expense ids.
     */
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("objective")
    @Expose
    private String objective;

    /**
     * passenger is a nullable flag and passengers a nullable count, and either may be null on its
     * own when its key is missing.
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

    @SerializedName("expense_id")
    @Expose
    private Integer expenseId;

    public Integer getCo2GTailpipe() {
        return co2GTailpipe;
    }

    public void setCo2GTailpipe(Integer co2GTailpipe) {
        this.co2GTailpipe = co2GTailpipe;
    }

    public Integer getCo2GUpstream() {
        return co2GUpstream;
    }

    public void setCo2GUpstream(Integer co2GUpstream) {
        this.co2GUpstream = co2GUpstream;
    }

    public Integer getCoinsEarned() {
        return coinsEarned;
    }

    public void setCoinsEarned(Integer coinsEarned) {
        this.coinsEarned = coinsEarned;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    /**
     * Getter and setter are not symmetric: setEncodedPolyline stores Base64 text while this
     * returns the decoded text, so reading back a value just set gives a different string, and
     * each call decodes again.
     */
    public String getEncodedPolyline() {
        // A trip without a route has a null field and gives null. Text that is not valid Base64
        // throws IllegalArgumentException, which is not caught here. The decoded bytes become a
        // String in the platform default charset.
        if (encodedPolyline == null) {
            return null;
        }
        // getDecoder() is the basic Base64 decoder, so URL-safe characters such as '-' or '_' or
        // line breaks in the text make decode throw.
        byte[] decoded = Base64.getDecoder().decode(encodedPolyline);
        return new String(decoded);
    }

    public void setEncodedPolyline(String encodedPolyline) {
        this.encodedPolyline = encodedPolyline;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLocalStartTime() {
        return localStartTime;
    }

    public void setLocalStartTime(String localStartTime) {
        this.localStartTime = localStartTime;
    }

    public String getLocalStopTime() {
        return localStopTime;
    }

    public void setLocalStopTime(String localStopTime) {
        this.localStopTime = localStopTime;
    }

    public Integer getModalityId() {
        return modalityId;
    }

    public void setModalityId(Integer modalityId) {
        this.modalityId = modalityId;
    }

    public String getObjective() {
        return objective;
    }

    public void setObjective(String objective) {
        this.objective = objective;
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

    public Integer getStartAddressId() {
        return startAddressId;
    }

    public void setStartAddressId(Integer startAddressId) {
        this.startAddressId = startAddressId;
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

    public Integer getStopAddressId() {
        return stopAddressId;
    }

    public void setStopAddressId(Integer stopAddressId) {
        this.stopAddressId = stopAddressId;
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

    public Integer getExpenseId() {
        return expenseId;
    }

    public void setExpenseId(Integer expenseId) {
        this.expenseId = expenseId;
    }
}
