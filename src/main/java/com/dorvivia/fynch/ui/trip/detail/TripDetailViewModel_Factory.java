/*
 * Creates TripDetailViewModel instances for dependency injection from three providers of its
 * constructor arguments. get() asks each provider for its value at call time and passes them, in
 * constructor order, to newInstance, which calls the constructor. create wraps the given providers
 * in a new factory.
 */
package com.dorvivia.fynch.ui.trip.detail;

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
public final class TripDetailViewModel_Factory implements Factory<TripDetailViewModel> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<TripRepository> tripRepositoryProvider;

  private final Provider<NewAuthRepository> newAuthRepositoryProvider;

  public TripDetailViewModel_Factory(Provider<DataManager> dataManagerProvider,
      Provider<TripRepository> tripRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.newAuthRepositoryProvider = newAuthRepositoryProvider;
  }

  @Override
  public TripDetailViewModel get() {
    // Each call builds a new view model. The providers are read now, not when the factory is made.
    return newInstance(dataManagerProvider.get(), tripRepositoryProvider.get(), newAuthRepositoryProvider.get());
  }

  public static TripDetailViewModel_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<TripRepository> tripRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    return new TripDetailViewModel_Factory(dataManagerProvider, tripRepositoryProvider, newAuthRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies construct the view model without going
   * through providers.
   */
  public static TripDetailViewModel newInstance(DataManager dataManager,
      TripRepository tripRepository, NewAuthRepository newAuthRepository) {
    return new TripDetailViewModel(dataManager, tripRepository, newAuthRepository);
  }
}
