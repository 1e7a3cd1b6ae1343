/*
 * An entry point installed in Hilt's activity component. Hilt_RetentionPeriodActivity casts its
 * generated component to this interface and calls injectRetentionPeriodActivity once to fill the
 * activity's injected fields.
 */
package com.dorvivia.fynch.ui.retentionPeriod;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RetentionPeriodActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RetentionPeriodActivity_GeneratedInjector {
  void injectRetentionPeriodActivity(RetentionPeriodActivity retentionPeriodActivity);
}
