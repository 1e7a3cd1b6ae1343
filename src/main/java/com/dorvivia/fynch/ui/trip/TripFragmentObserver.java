/*
 * Lets one class serve as the observer for several result streams. Each instance calls exactly one
 * handler, picked by its fixed index, and passes the emitted value cast to Resource. The target is
 * stored as Object so the same constructor can take either a TripFragment or a
 * DeleteTripConfirmListener.
 */
package com.dorvivia.fynch.ui.trip;

import androidx.lifecycle.Observer;

import com.dorvivia.fynch.data.model.api.Resource;

/**
 * One observer class routing results to TripFragment handlers by index. Indexes 0–8 need a
 * TripFragment target. Any other index needs a DeleteTripConfirmListener target; a mismatch throws
 * ClassCastException on the first change.
 */
public final class TripFragmentObserver implements Observer {
    public final int switching_field;
    /**
     * Cast again on every change. The constructor does not check that the target has the class its
     * index needs.
     */
    public final Object target;

    public TripFragmentObserver(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        // A value that is not a Resource throws ClassCastException before any handler runs. A null
        // value passes the cast and reaches the handler as null.
        switch (this.switching_field) {
            case 0:
                ((TripFragment) this.target).processTripsResult((Resource) obj);
                return;
            case 1:
                ((TripFragment) this.target).processHomeAddressResult((Resource) obj);
                return;
            case 2:
                ((TripFragment) this.target).processDeleteWfoResult((Resource) obj);
                return;
            case 3:
                ((TripFragment) this.target).processUserVehiclesResult((Resource) obj);
                return;
            case 4:
                ((TripFragment) this.target).processSubscriptionResult((Resource) obj);
                return;
            case 5:
                ((TripFragment) this.target).processSendWfoResult((Resource) obj);
                return;
            case 6:
                ((TripFragment) this.target).processUpdateTripResult((Resource) obj);
                return;
            case 7:
                ((TripFragment) this.target).refreshAfterWfhEdit((Resource) obj);
                return;
            case 8:
                ((TripFragment) this.target).refreshAfterWfhUpdate((Resource) obj);
                return;
            default:
                ((DeleteTripConfirmListener) this.target).onDeleteResult((Resource) obj);
                return;
        }
    }
}
