/*
 * Dagger factory for PermissionSetupViewModel's @Inject constructor. get() asks each of the three
 * providers for a dependency on every call and passes them to newInstance, which simply calls the
 * constructor. The static create and newInstance methods let callers build the factory or the view
 * model without going through an instance of this class.
 */
package com.dorvivia.fynch.ui.permissionsetup;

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
    "rawtypes"
})
public final class PermissionSetupViewModel_Factory implements Factory<PermissionSetupViewModel> {
  // Stores providers rather than values, so dependencies are only resolved when get() runs.
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<NewAuthRepository> newAuthRepositoryProvider;

  public PermissionSetupViewModel_Factory(Provider<DataManager> dataManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.newAuthRepositoryProvider = newAuthRepositoryProvider;
  }

  @Override
  public PermissionSetupViewModel get() {
    // No instance is cached, so each call returns a new view model built from fresh provider
    // lookups.
    return newInstance(dataManagerProvider.get(), authRepositoryProvider.get(), newAuthRepositoryProvider.get());
  }

  public static PermissionSetupViewModel_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    return new PermissionSetupViewModel_Factory(dataManagerProvider, authRepositoryProvider, newAuthRepositoryProvider);
  }

  public static PermissionSetupViewModel newInstance(DataManager dataManager,
      AuthRepository authRepository, NewAuthRepository newAuthRepository) {
    return new PermissionSetupViewModel(dataManager, authRepository, newAuthRepository);
  }
}
