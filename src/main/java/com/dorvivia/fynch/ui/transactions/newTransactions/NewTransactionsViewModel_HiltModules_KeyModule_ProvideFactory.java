/*
 * Supplies KeyModule's boolean key-set entry as a Factory. get() and provide() both forward to
 * KeyModule.provide(). create() returns one shared instance held in InstanceHolder.
 */
package com.dorvivia.fynch.ui.transactions.newTransactions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
})
@DaggerGenerated
public final class NewTransactionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewTransactionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first access, so the single instance is built lazily and
    // only once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewTransactionsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final NewTransactionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewTransactionsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
