/*
 * Holds the class name that the KeyModule map entry uses as its lazy class key.
 */
package com.dorvivia.fynch.ui.accountsetup;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class AccountSetupViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match AccountSetupViewModel's fully qualified class name exactly.
   */
  public static String lazyClassKeyName = "com.dorvivia.fynch.ui.accountsetup.AccountSetupViewModel";
}
