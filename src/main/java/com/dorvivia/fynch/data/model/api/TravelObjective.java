/*
 * Gson reads the unit and value of one objective as strings, and the getters return them
 * unchanged; either one is null when its key is absent.
 */
package com.dorvivia.fynch.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One travel objective (business, commute, personal) of a dashboard timeline item.
 */
public class TravelObjective {
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("value")
    @Expose
    private String value;

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }
}
