/*
 * Supplies TransactionViewModel instances by delegating to the method on TransactionFragmentModule
 * instead of calling the constructor. Each get call pulls a DataManager and a NewAuthRepository
 * from their providers. It passes them, with the stored module, to the static
 * provideTransactionViewModel, which rejects a null result.
 */
package com.dorvivia.fynch.ui.transactions;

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
public final class TransactionFragmentModule_ProvideTransactionViewModelFactory implements Factory<TransactionViewModel> {
  private final TransactionFragmentModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<NewAuthRepository> newAuthRepositoryProvider;

  public TransactionFragmentModule_ProvideTransactionViewModelFactory(
      TransactionFragmentModule module, Provider<DataManager> dataManagerProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.newAuthRepositoryProvider = newAuthRepositoryProvider;
  }

  @Override
  public TransactionViewModel get() {
    // Each get call produces a new view model and reads both providers again, and this class
    // caches no instance.
    return provideTransactionViewModel(module, dataManagerProvider.get(), newAuthRepositoryProvider.get());
  }

  public static TransactionFragmentModule_ProvideTransactionViewModelFactory create(
      TransactionFragmentModule module, Provider<DataManager> dataManagerProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    return new TransactionFragmentModule_ProvideTransactionViewModelFactory(module, dataManagerProvider, newAuthRepositoryProvider);
  }

  public static TransactionViewModel provideTransactionViewModel(TransactionFragmentModule instance,
      @Nullable DataManager dataManager, @Nullable NewAuthRepository authRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, even
    // though either input may itself be null.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionViewModel(dataManager, authRepository));
  }
}
