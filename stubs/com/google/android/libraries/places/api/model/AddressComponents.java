// Stand-in for com.google.android.libraries.places.api.model.AddressComponents (Places SDK; see Places.java).
package com.google.android.libraries.places.api.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddressComponents implements Serializable {

    private final ArrayList<AddressComponent> components;

    AddressComponents(List<AddressComponent> components) {
        this.components = new ArrayList<>(components);
    }

    public List<AddressComponent> asList() {
        return components;
    }
}
