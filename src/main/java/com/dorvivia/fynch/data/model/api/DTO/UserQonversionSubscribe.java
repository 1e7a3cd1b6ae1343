/*
 * Request body naming the platform a subscription is made on, plus optional affiliate key/value
 * pairs.
 */
package com.dorvivia.fynch.data.model.api.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class UserQonversionSubscribe {
    @SerializedName("platform")
    @Expose
    private String platform;
    @SerializedName("affiliate_data")
    @Expose
    private Map<String, String> affiliateData;

    /**
     * The only constructor, so every instance starts with a platform. affiliateData stays null
     * until it is set, and Gson's default output then omits it.
     */
    public UserQonversionSubscribe(String platform) {
        this.platform = platform;
    }

    public Map<String, String> getAffiliateData() {
        return affiliateData;
    }

    public String getPlatform() {
        return platform;
    }

    public void setAffiliateData(Map<String, String> affiliateData) {
        this.affiliateData = affiliateData;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
