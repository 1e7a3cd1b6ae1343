/*
 * Declares the Hilt entry point, installed in the activity component, through which a
 * CommuteDistanceActivity has its fields injected.
 */
package com.dorvivia.fynch.ui.commutedistance;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CommuteDistanceActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CommuteDistanceActivity_GeneratedInjector {
  void injectCommuteDistanceActivity(CommuteDistanceActivity commuteDistanceActivity);
}
