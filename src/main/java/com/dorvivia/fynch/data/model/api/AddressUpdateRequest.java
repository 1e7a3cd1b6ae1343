/*
 * Request body for the editable parts of an address: text fields, a type and a GeoCoordinate
 * location, each written under its snake_case key. Unlike Address, it has no id, license id, user
 * id or street number. Under Gson's default settings, null fields are left out of the JSON
 * entirely.
 */
package com.dorvivia.fynch.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressUpdateRequest {

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("formatted")
    @Expose
    private String formatted;

    @SerializedName("locality")
    @Expose
    private String locality;

    /**
     * The coordinate is nested as an object under location, the same key that Address's map
     * constructor reads coordinates from.
     */
    @SerializedName("location")
    @Expose
    private GeoCoordinate location;

    @SerializedName("place_name")
    @Expose
    private String placeName;

    @SerializedName("postal_code")
    @Expose
    private String postalCode;

    @SerializedName("street_name")
    @Expose
    private String streetName;

    /**
     * A free-text type; nothing here checks it against a fixed set of values.
     */
    @SerializedName("type")
    @Expose
    private String type;

    public String getCountry() {
        return country;
    }

    public String getFormatted() {
        return formatted;
    }

    public String getLocality() {
        return locality;
    }

    public GeoCoordinate getLocation() {
        return location;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getType() {
        return type;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setFormatted(String formatted) {
        this.formatted = formatted;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setLocation(GeoCoordinate location) {
        this.location = location;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
