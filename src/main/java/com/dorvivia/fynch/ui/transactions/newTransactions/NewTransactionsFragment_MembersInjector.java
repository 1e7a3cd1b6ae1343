/*
 * Fills the injected view model field of a NewTransactionsFragment. injectMembers asks the stored
 * provider for a NewTransactionsViewModel and hands it to the static setter. The setter writes it
 * straight into the fragment's mTransactionViewModel field, so that field must stay accessible
 * from this package.
 */
package com.dorvivia.fynch.ui.transactions.newTransactions;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NewTransactionsFragment_MembersInjector implements MembersInjector<NewTransactionsFragment> {
  private final Provider<NewTransactionsViewModel> mTransactionViewModelProvider;

  public NewTransactionsFragment_MembersInjector(
      Provider<NewTransactionsViewModel> mTransactionViewModelProvider) {
    this.mTransactionViewModelProvider = mTransactionViewModelProvider;
  }

  public static MembersInjector<NewTransactionsFragment> create(
      Provider<NewTransactionsViewModel> mTransactionViewModelProvider) {
    return new NewTransactionsFragment_MembersInjector(mTransactionViewModelProvider);
  }

  @Override
  public void injectMembers(NewTransactionsFragment instance) {
    // The provider is asked on every call, so a repeated injection replaces the field with
    // whatever the provider returns at that time.
    injectMTransactionViewModel(instance, mTransactionViewModelProvider.get());
  }

  @InjectedFieldSignature("com.dorvivia.fynch.ui.transactions.newTransactions.NewTransactionsFragment.mTransactionViewModel")
  public static void injectMTransactionViewModel(NewTransactionsFragment instance,
      NewTransactionsViewModel mTransactionViewModel) {
    instance.mTransactionViewModel = mTransactionViewModel;
  }
}
