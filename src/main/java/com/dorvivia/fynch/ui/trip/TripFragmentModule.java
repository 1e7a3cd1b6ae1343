/*
 * Empty Hilt module installed in the fragment component, declaring no bindings itself.
 */
package com.dorvivia.fynch.ui.trip;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@InstallIn(FragmentComponent.class)
@dagger.Module
public class TripFragmentModule {
}
