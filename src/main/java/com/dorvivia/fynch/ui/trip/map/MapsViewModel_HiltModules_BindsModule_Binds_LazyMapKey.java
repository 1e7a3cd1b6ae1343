/*
 * Holds the fully qualified class name that serves as the lazy map key for BindsModule's
 * MapsViewModel binding.
 */
package com.dorvivia.fynch.ui.trip.map;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MapsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorvivia.fynch.ui.trip.map.MapsViewModel";
}
