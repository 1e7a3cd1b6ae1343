/*
 * Dagger factory that builds TransportModesViewModel from four providers, one per constructor
 * argument. get() asks every provider for an instance on each call and passes them to newInstance,
 * which calls the constructor directly. create only wraps the providers in a new factory. Because
 * nothing is cached here, each get() produces a new view model.
 */
package com.dorvivia.fynch.ui.myprofile.transportMode;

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
public final class TransportModesViewModel_Factory implements Factory<TransportModesViewModel> {
  // The providers are held rather than their values, so dependencies are resolved only when get()
  // runs.
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<TripRepository> tripRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<NewAuthRepository> newAuthRepositoryProvider;

  public TransportModesViewModel_Factory(Provider<DataManager> dataManagerProvider,
      Provider<TripRepository> tripRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.newAuthRepositoryProvider = newAuthRepositoryProvider;
  }

  @Override
  public TransportModesViewModel get() {
    // The argument order must match the constructor: DataManager, TripRepository, AuthRepository,
    // NewAuthRepository.
    return newInstance(dataManagerProvider.get(), tripRepositoryProvider.get(), authRepositoryProvider.get(), newAuthRepositoryProvider.get());
  }

  public static TransportModesViewModel_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<TripRepository> tripRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    return new TransportModesViewModel_Factory(dataManagerProvider, tripRepositoryProvider, authRepositoryProvider, newAuthRepositoryProvider);
  }

  // Static, so it can build the view model from already resolved dependencies without a factory
  // instance.
  public static TransportModesViewModel newInstance(DataManager dataManager,
      TripRepository tripRepository, AuthRepository authRepository,
      NewAuthRepository newAuthRepository) {
    return new TransportModesViewModel(dataManager, tripRepository, authRepository, newAuthRepository);
  }
}
