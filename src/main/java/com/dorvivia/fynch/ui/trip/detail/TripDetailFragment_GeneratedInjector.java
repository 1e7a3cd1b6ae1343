/*
 * Entry point installed in the activity component; Hilt_TripDetailFragment casts its component to
 * this interface and calls the method to inject the screen's fields.
 */
package com.dorvivia.fynch.ui.trip.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TripDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TripDetailFragment_GeneratedInjector {
  void injectTripDetailFragment(TripDetailFragment tripDetailActivity);
}
