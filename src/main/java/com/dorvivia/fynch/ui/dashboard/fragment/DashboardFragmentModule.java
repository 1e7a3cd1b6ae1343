/*
 * Provides two separate PeriodicKpisDataAdapter bindings for the activity component, told apart by
 * @Named qualifiers. Each provider call creates a new adapter over a new empty list, so the CO2
 * and activity lists never share an adapter or its items.
 */
package com.dorvivia.fynch.ui.dashboard.fragment;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import java.util.ArrayList;

import javax.inject.Named;

@dagger.Module
@InstallIn(ActivityComponent.class)

public class DashboardFragmentModule {

    @Named(value = "activityAdapter")
    @Provides
    public PeriodicKpisDataAdapter provideActivityAdapter() {
        return new PeriodicKpisDataAdapter(new ArrayList<>());
    }

    @Named(value = "co2Adapter")
    @Provides
    public PeriodicKpisDataAdapter provideCo2Adapter() {
        return new PeriodicKpisDataAdapter(new ArrayList<>());
    }
}
