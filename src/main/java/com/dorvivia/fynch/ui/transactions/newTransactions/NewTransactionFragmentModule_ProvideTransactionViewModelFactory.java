/*
 * Supplies NewTransactionsViewModel instances to the dependency graph by delegating to the
 * module's provideTransactionViewModel method. The factory keeps the module and two providers.
 * Each get() call asks both providers for a DataManager and a NewAuthRepository and passes them,
 * with the module, to the static helper. The helper rejects a null result from the module.
 */
package com.dorvivia.fynch.ui.transactions.newTransactions;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.repository.NewAuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewTransactionFragmentModule_ProvideTransactionViewModelFactory implements Factory<NewTransactionsViewModel> {
  private final NewTransactionFragmentModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<NewAuthRepository> newAuthRepositoryProvider;

  public NewTransactionFragmentModule_ProvideTransactionViewModelFactory(
      NewTransactionFragmentModule module, Provider<DataManager> dataManagerProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.newAuthRepositoryProvider = newAuthRepositoryProvider;
  }

  @Override
  public NewTransactionsViewModel get() {
    // Each call invokes the module method again. This class keeps no instance of its own.
    return provideTransactionViewModel(module, dataManagerProvider.get(), newAuthRepositoryProvider.get());
  }

  public static NewTransactionFragmentModule_ProvideTransactionViewModelFactory create(
      NewTransactionFragmentModule module, Provider<DataManager> dataManagerProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    return new NewTransactionFragmentModule_ProvideTransactionViewModelFactory(module, dataManagerProvider, newAuthRepositoryProvider);
  }

  public static NewTransactionsViewModel provideTransactionViewModel(
      NewTransactionFragmentModule instance, @Nullable DataManager dataManager,
      @Nullable NewAuthRepository newAuthRepository) {
    // The arguments may be null, as marked, but the module's result may not be:
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionViewModel(dataManager, newAuthRepository));
  }
}
