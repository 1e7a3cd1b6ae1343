/*
 * Holds one record keyed by a vehicle registration number, mapped by Gson from JSON keys written
 * in PascalCase, with plain getters and setters and no logic. Each field is a String or an
 * Integer, so a key missing from the JSON leaves its field null rather than zero or empty.
 */
package com.dorvivia.fynch.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlateNumberVerification {

    @SerializedName("BatchID")
    @Expose
    private String batchID;
    @SerializedName("ElementName")
    @Expose
    private String elementName;
    @SerializedName("Id")
    @Expose
    private Integer id;
    /**
     * InsDate is kept as the raw string from the JSON; nothing here parses it, so its format is
     * whatever the server sends.
     */
    @SerializedName("InsDate")
    @Expose
    private String insDate;
    @SerializedName("Value")
    @Expose
    private String value;

    @SerializedName("VehicleRegistrationNumber")
    @Expose
    private String vehicleRegistrationNumber;


    public String getBatchID() {
        return batchID;
    }

    public String getElementName() {
        return elementName;
    }

    public Integer getId() {
        return id;
    }

    public String getInsDate() {
        return insDate;
    }

    public String getValue() {
        return value;
    }

    public String getVehicleRegistrationNumber() {
        return vehicleRegistrationNumber;
    }

    public void setBatchID(String batchID) {
        this.batchID = batchID;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInsDate(String insDate) {
        this.insDate = insDate;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setVehicleRegistrationNumber(String vehicleRegistrationNumber) {
        this.vehicleRegistrationNumber = vehicleRegistrationNumber;
    }
}
