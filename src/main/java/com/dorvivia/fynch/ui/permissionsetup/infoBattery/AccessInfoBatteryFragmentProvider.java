/*
 * Dagger module in the fragment component with a static factory. It returns a fresh
 * AccessInfoBatteryFragment that has no arguments Bundle, which onViewCreated reads.
 */
package com.dorvivia.fynch.ui.permissionsetup.infoBattery;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@dagger.Module
@InstallIn(FragmentComponent.class)
public class AccessInfoBatteryFragmentProvider {

	public static AccessInfoBatteryFragment provideAccessInfoBatteryFragment() {
		return new AccessInfoBatteryFragment();
	}

}
