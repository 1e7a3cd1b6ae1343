/*
 * Holds the fully qualified class name that serves as the lazy map key for KeyModule's
 * MapsViewModel entry.
 */
package com.dorvivia.fynch.ui.trip.map;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MapsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorvivia.fynch.ui.trip.map.MapsViewModel";
}
