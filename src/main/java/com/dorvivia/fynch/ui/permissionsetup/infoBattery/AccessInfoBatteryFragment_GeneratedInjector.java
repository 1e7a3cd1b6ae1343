/*
 * Hilt entry point for the fragment component, whose implementation of
 * injectAccessInfoBatteryFragment fills the fragment's injected view model field.
 */
package com.dorvivia.fynch.ui.permissionsetup.infoBattery;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccessInfoBatteryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccessInfoBatteryFragment_GeneratedInjector {
  void injectAccessInfoBatteryFragment(AccessInfoBatteryFragment accessInfoBatteryFragment);
}
