/*
 * Hilt entry point on the fragment component. Its single method fills the injected fields of a
 * given TripAddFragment from that component.
 */
package com.dorvivia.fynch.ui.trip.add;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TripAddFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TripAddFragment_GeneratedInjector {
  void injectTripAddFragment(TripAddFragment tripAddFragment);
}
