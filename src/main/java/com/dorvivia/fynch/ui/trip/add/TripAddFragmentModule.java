/*
 * Hilt module for the activity component that declares no bindings.
 */
package com.dorvivia.fynch.ui.trip.add;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@dagger.Module
@InstallIn(ActivityComponent.class)
public class TripAddFragmentModule {
}
