/*
 * Dagger factory for the Hilt-managed TripAddViewModel. It holds providers for the three
 * constructor dependencies and, on each get(), resolves them and calls the constructor through
 * newInstance. create builds the factory, and newInstance lets generated code construct the view
 * model from dependencies it already has.
 */
package com.dorvivia.fynch.ui.trip.add;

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
@SuppressWarnings("deprecation")
public final class TripAddViewModel_Factory implements Factory<TripAddViewModel> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<TripRepository> tripRepositoryProvider;

  private final Provider<NewAuthRepository> newAuthRepositoryProvider;

  public TripAddViewModel_Factory(Provider<DataManager> dataManagerProvider,
      Provider<TripRepository> tripRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.newAuthRepositoryProvider = newAuthRepositoryProvider;
  }

  @Override
  public TripAddViewModel get() {
    // Dependencies are resolved at call time, so each get() yields a separate view model built
    // from whatever the providers currently return.
    return newInstance(dataManagerProvider.get(), tripRepositoryProvider.get(), newAuthRepositoryProvider.get());
  }

  public static TripAddViewModel_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<TripRepository> tripRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    return new TripAddViewModel_Factory(dataManagerProvider, tripRepositoryProvider, newAuthRepositoryProvider);
  }

  public static TripAddViewModel newInstance(DataManager dataManager,
      TripRepository mTripRepository, NewAuthRepository mNewAuthRepository) {
    return new TripAddViewModel(dataManager, mTripRepository, mNewAuthRepository);
  }
}
