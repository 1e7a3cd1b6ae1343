/*
 * Holds the fully qualified class name of PermissionSetupViewModel as a string, used as the lazy
 * class key for its map binding.
 */
package com.dorvivia.fynch.ui.permissionsetup;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PermissionSetupViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorvivia.fynch.ui.permissionsetup.PermissionSetupViewModel";
}
