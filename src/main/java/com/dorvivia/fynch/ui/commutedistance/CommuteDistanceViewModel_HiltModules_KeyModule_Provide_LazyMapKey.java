/*
 * Holds CommuteDistanceViewModel's fully qualified name as the string key for KeyModule's lazy
 * class-keyed key-set entry.
 */
package com.dorvivia.fynch.ui.commutedistance;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CommuteDistanceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorvivia.fynch.ui.commutedistance.CommuteDistanceViewModel";
}
