/*
 * Hilt module installed in the fragment component, holding one static method that builds a
 * MyProfileFragment with its default constructor.
 */
package com.dorvivia.fynch.ui.myprofile;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@Module
@InstallIn(FragmentComponent.class)
public class MyProfileFragmentProvider {

    /**
     * Returns a new fragment on each call, with no argument bundle attached.
     */
    public static MyProfileFragment provideMyProfileFragment(){
        return new MyProfileFragment();
    }

}
