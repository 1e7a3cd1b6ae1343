/*
 * Gson reads the retention_period key into an int; if the reply lacks that key, getRetentionPeriod
 * returns 0.
 */
package com.dorvivia.fynch.data.model.api.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET /user/profile.
 */
public class UserProfile {
    @SerializedName("retention_period")
    @Expose
    private int retentionPeriod;

    public int getRetentionPeriod() {
        return retentionPeriod;
    }
}
