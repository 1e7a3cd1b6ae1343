/*
 * MainActivity can attach one instance of this observer to each of several LiveData sources; the
 * instances are told apart only by the integer type fixed at construction.
 */
package com.dorvivia.fynch.ui.dashboard;

import androidx.lifecycle.Observer;

import com.dorvivia.fynch.data.model.api.Resource;

/** Forwards a {@link Resource} to the {@link MainActivity} handler selected by the observer type. */
public final class MainResourceObserver implements Observer {
    public final int observerType;
    public final MainActivity activity;

    public MainResourceObserver(MainActivity mainActivity, int i) {
        this.observerType = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.observerType;
        MainActivity mainActivity = this.activity;
        Resource resource = (Resource) obj;
        // Type 0 goes to vehicles and type 1 to subscriptions; any other value, for example 2 or
        // -1, falls through to the home-address handler.
        switch (i) {
            case 0:
                mainActivity.handleUserVehiclesResponse(resource);
                return;
            case 1:
                mainActivity.handleSubscriptionResponse(resource);
                return;
            default:
                mainActivity.handleHomeAddressResponse(resource);
                return;
        }
    }
}
