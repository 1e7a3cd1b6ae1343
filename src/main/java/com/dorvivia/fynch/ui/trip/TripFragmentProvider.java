/*
 * Hilt module in the activity component whose static helper returns a new TripFragment on each
 * call.
 */
package com.dorvivia.fynch.ui.trip;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.Module
public class TripFragmentProvider {


    public static TripFragment providerTripFragment() {
        return new TripFragment();
    }
}
