/*
 * Carries two string fields mapped by Gson from snake_case JSON keys; either one is null when its
 * key is absent from the JSON.
 */
package com.dorvivia.fynch.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProviderResponse  {
    @SerializedName("license_name")
    @Expose
    private String licenseName;
    /**
     * provider_id is held as a String, not a number.
     */
    @SerializedName("provider_id")
    @Expose
    private String providerId;


    public String getLicenseName() {
        return licenseName;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setLicenseName(String licenseName) {
        this.licenseName = licenseName;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }
}
