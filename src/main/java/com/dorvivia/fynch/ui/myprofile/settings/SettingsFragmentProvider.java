/*
 * Module installed in the fragment component whose static method returns a new SettingsFragment on
 * each call.
 */
package com.dorvivia.fynch.ui.myprofile.settings;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@Module
@InstallIn(FragmentComponent.class)
public class SettingsFragmentProvider {

    public static SettingsFragment provideSettingsFragment(){
        return new SettingsFragment();
    }

}
