/*
 * Holds the fully qualified class name that matches the lazy class key on BindsModule.binds.
 */
package com.dorvivia.fynch.ui.trip;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class TripViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorvivia.fynch.ui.trip.TripViewModel";
}
