/*
 * Hilt entry point in the fragment component, whose single method injects the fields of a
 * UserVehicleFragment.
 */
package com.dorvivia.fynch.ui.myprofile.transportMode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = UserVehicleFragment.class
)
public interface UserVehicleFragment_GeneratedInjector {
  void injectUserVehicleFragment(UserVehicleFragment userVehicleFragment);
}
