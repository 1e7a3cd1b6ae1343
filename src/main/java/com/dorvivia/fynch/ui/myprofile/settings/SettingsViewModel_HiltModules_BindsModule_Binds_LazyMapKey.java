/*
 * Holds the fully qualified class name that serves as the lazy map key for the BindsModule binding
 * of SettingsViewModel.
 */
package com.dorvivia.fynch.ui.myprofile.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorvivia.fynch.ui.myprofile.settings.SettingsViewModel";
}
