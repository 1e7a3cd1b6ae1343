/*
 * Holds TripDetailViewModel's fully qualified class name as a string, used as the lazy key of the
 * key-set marker entry.
 */
package com.dorvivia.fynch.ui.trip.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class TripDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorvivia.fynch.ui.trip.detail.TripDetailViewModel";
}
