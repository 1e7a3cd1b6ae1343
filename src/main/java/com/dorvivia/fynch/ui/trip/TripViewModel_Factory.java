/*
 * Dagger factory that builds a TripViewModel from three providers. Each get() asks every provider
 * for a value and constructs a new view model, passing DataManager, TripRepository and
 * NewAuthRepository in constructor order. The static create and newInstance let other wiring code
 * build the factory or the view model directly, without an existing factory instance.
 */
package com.dorvivia.fynch.ui.trip;

import com.dorvivia.fynch.data.DataManager;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TripViewModel_Factory implements Factory<TripViewModel> {
  // Provider values are requested only inside get(), never when the factory is constructed.
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<TripRepository> tripRepositoryProvider;

  private final Provider<NewAuthRepository> newAuthRepositoryProvider;

  public TripViewModel_Factory(Provider<DataManager> dataManagerProvider,
      Provider<TripRepository> tripRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.newAuthRepositoryProvider = newAuthRepositoryProvider;
  }

  @Override
  public TripViewModel get() {
    // Whether the providers return shared or fresh objects is up to them; the TripViewModel is new
    // on every call.
    return newInstance(dataManagerProvider.get(), tripRepositoryProvider.get(), newAuthRepositoryProvider.get());
  }

  public static TripViewModel_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<TripRepository> tripRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    return new TripViewModel_Factory(dataManagerProvider, tripRepositoryProvider, newAuthRepositoryProvider);
  }

  public static TripViewModel newInstance(DataManager dataManager, TripRepository mHomeRepository,
      NewAuthRepository newAuthRepository) {
    return new TripViewModel(dataManager, mHomeRepository, newAuthRepository);
  }
}
