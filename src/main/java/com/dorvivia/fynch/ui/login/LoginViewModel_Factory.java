/*
 * Creates LoginViewModel instances for Dagger from three providers, one for each constructor
 * argument. get() asks each provider for a dependency on every call and passes them to
 * newInstance, so each call yields a new view model. create builds the factory itself, and
 * newInstance lets callers construct the view model directly from dependencies they have already
 * resolved.
 */
package com.dorvivia.fynch.ui.login;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<NewAuthRepository> newAuthRepositoryProvider;

  public LoginViewModel_Factory(Provider<DataManager> dataManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.newAuthRepositoryProvider = newAuthRepositoryProvider;
  }

  // Dependencies are fetched in constructor order: data manager, auth repository, then new auth
  // repository. Whether a provider returns a shared or a fresh object is decided by its own
  // binding, not here.
  @Override
  public LoginViewModel get() {
    return newInstance(dataManagerProvider.get(), authRepositoryProvider.get(), newAuthRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    return new LoginViewModel_Factory(dataManagerProvider, authRepositoryProvider, newAuthRepositoryProvider);
  }

  public static LoginViewModel newInstance(DataManager dataManager, AuthRepository authRepository,
      NewAuthRepository newAuthRepository) {
    return new LoginViewModel(dataManager, authRepository, newAuthRepository);
  }
}
