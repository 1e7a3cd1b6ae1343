/*
 * Dagger factory that builds a PermissionSetupViewModel for PermissionSetupActivityModule from
 * three injected providers. get() asks each provider for a DataManager, AuthRepository and
 * NewAuthRepository on every call and hands them to the static providePermissionSetupViewModel.
 * That method calls the view model constructor directly, without using the module instance, and
 * passes the result through Dagger's not-null check for provider methods.
 */
package com.dorvivia.fynch.ui.permissionsetup;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PermissionSetupActivityModule_ProvidePermissionSetupViewModelFactory implements Factory<PermissionSetupViewModel> {
  // Stored only to be passed on to providePermissionSetupViewModel, which does not read it.
  private final PermissionSetupActivityModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<NewAuthRepository> newAuthRepositoryProvider;

  public PermissionSetupActivityModule_ProvidePermissionSetupViewModelFactory(
      PermissionSetupActivityModule module, Provider<DataManager> dataManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.newAuthRepositoryProvider = newAuthRepositoryProvider;
  }

  @Override
  public PermissionSetupViewModel get() {
    // Nothing is cached here, so each call constructs a new view model.
    return providePermissionSetupViewModel(module, dataManagerProvider.get(), authRepositoryProvider.get(), newAuthRepositoryProvider.get());
  }

  // Equivalent to calling the constructor with the same four arguments.
  public static PermissionSetupActivityModule_ProvidePermissionSetupViewModelFactory create(
      PermissionSetupActivityModule module, Provider<DataManager> dataManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    return new PermissionSetupActivityModule_ProvidePermissionSetupViewModelFactory(module, dataManagerProvider, authRepositoryProvider, newAuthRepositoryProvider);
  }

  public static PermissionSetupViewModel providePermissionSetupViewModel(
      PermissionSetupActivityModule instance, DataManager dataManager,
      AuthRepository authRepository, NewAuthRepository newAuthRepository) {
    return Preconditions.checkNotNullFromProvides(new PermissionSetupViewModel(dataManager, authRepository, newAuthRepository));
  }
}
