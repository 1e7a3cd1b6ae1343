/*
 * Dagger module installed in the fragment component; its one static method returns an
 * AccessFragment built with its constructor rather than newInstance.
 */
package com.dorvivia.fynch.ui.permissionsetup.access;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@Module
@InstallIn(FragmentComponent.class)
public class AccessFragmentProvider {

    public static AccessFragment provideAccessFragment(){
        return new AccessFragment();
    }
}
