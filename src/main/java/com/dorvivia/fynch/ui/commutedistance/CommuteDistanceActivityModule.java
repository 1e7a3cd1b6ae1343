/*
 * Declares a Hilt module installed in the activity component; its body adds no bindings of its
 * own.
 */
package com.dorvivia.fynch.ui.commutedistance;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@dagger.Module
@InstallIn(ActivityComponent.class)
public class CommuteDistanceActivityModule {
}
