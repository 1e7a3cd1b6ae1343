/*
 * Holds the fully qualified NewTransactionsViewModel name that serves as the string key for the
 * BindsModule map entry, so moving or renaming the class requires this value to change too.
 */
package com.dorvivia.fynch.ui.transactions.newTransactions;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class NewTransactionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorvivia.fynch.ui.transactions.newTransactions.NewTransactionsViewModel";
}
