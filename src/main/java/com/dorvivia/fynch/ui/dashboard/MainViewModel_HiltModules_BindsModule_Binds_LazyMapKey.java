/*
 * Holds MainViewModel's fully qualified class name as a string; this is the lazy map key for
 * BindsModule's binding.
 */
package com.dorvivia.fynch.ui.dashboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@SuppressWarnings({
    "rawtypes"
})
@DaggerGenerated
public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorvivia.fynch.ui.dashboard.MainViewModel";
}
