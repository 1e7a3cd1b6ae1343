/*
 * Dagger factory that builds a RetentionViewModel from providers of the data manager and both auth
 * repositories. create wraps the providers, get resolves them, and newInstance calls the
 * constructor.
 */
package com.dorvivia.fynch.ui.retentionPeriod;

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
public final class RetentionViewModel_Factory implements Factory<RetentionViewModel> {
  // The providers are stored rather than resolved, so each dependency is looked up only when get()
  // runs.
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<NewAuthRepository> newAuthRepositoryProvider;

  public RetentionViewModel_Factory(Provider<DataManager> dataManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.newAuthRepositoryProvider = newAuthRepositoryProvider;
  }

  @Override
  public RetentionViewModel get() {
    // Each call resolves all three providers afresh and returns a new view model. Whether the
    // dependencies themselves are shared depends on how their providers are scoped.
    return newInstance(dataManagerProvider.get(), authRepositoryProvider.get(), newAuthRepositoryProvider.get());
  }

  public static RetentionViewModel_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    return new RetentionViewModel_Factory(dataManagerProvider, authRepositoryProvider, newAuthRepositoryProvider);
  }

  // Builds the view model directly for callers that already hold the dependencies, without going
  // through the providers.
  public static RetentionViewModel newInstance(DataManager dataManager,
      AuthRepository authRepository, NewAuthRepository newAuthRepository) {
    return new RetentionViewModel(dataManager, authRepository, newAuthRepository);
  }
}
