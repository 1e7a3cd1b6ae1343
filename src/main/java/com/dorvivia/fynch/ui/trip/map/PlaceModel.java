/*
 * Holds one chosen place in final fields and carries it between components as a Parcel. The Parcel
 * constructor reads the fields back in the order writeToParcel writes them, so both must change
 * together. Equality and hashing look only at id, so name, coordinates and address play no part in
 * set or list lookups.
 */
package com.dorvivia.fynch.ui.trip.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

/**
 * A place the user picked: kept in the recent-places list (as JSON) and handed back to the trip
 * screens in an Intent. Two models are the same place when their place ids are equal.
 */
public class PlaceModel implements Parcelable {

    private final String id;
    private final String name;
    private final double latitude;
    private final double longitude;
    private final String address;

    public PlaceModel(String id, String name, double latitude, double longitude, String address) {
        this.id = id;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    protected PlaceModel(Parcel in) {
        // The reads run id, name, latitude, longitude, address, matching writeToParcel; a mismatch
        // would put values into the wrong fields.
        this(in.readString(), in.readString(), in.readDouble(), in.readDouble(), in.readString());
    }

    public static final Creator<PlaceModel> CREATOR = new Creator<PlaceModel>() {
        @Override
        public PlaceModel createFromParcel(Parcel in) {
            return new PlaceModel(in);
        }

        @Override
        public PlaceModel[] newArray(int size) {
            return new PlaceModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Builds a fresh LatLng from the stored doubles on every call.
     */
    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    @Override
    public boolean equals(Object o) {
        // A null argument fails instanceof and gives false, while two models that both have a null
        // id count as equal.
        return o instanceof PlaceModel && Objects.equals(id, ((PlaceModel) o).id);
    }

    @Override
    public int hashCode() {
        // Uses id alone to stay consistent with equals; a null id hashes to 0.
        return Objects.hashCode(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay the same as the reads in the Parcel constructor.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(address);
    }
}
