package com.dorvivia.fynch.ui.dashboard;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * This is a Dagger module.
 */
@Module
@InstallIn(ActivityComponent.class)
public class MainActivityModule {
}
