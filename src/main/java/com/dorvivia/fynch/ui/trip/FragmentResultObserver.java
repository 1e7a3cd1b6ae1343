/*
 * Adapts a LiveData Observer to one of three fragment result handlers, chosen by mode, passing the
 * fixed index along with each Resource.
 */
package com.dorvivia.fynch.ui.trip;

import androidx.lifecycle.Observer;

import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.ui.base.BaseFragment;
import com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesFragment;

public final class FragmentResultObserver implements Observer {
    public final int mode;
    public final BaseFragment fragment;
    public final int index;

    public FragmentResultObserver(BaseFragment fragment, int index, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.index = index;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.mode;
        Resource resource = (Resource) obj;
        // Modes 0 and 1 cast the fragment to TripFragment, so any other fragment type fails with
        // ClassCastException. Every other mode value, e.g. 2, goes to the static vehicle-deleted
        // handler on TransportModesFragment.
        switch (i) {
            case 0:
                ((TripFragment) fragment).processDaysAfterWfhResult(index, resource);
                return;
            case 1:
                ((TripFragment) fragment).processCompleteDayResult(index, resource);
                return;
            default:
                TransportModesFragment.onVehicleDeleted((TransportModesFragment) fragment, index, resource);
                return;
        }
    }
}
