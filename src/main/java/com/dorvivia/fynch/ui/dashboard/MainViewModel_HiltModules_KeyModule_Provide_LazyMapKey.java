/*
 * The same class-name string as the BindsModule key, used here as the lazy map key for KeyModule's
 * entry.
 */
package com.dorvivia.fynch.ui.dashboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@SuppressWarnings({
    "rawtypes"
})
@DaggerGenerated
public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorvivia.fynch.ui.dashboard.MainViewModel";
}
