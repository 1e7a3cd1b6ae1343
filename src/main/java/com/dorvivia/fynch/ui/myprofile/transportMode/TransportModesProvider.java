/*
 * Module installed in the activity component holding a static method that returns a new
 * TransportModesFragment on every call.
 */
package com.dorvivia.fynch.ui.myprofile.transportMode;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@Module
@InstallIn(ActivityComponent.class)
public class TransportModesProvider {

    public static TransportModesFragment ProvideTransportModesFragment(){
        return new TransportModesFragment();
    }
}
