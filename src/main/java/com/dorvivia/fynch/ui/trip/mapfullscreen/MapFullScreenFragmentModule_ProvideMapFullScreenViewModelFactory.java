/*
 * Produces MapFullScreenViewModel through the module's provider method. get() pulls a DataManager
 * and a TripRepository from the stored providers and passes them, together with the stored module
 * instance, to provideMapFullScreenViewModel. That static method constructs the view model
 * directly from the two dependencies and does not read the module argument. create wires a factory
 * from the module and the two providers.
 */
package com.dorvivia.fynch.ui.trip.mapfullscreen;

import com.dorvivia.fynch.data.DataManager;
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
    "KotlinInternalInJava"
})
public final class MapFullScreenFragmentModule_ProvideMapFullScreenViewModelFactory implements Factory<MapFullScreenViewModel> {
  private final MapFullScreenFragmentModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<TripRepository> tripRepositoryProvider;

  public MapFullScreenFragmentModule_ProvideMapFullScreenViewModelFactory(
      MapFullScreenFragmentModule module, Provider<DataManager> dataManagerProvider,
      Provider<TripRepository> tripRepositoryProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
  }

  @Override
  public MapFullScreenViewModel get() {
    // Both dependencies are fetched again on every call, and a new view model is constructed each
    // time, so nothing is reused between calls.
    return provideMapFullScreenViewModel(module, dataManagerProvider.get(), tripRepositoryProvider.get());
  }

  public static MapFullScreenFragmentModule_ProvideMapFullScreenViewModelFactory create(
      MapFullScreenFragmentModule module, Provider<DataManager> dataManagerProvider,
      Provider<TripRepository> tripRepositoryProvider) {
    return new MapFullScreenFragmentModule_ProvideMapFullScreenViewModelFactory(module, dataManagerProvider, tripRepositoryProvider);
  }

  public static MapFullScreenViewModel provideMapFullScreenViewModel(
      MapFullScreenFragmentModule instance, DataManager dataManager,
      TripRepository tripRepository) {
    // checkNotNullFromProvides throws if given null. Here it always receives a freshly constructed
    // object, so the check always passes.
    return Preconditions.checkNotNullFromProvides(new MapFullScreenViewModel(dataManager, tripRepository));
  }
}
