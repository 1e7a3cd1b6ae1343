/*
 * Holds CommuteDistanceViewModel's fully qualified name as the string key for BindsModule's lazy
 * class-keyed map entry.
 */
package com.dorvivia.fynch.ui.commutedistance;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CommuteDistanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorvivia.fynch.ui.commutedistance.CommuteDistanceViewModel";
}
