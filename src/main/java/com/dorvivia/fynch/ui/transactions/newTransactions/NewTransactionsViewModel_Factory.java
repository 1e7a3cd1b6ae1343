/*
 * Builds NewTransactionsViewModel objects by calling its constructor directly, unlike the
 * module-based factory in this package. get() asks both providers for a DataManager and a
 * NewAuthRepository and passes them to newInstance, which forwards them unchanged.
 */
package com.dorvivia.fynch.ui.transactions.newTransactions;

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
public final class NewTransactionsViewModel_Factory implements Factory<NewTransactionsViewModel> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<NewAuthRepository> newAuthRepositoryProvider;

  public NewTransactionsViewModel_Factory(Provider<DataManager> dataManagerProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.newAuthRepositoryProvider = newAuthRepositoryProvider;
  }

  @Override
  public NewTransactionsViewModel get() {
    // Provider values are read at call time, and newInstance always constructs a new object, so
    // each get() yields a distinct view model.
    return newInstance(dataManagerProvider.get(), newAuthRepositoryProvider.get());
  }

  public static NewTransactionsViewModel_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    return new NewTransactionsViewModel_Factory(dataManagerProvider, newAuthRepositoryProvider);
  }

  public static NewTransactionsViewModel newInstance(@Nullable DataManager dataManager,
      @Nullable NewAuthRepository newAuthRepository) {
    // Both arguments may be null and are passed through as is. No Preconditions check is needed
    // here because a constructor cannot return null.
    return new NewTransactionsViewModel(dataManager, newAuthRepository);
  }
}
