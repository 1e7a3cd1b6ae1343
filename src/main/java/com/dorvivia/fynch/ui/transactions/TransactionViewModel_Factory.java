/*
 * Builds TransactionViewModel by calling its constructor with a DataManager and a
 * NewAuthRepository taken from providers. create wraps the providers once, and newInstance
 * performs the construction.
 */
package com.dorvivia.fynch.ui.transactions;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.repository.NewAuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionViewModel_Factory implements Factory<TransactionViewModel> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<NewAuthRepository> newAuthRepositoryProvider;

  public TransactionViewModel_Factory(Provider<DataManager> dataManagerProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.newAuthRepositoryProvider = newAuthRepositoryProvider;
  }

  @Override
  public TransactionViewModel get() {
    // The providers are read when get is called, not in the constructor, so each view model
    // receives whatever instances the providers return at that moment.
    return newInstance(dataManagerProvider.get(), newAuthRepositoryProvider.get());
  }

  public static TransactionViewModel_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    return new TransactionViewModel_Factory(dataManagerProvider, newAuthRepositoryProvider);
  }

  /**
   * Both arguments are marked nullable and are passed to the constructor unchanged.
   */
  public static TransactionViewModel newInstance(@Nullable DataManager dataManager,
      @Nullable NewAuthRepository newAuthRepository) {
    return new TransactionViewModel(dataManager, newAuthRepository);
  }
}
