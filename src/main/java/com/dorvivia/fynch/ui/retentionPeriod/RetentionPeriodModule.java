/*
 * An empty Hilt module installed in the activity component.
 */
package com.dorvivia.fynch.ui.retentionPeriod;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@Module
@InstallIn(ActivityComponent.class)
public class RetentionPeriodModule {
}
