/*
 * Plain holder for one location: a place id, latitude and longitude, an address id and two address
 * strings, filled through the full constructor or one setter at a time.
 */
package com.dorvivia.fynch.data.model.api.trip;

public class TripLocation {
    private int AddressId;
    private String FormatedAddress;
    private String FullAddress;
    private double Lat;
    private double Lng;
    private String PlaceID;

    /**
     * Leaves addressId, lat and lng at 0 and the three strings null until setters run.
     */
    public TripLocation(){}

    /**
     * Arguments come in a different order from the fields, with fullAddress before
     * formatedAddress, so a caller can swap the two adjacent Strings with no error.
     */
    public TripLocation(String placeId, double lat, double lng,  int addressId,
                        String fullAddress, String formatedAddress){
        AddressId = addressId;
        FormatedAddress = formatedAddress;
        FullAddress = fullAddress;
        Lat = lat;
        Lng = lng;
        PlaceID = placeId;
    }

    public int getAddressId() {
        return AddressId;
    }

    public void setAddressId(int addressId) {
        AddressId = addressId;
    }

    public String getFormatedAddress() {
        return FormatedAddress;
    }

    public void setFormatedAddress(String formatedAddress) {
        FormatedAddress = formatedAddress;
    }

    public String getFullAddress() {
        return FullAddress;
    }

    public void setFullAddress(String fullAddress) {
        FullAddress = fullAddress;
    }

    public double getLat() {
        return Lat;
    }

    public void setLat(double lat) {
        Lat = lat;
    }

    public double getLng() {
        return Lng;
    }

    public void setLng(double lng) {
        Lng = lng;
    }

    public String getPlaceID() {
        return PlaceID;
    }

    public void setPlaceID(String placeID) {
        PlaceID = placeID;
    }
}
