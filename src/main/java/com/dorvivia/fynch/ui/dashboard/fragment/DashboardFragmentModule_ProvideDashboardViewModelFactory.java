/*
 * Builds a DashboardViewModel each time get() is called. It reads one value from each of the four
 * stored providers and passes them to the constructor in this order: data manager, trip
 * repository, auth repository, new auth repository. The module is stored and forwarded but not
 * used by the static provider. The static create and provideDashboardViewModel methods let callers
 * build the factory, or a view model, from raw arguments.
 */
package com.dorvivia.fynch.ui.dashboard.fragment;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.repository.AuthRepository;
import com.dorvivia.fynch.data.repository.NewAuthRepository;
import com.dorvivia.fynch.data.repository.TripRepository;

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
public final class DashboardFragmentModule_ProvideDashboardViewModelFactory implements Factory<DashboardViewModel> {
  private final DashboardFragmentModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<TripRepository> tripRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<NewAuthRepository> newAuthRepositoryProvider;

  public DashboardFragmentModule_ProvideDashboardViewModelFactory(
      DashboardFragmentModule module, Provider<DataManager> dataManagerProvider,
      Provider<TripRepository> tripRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.newAuthRepositoryProvider = newAuthRepositoryProvider;
  }

  @Override
  public DashboardViewModel get() {
    // The providers are read only here, not in the constructor, so the dependencies are created
    // lazily per request. Whether two calls share repositories depends on the providers' own
    // scopes.
    return provideDashboardViewModel(module, dataManagerProvider.get(), tripRepositoryProvider.get(), authRepositoryProvider.get(), newAuthRepositoryProvider.get());
  }

  public static DashboardFragmentModule_ProvideDashboardViewModelFactory create(
      DashboardFragmentModule module, Provider<DataManager> dataManagerProvider,
      Provider<TripRepository> tripRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    return new DashboardFragmentModule_ProvideDashboardViewModelFactory(module, dataManagerProvider, tripRepositoryProvider, authRepositoryProvider, newAuthRepositoryProvider);
  }

  public static DashboardViewModel provideDashboardViewModel(DashboardFragmentModule instance,
      DataManager dataManager, TripRepository tripRepository, AuthRepository authRepository,
      NewAuthRepository newAuthRepository) {
    // The constructor arguments must keep this order, since three of the four parameters are
    // different repository types passed positionally.
    return Preconditions.checkNotNullFromProvides(new DashboardViewModel(dataManager, tripRepository, authRepository, newAuthRepository));
  }
}
