/*
 * Dagger module in the fragment component whose static method builds a bare AccessInfoFragment
 * without the arguments Bundle that newInstance sets.
 */
package com.dorvivia.fynch.ui.permissionsetup.info;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@dagger.Module
@InstallIn(FragmentComponent.class)
public class AccessInfoFragmentProvider {

	public static AccessInfoFragment provideAccessInfoFragment() {
		return new AccessInfoFragment();
	}

}
