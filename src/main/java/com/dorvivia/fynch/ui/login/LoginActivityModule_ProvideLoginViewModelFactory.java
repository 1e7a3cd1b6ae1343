/*
 * Provides LoginViewModel through LoginActivityModule. The factory keeps the module instance and
 * one provider per dependency. Each get() pulls the three dependencies and passes them, with the
 * module, to provideLoginViewModel. That static method constructs the view model and checks the
 * result with checkNotNullFromProvides before returning it.
 */
package com.dorvivia.fynch.ui.login;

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
public final class LoginActivityModule_ProvideLoginViewModelFactory implements Factory<LoginViewModel> {
  private final LoginActivityModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<NewAuthRepository> newAuthRepositoryProvider;

  public LoginActivityModule_ProvideLoginViewModelFactory(LoginActivityModule module,
      Provider<DataManager> dataManagerProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.newAuthRepositoryProvider = newAuthRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call builds a new LoginViewModel from fresh provider values, taken in the order
    // DataManager, AuthRepository, NewAuthRepository.
    return provideLoginViewModel(module, dataManagerProvider.get(), authRepositoryProvider.get(), newAuthRepositoryProvider.get());
  }

  public static LoginActivityModule_ProvideLoginViewModelFactory create(LoginActivityModule module,
      Provider<DataManager> dataManagerProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    return new LoginActivityModule_ProvideLoginViewModelFactory(module, dataManagerProvider, authRepositoryProvider, newAuthRepositoryProvider);
  }

  public static LoginViewModel provideLoginViewModel(LoginActivityModule instance,
      DataManager dataManager, AuthRepository authRepository,
      NewAuthRepository newAuthRepository) {
    // checkNotNullFromProvides throws NullPointerException on a null result; a newly constructed
    // object is never null, so the new view model is returned.
    return Preconditions.checkNotNullFromProvides(new LoginViewModel(dataManager, authRepository, newAuthRepository));
  }
}
