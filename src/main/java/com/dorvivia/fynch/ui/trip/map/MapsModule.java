/*
 * Empty Hilt module installed in the activity component; it declares no bindings.
 */
package com.dorvivia.fynch.ui.trip.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@dagger.Module
@InstallIn(ActivityComponent.class)
public class MapsModule {
}
