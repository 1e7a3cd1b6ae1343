/*
 * Builds TransportModesViewModel instances from four providers: DataManager, TripRepository,
 * AuthRepository and NewAuthRepository. get pulls an instance from each provider and passes them,
 * with the module, to the static provideTransportModesViewModel. That method constructs a new view
 * model and rejects a null result through Preconditions.checkNotNullFromProvides. The module is
 * stored and forwarded but not used by that method. create is a static shorthand for the
 * constructor.
 */
package com.dorvivia.fynch.ui.myprofile.transportMode;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TransportModesModule_ProvideTransportModesViewModelFactory implements Factory<TransportModesViewModel> {
  // Held only to be forwarded to provideTransportModesViewModel.
  private final TransportModesModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<TripRepository> tripRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<NewAuthRepository> newAuthRepositoryProvider;

  public TransportModesModule_ProvideTransportModesViewModelFactory(TransportModesModule module,
      Provider<DataManager> dataManagerProvider, Provider<TripRepository> tripRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.newAuthRepositoryProvider = newAuthRepositoryProvider;
  }

  // Nothing is cached here, so two calls to get construct two distinct view models.
  @Override
  public TransportModesViewModel get() {
    return provideTransportModesViewModel(module, dataManagerProvider.get(), tripRepositoryProvider.get(), authRepositoryProvider.get(), newAuthRepositoryProvider.get());
  }

  public static TransportModesModule_ProvideTransportModesViewModelFactory create(
      TransportModesModule module, Provider<DataManager> dataManagerProvider,
      Provider<TripRepository> tripRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    return new TransportModesModule_ProvideTransportModesViewModelFactory(module, dataManagerProvider, tripRepositoryProvider, authRepositoryProvider, newAuthRepositoryProvider);
  }

  // The arguments reach the TransportModesViewModel constructor in the order data manager, trip
  // repository, auth repository, new auth repository. Reordering the providers would need a
  // matching change there.
  public static TransportModesViewModel provideTransportModesViewModel(
      TransportModesModule instance, DataManager dataManager, TripRepository tripRepository,
      AuthRepository authRepository, NewAuthRepository newAuthRepository) {
    return Preconditions.checkNotNullFromProvides(new TransportModesViewModel(dataManager, tripRepository, authRepository, newAuthRepository));
  }
}
