/*
 * Collects the profile changes to send. A new instance serializes as an empty object until a
 * setter is called, so each request carries only the fields that were set on it.
 */
package com.dorvivia.fynch.data.model.api.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of PATCH/PUT /user/profile. Fields are boxed, so unset ones are null and left out by Gson.
 */
public class UserPatch {
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("retention_period")
    @Expose
    private Integer retention_period;

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * The int argument is boxed into the Integer field, so once this setter runs the field is no
     * longer null.
     */
    public void setRetention_period(int retention_period) {
        this.retention_period = retention_period;
    }
}
