/*
 * Factory that builds an AccountSetupViewModel each time get() is called. It pulls the
 * DataManager, AuthRepository and NewAuthRepository from their providers on every call, so any
 * per-call provision in those providers is reflected in each new view model. The static create
 * method wires the providers, and provideAccountSetupViewModel constructs the instance and passes
 * it through Dagger's null check for provided values.
 */
package com.dorvivia.fynch.ui.accountsetup;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.repository.AuthRepository;
import com.dorvivia.fynch.data.repository.NewAuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountSetupActivityModule_ProvideAccountSetupViewModelFactory implements Factory<AccountSetupViewModel> {
  private final AccountSetupActivityModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<NewAuthRepository> newAuthRepositoryProvider;

  public AccountSetupActivityModule_ProvideAccountSetupViewModelFactory(
      AccountSetupActivityModule module, Provider<DataManager> dataManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.newAuthRepositoryProvider = newAuthRepositoryProvider;
  }

  @Override
  public AccountSetupViewModel get() {
    // Asks each provider for its value on every call, rather than caching the values in the
    // factory.
    return provideAccountSetupViewModel(module, dataManagerProvider.get(), authRepositoryProvider.get(), newAuthRepositoryProvider.get());
  }

  public static AccountSetupActivityModule_ProvideAccountSetupViewModelFactory create(
      AccountSetupActivityModule module, Provider<DataManager> dataManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    return new AccountSetupActivityModule_ProvideAccountSetupViewModelFactory(module, dataManagerProvider, authRepositoryProvider, newAuthRepositoryProvider);
  }

  public static AccountSetupViewModel provideAccountSetupViewModel(
      AccountSetupActivityModule instance, DataManager dataManager, AuthRepository authRepository,
      NewAuthRepository newAuthRepository) {
    // Dagger's check throws if the provided value is null, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(new AccountSetupViewModel(dataManager, authRepository, newAuthRepository));
  }
}
