/*
 * Request body pairing an email with a code, with optional affiliate key/value pairs sent under
 * "affiliate_data".
 */
package com.dorvivia.fynch.data.model.api.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class UserSubscribe {

    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("code")
    @Expose
    private String code;

    /**
     * Uses the same key and Map<String, String> shape as Subscription's affiliateData.
     */
    @SerializedName("affiliate_data")
    @Expose
    private Map<String, String> affiliateData;

    public UserSubscribe(){

    }

    /**
     * Leaves affiliateData null, and with Gson's default settings a null field is left out of the
     * serialized JSON rather than written as null.
     */
    public UserSubscribe(String email, String code) {
        this.email = email;
        this.code = code;
    }

    public Map<String, String> getAffiliateData() {
        return affiliateData;
    }

    public String getCode() {
        return code;
    }

    public String getEmail() {
        return email;
    }

    public void setAffiliateData(Map<String, String> affiliateData) {
        this.affiliateData = affiliateData;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
