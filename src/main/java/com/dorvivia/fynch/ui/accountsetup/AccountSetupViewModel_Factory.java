/*
 * Builds AccountSetupViewModel instances for Hilt from three providers, one each for DataManager,
 * AuthRepository and NewAuthRepository. get() resolves all three providers and calls the
 * constructor, so every call produces a new view model. The static create and newInstance methods
 * let callers make a factory or a view model directly without going through an existing factory.
 */
package com.dorvivia.fynch.ui.accountsetup;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.repository.AuthRepository;
import com.dorvivia.fynch.data.repository.NewAuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountSetupViewModel_Factory implements Factory<AccountSetupViewModel> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<NewAuthRepository> newAuthRepositoryProvider;

  public AccountSetupViewModel_Factory(Provider<DataManager> dataManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.newAuthRepositoryProvider = newAuthRepositoryProvider;
  }

  @Override
  public AccountSetupViewModel get() {
    // Providers are resolved at call time, not at factory construction, so each dependency is
    // looked up once per view model built.
    return newInstance(dataManagerProvider.get(), authRepositoryProvider.get(), newAuthRepositoryProvider.get());
  }

  public static AccountSetupViewModel_Factory create(
      Provider<DataManager> dataManagerProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    return new AccountSetupViewModel_Factory(dataManagerProvider, authRepositoryProvider, newAuthRepositoryProvider);
  }

  /**
   * Builds a view model from already resolved dependencies, bypassing the providers.
   */
  public static AccountSetupViewModel newInstance(DataManager dataManager,
      AuthRepository authRepository, NewAuthRepository newAuthRepository) {
    return new AccountSetupViewModel(dataManager, authRepository, newAuthRepository);
  }
}
