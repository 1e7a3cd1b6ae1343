/*
 * Entry point installed in the activity component; Hilt_MapsActivity.inject casts the component to
 * it to fill MapsActivity's injected fields.
 */
package com.dorvivia.fynch.ui.trip.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MapsActivity_GeneratedInjector {
  void injectMapsActivity(MapsActivity mapsActivity);
}
