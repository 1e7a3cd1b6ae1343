/*
 * A Hilt module in the fragment component with a static method that builds an
 * AccessInfoPrimaryFragment through the no-argument constructor, so no arguments bundle is set.
 */
package com.dorvivia.fynch.ui.permissionsetup.infoPrimary;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@Module
@InstallIn(FragmentComponent.class)
public class AccessInfoPrimaryFragmentProvider {

    public static AccessInfoPrimaryFragment provideAccessInfoPrimaryFragment() {
        return new AccessInfoPrimaryFragment();
    }
}
