package com.dorvivia.fynch.ui.trip;

import androidx.lifecycle.Observer;

import com.dorvivia.fynch.data.model.api.Resource;

/**
 * One observer class routing results to TripFragment handlers by index. Indexes 0–8 need a
 * TripFragment target. Any other index needs a TripFragment$13 target; a mismatch throws
 * ClassCastException on the first change.
 */
public final class TripFragmentObserver implements Observer {
    public final int switching_field;
    public final Object target;

    public TripFragmentObserver(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        // Every emitted value is cast to Resource, so only Resource LiveData may be observed
        // through this class.
        switch (this.switching_field) {
            case 0:
                TripFragment.handleTripsResult((TripFragment) this.target, (Resource) obj);
                return;
            case 1:
                TripFragment.handleHomeAddressResult((TripFragment) this.target, (Resource) obj);
                return;
            case 2:
                TripFragment.handleDeleteWfoResult((TripFragment) this.target, (Resource) obj);
                return;
            case 3:
                TripFragment.handleUserVehiclesResult((TripFragment) this.target, (Resource) obj);
                return;
            case 4:
                TripFragment.handlePrimarySubscriptionResult((TripFragment) this.target, (Resource) obj);
                return;
            case 5:
                TripFragment.handleSendWfoResult((TripFragment) this.target, (Resource) obj);
                return;
            case 6:
                TripFragment.handleUpdateTripResult((TripFragment) this.target, (Resource) obj);
                return;
            case 7:
                TripFragment.onWfhEditResult((TripFragment) this.target, (Resource) obj);
                return;
            case 8:
                TripFragment.onWfhUpdateResult((TripFragment) this.target, (Resource) obj);
                return;
            default:
                TripFragment$13.onDeleteResult((TripFragment$13) this.target, (Resource) obj);
                return;
        }
    }
}
