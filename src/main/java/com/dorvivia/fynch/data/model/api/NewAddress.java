/*
 * An address model that Gson maps field by field from snake_case JSON, with a Location object for
 * coordinates and a radius that Address lacks. All numbers are boxed Integers, so absent keys stay
 * null. Unlike Address's map constructor, nothing here converts values or supplies defaults.
 */
package com.dorvivia.fynch.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewAddress {

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("formatted")
    @Expose
    private String formatted;

    /**
     * id and license_id stay null when absent, whereas the Address map constructor turns missing
     * ids into 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("license_id")
    @Expose
    private Integer licenseId;

    @SerializedName("locality")
    @Expose
    private String locality;

    /**
     * Location is a different type from the GeoCoordinate in AddressUpdateRequest, although both
     * are stored under the same location key.
     */
    @SerializedName("location")
    @Expose
    private Location location;

    @SerializedName("place_name")
    @Expose
    private String placeName;

    @SerializedName("postal_code")
    @Expose
    private String postalCode;

    /**
     * Because radius is an Integer, a fractional JSON value such as 50.5 cannot be read into it
     * and Gson throws JsonSyntaxException.
     */
    @SerializedName("radius")
    @Expose
    private Integer radius;

    @SerializedName("street_name")
    @Expose
    private String streetName;

    @SerializedName("street_number")
    @Expose
    private String streetNumber;

    @SerializedName("type")
    @Expose
    private String type;

    public String getCountry() {
        return country;
    }

    public String getFormatted() {
        return formatted;
    }

    public Integer getId() {
        return id;
    }

    public Integer getLicenseId() {
        return licenseId;
    }

    public String getLocality() {
        return locality;
    }

    public Location getLocation() {
        return location;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public Integer getRadius() {
        return radius;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getStreetNumber() {
        return streetNumber;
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

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLicenseId(Integer licenseId) {
        this.licenseId = licenseId;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }
    public void setRadius(Integer radius) {
        this.radius = radius;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public void setType(String type) {
        this.type = type;
    }
}
