/*
 * Fragment-component module whose static helper returns a new TripAddFragment on each call.
 */
package com.dorvivia.fynch.ui.trip.add;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@dagger.Module
@InstallIn(FragmentComponent.class)
public class TripAddFragmentProvider {

    public static TripAddFragment provideTripAddFragment() {
        return new TripAddFragment();

    }
}
