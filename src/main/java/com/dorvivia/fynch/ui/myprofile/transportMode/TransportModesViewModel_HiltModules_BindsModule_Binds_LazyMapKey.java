/*
 * Holds the fully qualified TransportModesViewModel class name as the string form of BindsModule's
 * lazy class key.
 */
package com.dorvivia.fynch.ui.myprofile.transportMode;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class TransportModesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesViewModel";
}
