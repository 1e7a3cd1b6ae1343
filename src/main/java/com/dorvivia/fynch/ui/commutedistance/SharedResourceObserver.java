/*
 * Casts each emitted value to Resource and forwards it to a static handler, so the observer keeps
 * no reference to an activity or fragment.
 */
package com.dorvivia.fynch.ui.commutedistance;

import androidx.lifecycle.Observer;

import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesFragment;

// Dispatches a Resource update to a static handler that needs no owning instance, chosen by selector.
public final class SharedResourceObserver implements Observer {
    public final int selector;


    public SharedResourceObserver(int i) {
        this.selector = i;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.selector;
        Resource resource = (Resource) obj;
        // 0 routes to CommuteDistanceActivity.handleAddressAdded. Every other value, negative
        // included, routes to TransportModesFragment.logVehiclesOrder.
        switch (i) {
            case 0:
                CommuteDistanceActivity.handleAddressAdded(resource);
                return;
            default:
                TransportModesFragment.logVehiclesOrder(resource);
                return;
        }
    }
}
