/*
 * Holds the class name used as the lazy map key of the KeyModule key-set entry.
 */
package com.dorvivia.fynch.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorvivia.fynch.ui.login.LoginViewModel";
}
