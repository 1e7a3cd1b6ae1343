/*
 * Gson writes the two doubles as lat and lng. Both are primitives, so an unset one is sent as 0.0
 * rather than left out.
 */
package com.dorvivia.fynch.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Location of an address sent to the gateway API.
 */
public class GeoCoordinate {
    @SerializedName("lat")
    @Expose
    private double lat;
    @SerializedName("lng")
    @Expose
    private double lng;

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
