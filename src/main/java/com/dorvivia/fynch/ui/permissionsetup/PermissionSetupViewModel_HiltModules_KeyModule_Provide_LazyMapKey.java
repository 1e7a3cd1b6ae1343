/*
 * Holds the fully qualified name of PermissionSetupViewModel as a plain string key; the field is
 * public, static and not final, so code can reassign it.
 */
package com.dorvivia.fynch.ui.permissionsetup;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PermissionSetupViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorvivia.fynch.ui.permissionsetup.PermissionSetupViewModel";
}
