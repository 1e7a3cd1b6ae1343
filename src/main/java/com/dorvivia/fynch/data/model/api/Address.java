/*
 * Holds one address record with coordinates. It can be built empty, from a type and an optional
 * id, or from a string-keyed map such as a parsed JSON object. The map constructor reads
 * snake_case keys, converts numbers of any Number subclass into int or double, and takes lat and
 * lng from a nested location map. Everything else goes through plain getters and setters, which do
 * no checking.
 */
package com.dorvivia.fynch.data.model.api;

import java.util.Map;

public class Address {

    private int Id;

    private int LicenseId;

    /**
     * The text fields start as empty strings, but the map constructor assigns null to any whose
     * key is absent.
     */
    private String StreetName = "";

    private String StreetNumber = "";

    private String PostalCode = "";

    private String Locality = "";

    private String UserId = "";

    private String PlaceId = "";

    /**
     * Lat and Lng stay 0.0 unless a setter or the nested location map supplies them.
     */
    private double Lat;

    private double Lng;

    private String Country = "";

    /**
     * Unlike the other text fields, Type has no empty default, so the no-argument constructor
     * leaves it null.
     */
    private String Type;

    private boolean HasChanged;

    private String PlaceName = "";

    private String Formatted = "";

    public Address(String type) {
        this.Type = type;
    }

    public Address(int _id, String _type) {
        this.Id = _id;
        this.Type = _type;
    }

    public Address(Map<String, Object> response) {
        // Going through Number accepts any numeric class, including Double. For example 12.0 gives
        // 12, and 12.7 truncates to 12. A missing id or license_id becomes 0.
        this.Id = response.get("id") != null ? ( (Number) response.get("id")).intValue() : 0;
        this.LicenseId = response.get("license_id") != null ? ( (Number) response.get("license_id")).intValue() : 0;
        // These are plain casts: a missing key yields null, and a value that is not a String
        // throws ClassCastException.
        this.StreetName = (String) response.get("street_name");
        this.StreetNumber = (String) response.get("street_number");
        this.PostalCode = (String) response.get("postal_code");
        this.Locality = (String) response.get("locality");
        this.UserId = (String) response.get("user_id");
        this.PlaceId = (String) response.get("place_id");
        // instanceof is false for null, so when there is no location map both coordinates keep
        // 0.0.
        if(response.get("location") instanceof Map<?, ?>){
            // The cast is unchecked; the nested keys are looked up as strings.
            Map<String, Object> locationData = (Map<String, Object>) response.get("location");
            this.Lat = locationData.get("lat") != null ? ( (Number) locationData.get("lat")).doubleValue() : 0;
            this.Lng = locationData.get("lng") != null ? ( (Number) locationData.get("lng")).doubleValue() : 0;
        }
        this.Country = (String) response.get("country");

        this.Type = (String) response.get("type");
        // When present, has_changed must be a Boolean for the cast to succeed; when absent it
        // reads as false.
        this.HasChanged = response.get("has_changed") != null ? (boolean) response.get("has_changed") : false;
        this.PlaceName = (String) response.get("place_name");
        this.Formatted = (String) response.get("formatted");
    }

    public Address() {
    }

    public String getCountry() {
        return Country;
    }

    public String getFormatted() {
        return Formatted;
    }

    public boolean getHasChanged() {
        return HasChanged;
    }

    public int getId() {
        return Id;
    }

    public double getLat() {
        return Lat;
    }

    public int getLicenseId() {
        return LicenseId;
    }

    public double getLng() {
        return Lng;
    }

    public String getLocality() {
        return Locality;
    }

    public String getPlaceId() {
        return PlaceId;
    }

    public String getPlaceName() {
        return PlaceName;
    }

    public String getPostalCode() {
        return PostalCode;
    }

    public String getStreetName() {
        return StreetName;
    }

    public String getStreetNumber() {
        return StreetNumber;
    }

    public String getType() {
        return Type;
    }

    public String getUserId() {
        return UserId;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public void setFormatted(String formatted) {
        Formatted = formatted;
    }

    public void setHasChanged(boolean hasChanged) {
        HasChanged = hasChanged;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setLat(double lat) {
        Lat = lat;
    }

    public void setLicenseId(int licenseId) {
        LicenseId = licenseId;
    }

    public void setLng(double lng) {
        Lng = lng;
    }

    public void setLocality(String locality) {
        Locality = locality;
    }

    public void setPlaceId(String placeId) {
        PlaceId = placeId;
    }

    public void setPlaceName(String placeName) {
        PlaceName = placeName;
    }

    public void setPostalCode(String postalCode) {
        PostalCode = postalCode;
    }

    public void setStreetName(String streetName) {
        StreetName = streetName;
    }

    public void setStreetNumber(String streetNumber) {
        StreetNumber = streetNumber;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
