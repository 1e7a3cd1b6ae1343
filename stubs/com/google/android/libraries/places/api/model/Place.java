// Stand-in for com.google.android.libraries.places.api.model.Place (Places SDK; see Places.java).
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.List;

public class Place implements Serializable {

    /**
     * This stub lists five fields, while the Places SDK's Place.Field has many more, such as
     * PHONE_NUMBER and RATING.
     */
    public enum Field { ID, NAME, ADDRESS, ADDRESS_COMPONENTS, LAT_LNG }

    private final String id;
    private final String name;
    private final String address;
    private final Double latitude;
    private final Double longitude;
    private final AddressComponents addressComponents;

    /** latLng may be null. */
    public Place(String id, String name, String address, LatLng latLng, List<AddressComponent> components) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latitude = latLng == null ? null : latLng.latitude;
        this.longitude = latLng == null ? null : latLng.longitude;
        this.addressComponents = new AddressComponents(components);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latitude == null ? null : new LatLng(latitude, longitude);
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }
}
