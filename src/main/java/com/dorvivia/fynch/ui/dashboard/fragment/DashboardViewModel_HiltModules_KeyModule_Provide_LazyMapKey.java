/*
 * Class name string for the key module's lazy class key; it matches the binds module's key so both
 * entries refer to one view model.
 */
package com.dorvivia.fynch.ui.dashboard.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class DashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorvivia.fynch.ui.dashboard.fragment.DashboardViewModel";
}
