/*
 * Class name string for the key module's map entry. It matches the binds module's key, so both
 * halves refer to the same view model.
 */
package com.dorvivia.fynch.ui.transactions;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class TransactionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorvivia.fynch.ui.transactions.TransactionViewModel";
}
