/*
 * Dagger factory that builds a TripViewModel from a DataManager, a TripRepository and a
 * NewAuthRepository. The constructor, or create, stores the module and one provider per
 * dependency. get() pulls one instance from each provider and hands them to the static
 * provideTripViewModel, which constructs the view model and rejects a null result through
 * checkNotNullFromProvides.
 */
package com.dorvivia.fynch.ui.trip;

import com.dorvivia.fynch.data.DataManager;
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
public final class TripFragmentModule_ProvideTripViewModelFactory implements Factory<TripViewModel> {
  private final TripFragmentModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<TripRepository> tripRepositoryProvider;

  private final Provider<NewAuthRepository> newAuthRepositoryProvider;

  public TripFragmentModule_ProvideTripViewModelFactory(TripFragmentModule module,
      Provider<DataManager> dataManagerProvider, Provider<TripRepository> tripRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.newAuthRepositoryProvider = newAuthRepositoryProvider;
  }

  @Override
  public TripViewModel get() {
    // The providers are queried on every get(), in this order, so each call constructs a new view
    // model from whatever instances the providers return at that moment.
    return provideTripViewModel(module, dataManagerProvider.get(), tripRepositoryProvider.get(), newAuthRepositoryProvider.get());
  }

  public static TripFragmentModule_ProvideTripViewModelFactory create(TripFragmentModule module,
      Provider<DataManager> dataManagerProvider, Provider<TripRepository> tripRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    return new TripFragmentModule_ProvideTripViewModelFactory(module, dataManagerProvider, tripRepositoryProvider, newAuthRepositoryProvider);
  }

  /**
   * Static entry point that needs no factory instance; it never reads the module argument, only
   * the three dependencies.
   */
  public static TripViewModel provideTripViewModel(TripFragmentModule instance,
      DataManager dataManager, TripRepository tripRepository, NewAuthRepository newAuthRepository) {
    return Preconditions.checkNotNullFromProvides(new TripViewModel(dataManager, tripRepository, newAuthRepository));
  }
}
