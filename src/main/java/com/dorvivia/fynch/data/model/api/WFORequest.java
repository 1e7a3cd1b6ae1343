/*
 * Holds four values that Gson writes as a JSON request body under snake_case keys, with no logic
 * beyond getters and setters.
 */
package com.dorvivia.fynch.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WFORequest {

    @SerializedName("country")
    @Expose
    private String country;
    /**
     * The two ids are boxed, so an unset one is null and Gson leaves it out of the body by
     * default.
     */
    @SerializedName("modality_id")
    @Expose
    private Integer modalityId;
    @SerializedName("office_address_id")
    @Expose
    private Integer officeAddressId;
    /**
     * The offset is sent as a whole number; its unit is set by the caller, since nothing here
     * converts it.
     */
    @SerializedName("utcoffset")
    @Expose
    private Integer utcoffset;

    public String getCountry() {
        return country;
    }

    public Integer getModalityId() {
        return modalityId;
    }

    public Integer getOfficeAddressId() {
        return officeAddressId;
    }

    public Integer getUtcoffset() {
        return utcoffset;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setModalityId(Integer modalityId) {
        this.modalityId = modalityId;
    }

    public void setOfficeAddressId(Integer officeAddressId) {
        this.officeAddressId = officeAddressId;
    }

    public void setUtcoffset(Integer utcoffset) {
        this.utcoffset = utcoffset;
    }
}
