/*
 * Models a user's subscription record as the server sends it, linking the subscriber email, type
 * and dates to a nested License and an optional mobility budget. Gson reads each field by its JSON
 * key and builds nested objects the same way, so a "license" object yields a License whose own
 * "config" becomes a Config. The seven-argument constructor leaves type, purchaseUserId and
 * affiliateData null for callers to set afterwards.
 */
package com.dorvivia.fynch.data.model.api.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class Subscription {
    @SerializedName("created_on")
    @Expose
    private String createdOn;
    @SerializedName("updated_on")
    @Expose
    private String updatedOn;
    /**
     * License carries its own expires_on, separate from this record's expiresOn. The two are
     * stored independently, and nothing here keeps them equal.
     */
    @SerializedName("license")
    @Expose
    private License license;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("purchase_user_id")
    @Expose
    private String purchaseUserId;
    @SerializedName("expires_on")
    @Expose
    private String expiresOn;
    /**
     * A boxed Double, so a missing budget stays null instead of turning into 0.0, letting callers
     * tell "no budget" from "zero budget".
     */
    @SerializedName("mobility_budget")
    @Expose
    private Double mobilityBudget;
    @SerializedName("features")
    @Expose
    private List<String> features;
    /**
     * Free-form string pairs. Gson maps the JSON object's keys and values one to one, and the map
     * is null when the key is absent.
     */
    @SerializedName("affiliate_data")
    @Expose
    private Map<String, String> affiliateData;

    public Subscription() {
    }

    public Subscription(String createdOn, String updatedOn, License license, String email, String expiresOn, Double mobilityBudget, List<String> features) {
        this.createdOn = createdOn;
        this.updatedOn = updatedOn;
        this.license = license;
        this.email = email;
        this.expiresOn = expiresOn;
        this.mobilityBudget = mobilityBudget;
        this.features = features;
    }

    public Map<String, String> getAffiliateData() {
        return affiliateData;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getEmail() {
        return email;
    }

    public String getExpiresOn() {
        return expiresOn;
    }

    public List<String> getFeatures() {
        return features;
    }

    public License getLicense() {
        return license;
    }

    public Double getMobilityBudget() {
        return mobilityBudget;
    }

    public String getPurchaseUserId() {
        return purchaseUserId;
    }

    public String getType() {
        return type;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setAffiliateData(Map<String, String> affiliateData) {
        this.affiliateData = affiliateData;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpiresOn(String expiresOn) {
        this.expiresOn = expiresOn;
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }

    public void setLicense(License license) {
        this.license = license;
    }

    public void setMobilityBudget(Double mobilityBudget) {
        this.mobilityBudget = mobilityBudget;
    }

    public void setPurchaseUserId(String purchaseUserId) {
        this.purchaseUserId = purchaseUserId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }
}
