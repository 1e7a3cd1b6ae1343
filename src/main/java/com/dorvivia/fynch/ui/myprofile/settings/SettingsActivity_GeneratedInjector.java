/*
 * Entry point installed in Hilt's activity component. Hilt_SettingsActivity.injectOnce casts the
 * component to this type and calls it to fill the activity's injected fields.
 */
package com.dorvivia.fynch.ui.myprofile.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
