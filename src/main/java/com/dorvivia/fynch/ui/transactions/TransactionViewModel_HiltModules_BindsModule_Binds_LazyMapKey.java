/*
 * Holds the fully qualified class name used as the lazy map key for the view-model binding.
 */
package com.dorvivia.fynch.ui.transactions;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class TransactionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorvivia.fynch.ui.transactions.TransactionViewModel";
}
