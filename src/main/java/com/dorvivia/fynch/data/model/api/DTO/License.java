/*
 * Describes the license attached to a subscription, as delivered in the "license" object of
 * Subscription: its id, name, expiry text, feature and trip-source lists, and a nested Config.
 * Gson fills every field by its JSON key. The six-argument constructor sets only part of them and
 * leaves oidcProviderId, features and config null, so code that builds a License by hand must call
 * the matching setters before those getters are read.
 */
package com.dorvivia.fynch.data.model.api.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class License {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Expiry is kept as the raw string from the server, and nothing here parses or compares it, so
     * any format check belongs to the caller.
     */
    @SerializedName("expires_on")
    @Expose
    private String expiresOn;
    @SerializedName("commute_distances_enabled")
    @Expose
    private boolean commuteDistancesEnabled;
    @SerializedName("oidc_provider_id")
    @Expose
    private String oidcProviderId;
    @SerializedName("expense_report")
    @Expose
    private String expenseReport;
    /**
     * Declared as ArrayList while features is a List. Gson fills both with an ArrayList, but a
     * setter call must pass the declared type.
     */
    @SerializedName("trip_sources")
    @Expose
    private ArrayList<String> tripSources;
    @SerializedName("features")
    @Expose
    private List<String> features;
    /**
     * Null whenever the JSON has no "config" key, so callers of getConfig() must check for null
     * before reading the deadline and switch values.
     */
    @SerializedName("config")
    @Expose
    private Config config;

    public License() {
    }

    public License(int id, String name, String expiresOn, boolean commuteDistancesEnabled, String expenseReport, ArrayList<String> tripSources) {
        this.id = id;
        this.name = name;
        this.expiresOn = expiresOn;
        this.commuteDistancesEnabled = commuteDistancesEnabled;
        this.expenseReport = expenseReport;
        this.tripSources = tripSources;
    }

    public Config getConfig() {
        return config;
    }

    public String getExpenseReport() {
        return expenseReport;
    }

    public String getExpiresOn() {
        return expiresOn;
    }

    public List<String> getFeatures() {
        return features;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOidcProviderId() {
        return oidcProviderId;
    }

    public ArrayList<String> getTripSources() {
        return tripSources;
    }

    public boolean isCommuteDistancesEnabled() {
        return commuteDistancesEnabled;
    }

    public void setCommuteDistancesEnabled(boolean commuteDistancesEnabled) {
        this.commuteDistancesEnabled = commuteDistancesEnabled;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setExpenseReport(String expenseReport) {
        this.expenseReport = expenseReport;
    }

    public void setExpiresOn(String expiresOn) {
        this.expiresOn = expiresOn;
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOidcProviderId(String oidcProviderId) {
        this.oidcProviderId = oidcProviderId;
    }

    public void setTripSources(ArrayList<String> tripSources) {
        this.tripSources = tripSources;
    }
}
