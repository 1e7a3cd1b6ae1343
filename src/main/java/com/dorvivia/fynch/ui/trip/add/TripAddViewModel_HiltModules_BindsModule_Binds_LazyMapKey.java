/*
 * Holds the fully qualified class name used as the lazy map key for the view model binding.
 */
package com.dorvivia.fynch.ui.trip.add;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class TripAddViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorvivia.fynch.ui.trip.add.TripAddViewModel";
}
