package com.dorvivia.fynch.ui.trip.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * Hilt module for providing dependencies required by {@link TripDetailFragment}.
 * This module is installed in @{@link ActivityComponent}, ensuring the dependencies
 * are available within the activity scope.
 */
@dagger.Module
@InstallIn(ActivityComponent.class)
public class TripDetailFragmentModule {

    // This class doesn't declare any provider methods directly.

}
