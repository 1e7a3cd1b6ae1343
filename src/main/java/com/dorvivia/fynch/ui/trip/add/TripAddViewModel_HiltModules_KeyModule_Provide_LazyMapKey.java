/*
 * Holds the fully qualified TripAddViewModel class name as the string form of its lazy map key; it
 * must match that class's real name.
 */
package com.dorvivia.fynch.ui.trip.add;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TripAddViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorvivia.fynch.ui.trip.add.TripAddViewModel";
}
