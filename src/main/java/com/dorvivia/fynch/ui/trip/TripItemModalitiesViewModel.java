/*
 * Exposes one TripModalityItem to the item layout through observable fields: its icon, name
 * resource, name string, and whether it has more than one entry. The values are copied once in the
 * constructor and change afterwards only through the setters.
 */
package com.dorvivia.fynch.ui.trip;

import androidx.databinding.ObservableField;

import com.dorvivia.fynch.data.model.api.TripModalityItem;

public class TripItemModalitiesViewModel {

    private final TripModalityItem tripModalityItem;

    public ObservableField<Integer> modalityImageType;
    public ObservableField<String> modalityNameString = new ObservableField<>("");

    public ObservableField<Integer> modalityName;

    public ObservableField<Boolean> isExpandable;

    public void setModalityName(int name) {
        this.modalityName.set(name);
    }

    /**
     * Despite its name, this overload sets isExpandable and not the name.
     */
    public void setModalityName(Boolean expandable) {
        this.isExpandable.set(expandable);
    }


    public TripItemModalitiesViewModel(TripModalityItem tripModalityItem) {
        this.tripModalityItem = tripModalityItem;
        this.modalityImageType = new ObservableField<>(tripModalityItem.getMainIcon());
        this.modalityNameString.set(tripModalityItem.getMainNameString());

        this.modalityName = new ObservableField<>(tripModalityItem.getMainName());
        // True only with two or more entries; the adapter selects a single entry directly when its
        // row is tapped.
        this.isExpandable = new ObservableField<>(tripModalityItem.getListOfVehicles().size() > 1);
    }

    public ObservableField<Boolean> getIsExpandable() {
        return isExpandable;
    }



    public ObservableField<Integer> getModalityImageType() {
        return modalityImageType;
    }

    public ObservableField<Integer> getModalityName() {
        return modalityName;
    }


    public void setModalityImageType(Integer modalityImageType) {
        this.modalityImageType.set(modalityImageType);
    }
}
