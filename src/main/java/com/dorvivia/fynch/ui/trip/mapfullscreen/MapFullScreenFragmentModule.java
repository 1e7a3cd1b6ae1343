/*
 * Module installed in the fragment component that declares no bindings of its own.
 */
package com.dorvivia.fynch.ui.trip.mapfullscreen;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@Module
@InstallIn(FragmentComponent.class)
public class MapFullScreenFragmentModule {
}
