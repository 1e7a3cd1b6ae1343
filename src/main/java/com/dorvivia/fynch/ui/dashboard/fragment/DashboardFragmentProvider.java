/*
 * Hilt module installed in the fragment component; its static method builds a new
 * DashboardFragment on each call.
 */
package com.dorvivia.fynch.ui.dashboard.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@dagger.Module
@InstallIn(FragmentComponent.class)
public class DashboardFragmentProvider {

    public static DashboardFragment provideDashboardFragment() {
        return new DashboardFragment();
    }
}
