/*
 * Entry point installed in the activity component. Hilt_MapFullScreenFragment.inject() casts the
 * result of generatedComponent() to this type and calls it to fill MapFullScreenFragment's
 * injected fields.
 */
package com.dorvivia.fynch.ui.trip.mapfullscreen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapFullScreenFragment.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MapFullScreenFragment_GeneratedInjector {
  void injectMapFullScreenFragment(MapFullScreenFragment mapFullScreenFragment);
}
