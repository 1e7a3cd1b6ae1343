// Stand-in for com.google.android.libraries.places.api.model.AddressComponent (Places SDK; see Places.java).
package com.google.android.libraries.places.api.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This stub's class is Serializable, while the Places SDK's AddressComponent is Parcelable.
 */
public class AddressComponent implements Serializable {

    private final String name;
    private final String shortName;
    private final ArrayList<String> types;

    /** types are e.g. "locality", "country", "postal_code", "route". */
    public AddressComponent(String name, String shortName, List<String> types) {
        this.name = name;
        this.shortName = shortName;
        this.types = new ArrayList<>(types);
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public List<String> getTypes() {
        return types;
    }
}
