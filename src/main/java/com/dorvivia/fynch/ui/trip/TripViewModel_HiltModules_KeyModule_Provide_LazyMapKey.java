/*
 * Holds the TripViewModel class name that matches the lazy class key on KeyModule.provide.
 */
package com.dorvivia.fynch.ui.trip;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class TripViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorvivia.fynch.ui.trip.TripViewModel";
}
