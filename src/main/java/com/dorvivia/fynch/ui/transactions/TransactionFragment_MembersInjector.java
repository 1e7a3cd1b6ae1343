/*
 * Fills TransactionFragment's injected view-model field from a provider. injectMembers asks the
 * provider for an instance on every call and hands it to the static setter. The setter writes the
 * field directly, so the field has to stay visible to this package.
 */
package com.dorvivia.fynch.ui.transactions;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TransactionFragment_MembersInjector implements MembersInjector<TransactionFragment> {
  private final Provider<TransactionViewModel> mTransactionViewModelProvider;

  public TransactionFragment_MembersInjector(
      Provider<TransactionViewModel> mTransactionViewModelProvider) {
    this.mTransactionViewModelProvider = mTransactionViewModelProvider;
  }

  public static MembersInjector<TransactionFragment> create(
      Provider<TransactionViewModel> mTransactionViewModelProvider) {
    return new TransactionFragment_MembersInjector(mTransactionViewModelProvider);
  }

  @Override
  public void injectMembers(TransactionFragment instance) {
    injectMTransactionViewModel(instance, mTransactionViewModelProvider.get());
  }

  @InjectedFieldSignature("com.dorvivia.fynch.ui.transactions.TransactionFragment.mTransactionViewModel")
  public static void injectMTransactionViewModel(TransactionFragment instance,
      TransactionViewModel mTransactionViewModel) {
    // Replaces any earlier value, so calling injectMembers twice leaves the view model that the
    // provider returned last.
    instance.mTransactionViewModel = mTransactionViewModel;
  }
}
