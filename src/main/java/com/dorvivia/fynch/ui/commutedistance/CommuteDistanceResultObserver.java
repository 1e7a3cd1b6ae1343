package com.dorvivia.fynch.ui.commutedistance;

import androidx.lifecycle.Observer;

import com.dorvivia.fynch.data.model.api.Resource;

// Dispatches a Resource update to one of the activity's handlers, chosen by selector.
public final class CommuteDistanceResultObserver implements Observer {
    public final int selector;
    /**
     * Strong reference, kept alive for as long as this observer stays registered.
     */
    public final CommuteDistanceActivity activity;


    public CommuteDistanceResultObserver(CommuteDistanceActivity commuteDistanceActivity, int i) {
        this.selector = i;
        this.activity = commuteDistanceActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.selector;
        CommuteDistanceActivity commuteDistanceActivity = this.activity;
        // Throws ClassCastException if the source emits anything other than a Resource.
        Resource resource = (Resource) obj;
        // 0 handles the home and station addresses, 1 the offices, 2 the user vehicles and 3 the
        // home address delete. Any other value, negative included, goes to the station address
        // delete.
        switch (i) {
            case 0:
                commuteDistanceActivity.handleAddressesLoaded(resource);
                return;
            case 1:
                commuteDistanceActivity.handleOfficeAddressLoaded(resource);
                return;
            case 2:
                commuteDistanceActivity.handleUserVehiclesResult(resource);
                return;
            case 3:
                commuteDistanceActivity.handleHomeAddressDeleted(resource);
                return;
            default:
                commuteDistanceActivity.handleStationAddressDeleted(resource);
                return;
        }
    }
}
