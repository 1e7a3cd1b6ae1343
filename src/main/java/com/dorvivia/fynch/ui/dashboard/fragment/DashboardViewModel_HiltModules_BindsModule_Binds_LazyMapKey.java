/*
 * Holds the view model's fully qualified class name as the string form of the binds module's lazy
 * class key.
 */
package com.dorvivia.fynch.ui.dashboard.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class DashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorvivia.fynch.ui.dashboard.fragment.DashboardViewModel";
}
