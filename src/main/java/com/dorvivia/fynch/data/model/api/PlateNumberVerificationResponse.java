/*
 * Maps a JSON result for a registration number into four boxed fields through Gson, with no logic
 * beyond getters and setters.
 */
package com.dorvivia.fynch.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlateNumberVerificationResponse {

    /**
     * Gson reads this into an Integer, so the JSON number must be whole; UserData maps the same
     * key as a Double.
     */
    @SerializedName("CO2EmissionsFactor")
    @Expose
    private Integer cO2EmissionsFactor;
    @SerializedName("FuelType")
    @Expose
    private String fuelType;
    @SerializedName("IsValid")
    @Expose
    private Boolean isValid;
    @SerializedName("VehicleRegistrationNumber")
    @Expose
    private String vehicleRegistrationNumber;

    public Integer getCO2EmissionsFactor() {
        return cO2EmissionsFactor;
    }

    public String getFuelType() {
        return fuelType;
    }

    /**
     * Returns a Boolean that stays null when IsValid is absent, so a caller unboxing it into a
     * boolean must check for null first.
     */
    public Boolean getIsValid() {
        return isValid;
    }

    public String getVehicleRegistrationNumber() {
        return vehicleRegistrationNumber;
    }

    public void setCO2EmissionsFactor(Integer cO2EmissionsFactor) {
        this.cO2EmissionsFactor = cO2EmissionsFactor;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public void setIsValid(Boolean isValid) {
        this.isValid = isValid;
    }

    public void setVehicleRegistrationNumber(String vehicleRegistrationNumber) {
        this.vehicleRegistrationNumber = vehicleRegistrationNumber;
    }
}
