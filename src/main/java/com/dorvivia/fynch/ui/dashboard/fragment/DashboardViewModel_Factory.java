/*
 * Dagger factory that builds a DashboardViewModel from a data manager and three repositories.
 * get() pulls one value from each provider in constructor order and passes them to newInstance, so
 * every call creates a new view model. The constructor and create only store the providers.
 */
package com.dorvivia.fynch.ui.dashboard.fragment;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.repository.AuthRepository;
import com.dorvivia.fynch.data.repository.NewAuthRepository;
import com.dorvivia.fynch.data.repository.TripRepository;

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
public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  // Providers are kept rather than values, so each get() fetches its dependencies when a view
  // model is built.
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<TripRepository> tripRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<NewAuthRepository> newAuthRepositoryProvider;

  public DashboardViewModel_Factory(Provider<DataManager> dataManagerProvider,
      Provider<TripRepository> tripRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.newAuthRepositoryProvider = newAuthRepositoryProvider;
  }

  @Override
  public DashboardViewModel get() {
    return newInstance(dataManagerProvider.get(), tripRepositoryProvider.get(), authRepositoryProvider.get(), newAuthRepositoryProvider.get());
  }

  public static DashboardViewModel_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<TripRepository> tripRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    return new DashboardViewModel_Factory(dataManagerProvider, tripRepositoryProvider, authRepositoryProvider, newAuthRepositoryProvider);
  }

  // Calls the @Inject constructor directly. The argument order must stay: data manager, trip,
  // auth, new auth repository.
  public static DashboardViewModel newInstance(DataManager dataManager,
      TripRepository mTripRepository, AuthRepository mAuthRepository,
      NewAuthRepository mNewAuthRepository) {
    return new DashboardViewModel(dataManager, mTripRepository, mAuthRepository, mNewAuthRepository);
  }
}
