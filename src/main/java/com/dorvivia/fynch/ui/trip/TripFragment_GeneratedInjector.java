/*
 * Hilt entry point in the fragment component through which the generated component injects a
 * TripFragment's fields, linked to TripFragment by OriginatingElement.
 */
package com.dorvivia.fynch.ui.trip;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TripFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TripFragment_GeneratedInjector {
  void injectTripFragment(TripFragment arg0);
}
