/*
 * Dagger factory that builds a TripAddViewModel from three providers. On each get() it pulls a
 * current DataManager, TripRepository and NewAuthRepository, then constructs a new view model
 * through the static provideTripAddViewModel. The static create and provide methods let generated
 * components build either the factory or the instance directly.
 */
package com.dorvivia.fynch.ui.trip.add;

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
@SuppressWarnings("deprecation")
public final class TripAddFragmentModule_ProvideTripAddViewModelFactory implements Factory<TripAddViewModel> {
  /**
   * Kept and passed on, but provideTripAddViewModel never reads it.
   */
  private final TripAddFragmentModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<TripRepository> tripRepositoryProvider;

  private final Provider<NewAuthRepository> newAuthRepositoryProvider;

  public TripAddFragmentModule_ProvideTripAddViewModelFactory(TripAddFragmentModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<TripRepository> tripRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.newAuthRepositoryProvider = newAuthRepositoryProvider;
  }

  @Override
  public TripAddViewModel get() {
    // Nothing is cached here: every call asks all three providers again and returns a new
    // instance.
    return provideTripAddViewModel(module, dataManagerProvider.get(), tripRepositoryProvider.get(), newAuthRepositoryProvider.get());
  }

  public static TripAddFragmentModule_ProvideTripAddViewModelFactory create(
      TripAddFragmentModule module, Provider<DataManager> dataManagerProvider,
      Provider<TripRepository> tripRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    return new TripAddFragmentModule_ProvideTripAddViewModelFactory(module, dataManagerProvider, tripRepositoryProvider, newAuthRepositoryProvider);
  }

  public static TripAddViewModel provideTripAddViewModel(TripAddFragmentModule instance,
      DataManager dataManager, TripRepository mTripRepository,
      NewAuthRepository mNewAuthRepository) {
    // Dagger's check throws if a provides-method result is null; a freshly constructed object
    // always passes it.
    return Preconditions.checkNotNullFromProvides(new TripAddViewModel(dataManager, mTripRepository, mNewAuthRepository));
  }
}
