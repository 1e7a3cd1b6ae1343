/*
 * Dagger factory that creates a TripDetailViewModel from a DataManager, TripRepository and
 * NewAuthRepository taken from their providers. Each get() call asks every provider again and
 * builds a new view model, with no caching here. The static create and provideTripDetailViewModel
 * methods let other injection code build the factory or the view model without calling the
 * constructor.
 */
package com.dorvivia.fynch.ui.trip.detail;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class TripDetailFragmentModule_ProvideTripDetailViewModelFactory implements Factory<TripDetailViewModel> {
  // Passed through to provideTripDetailViewModel, which accepts it but builds the view model with
  // its constructor.
  private final TripDetailFragmentModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<TripRepository> tripRepositoryProvider;

  private final Provider<NewAuthRepository> newAuthRepositoryProvider;

  public TripDetailFragmentModule_ProvideTripDetailViewModelFactory(TripDetailFragmentModule module,
      Provider<DataManager> dataManagerProvider, Provider<TripRepository> tripRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.newAuthRepositoryProvider = newAuthRepositoryProvider;
  }

  @Override
  public TripDetailViewModel get() {
    // The providers are resolved on every call, so two calls yield two distinct view models.
    return provideTripDetailViewModel(module, dataManagerProvider.get(), tripRepositoryProvider.get(), newAuthRepositoryProvider.get());
  }

  public static TripDetailFragmentModule_ProvideTripDetailViewModelFactory create(
      TripDetailFragmentModule module, Provider<DataManager> dataManagerProvider,
      Provider<TripRepository> tripRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    return new TripDetailFragmentModule_ProvideTripDetailViewModelFactory(module, dataManagerProvider, tripRepositoryProvider, newAuthRepositoryProvider);
  }

  public static TripDetailViewModel provideTripDetailViewModel(TripDetailFragmentModule instance,
      DataManager dataManager, TripRepository tripRepository, NewAuthRepository newAuthRepository) {
    // checkNotNullFromProvides throws a NullPointerException for a null result; a constructor call
    // never returns null, so the new instance is returned as is.
    return Preconditions.checkNotNullFromProvides(new TripDetailViewModel(dataManager, tripRepository, newAuthRepository));
  }
}
