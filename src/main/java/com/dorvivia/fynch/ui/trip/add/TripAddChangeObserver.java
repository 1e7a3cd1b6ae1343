package com.dorvivia.fynch.ui.trip.add;

import androidx.lifecycle.Observer;

import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.ui.trip.CalendarDate;

/**
 * Observer that forwards each change to the {@link TripAddFragment} callback chosen by {@code observerId}.
 */
public final class TripAddChangeObserver implements Observer {
    public final int observerId;
    public final TripAddFragment fragment;

    /**
     * One class serves several LiveData streams, and the id given here fixes which callback
     * receives each value.
     */
    public TripAddChangeObserver(TripAddFragment fragment, int observerId) {
        this.observerId = observerId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Any id other than 0 or 1 goes to onAddReturnTripResult. Each cast assumes the stream
        // registered under that id emits that type. A mismatch throws ClassCastException.
        switch (observerId) {
            case 0:
                fragment.onCalendarDateSelected((CalendarDate) value);
                return;
            case 1:
                fragment.onAddTripResult((Resource) value);
                return;
            default:
                fragment.onAddReturnTripResult((Resource) value);
                return;
        }
    }
}
