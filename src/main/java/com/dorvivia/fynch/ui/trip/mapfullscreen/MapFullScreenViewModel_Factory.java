/*
 * Builds MapFullScreenViewModel through its injectable constructor. get() pulls a DataManager and
 * a TripRepository from the stored providers and passes them to newInstance. create wires a
 * factory from two providers, and newInstance serves callers that already hold both dependencies.
 */
package com.dorvivia.fynch.ui.trip.mapfullscreen;

import com.dorvivia.fynch.data.DataManager;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MapFullScreenViewModel_Factory implements Factory<MapFullScreenViewModel> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<TripRepository> tripRepositoryProvider;

  public MapFullScreenViewModel_Factory(Provider<DataManager> dataManagerProvider,
      Provider<TripRepository> tripRepositoryProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
  }

  @Override
  public MapFullScreenViewModel get() {
    // Every call asks both providers again and constructs a new view model; nothing is cached in
    // this factory.
    return newInstance(dataManagerProvider.get(), tripRepositoryProvider.get());
  }

  public static MapFullScreenViewModel_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<TripRepository> tripRepositoryProvider) {
    return new MapFullScreenViewModel_Factory(dataManagerProvider, tripRepositoryProvider);
  }

  public static MapFullScreenViewModel newInstance(DataManager dataManager,
      TripRepository tripRepository) {
    // Direct constructor call with no null checks, so whatever the caller passes goes straight to
    // BaseViewModel.
    return new MapFullScreenViewModel(dataManager, tripRepository);
  }
}
