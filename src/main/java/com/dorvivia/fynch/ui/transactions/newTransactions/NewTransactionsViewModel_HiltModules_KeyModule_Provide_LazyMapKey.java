/*
 * Holds the fully qualified NewTransactionsViewModel name that serves as the string key for the
 * KeyModule map entry. It must match the BindsModule key.
 */
package com.dorvivia.fynch.ui.transactions.newTransactions;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class NewTransactionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorvivia.fynch.ui.transactions.newTransactions.NewTransactionsViewModel";
}
