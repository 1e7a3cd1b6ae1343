/*
 * Builds SettingsViewModel instances from four providers, one for each constructor argument. The
 * static create method wraps the providers in a factory. Each get call then pulls a value from
 * every provider and hands them to newInstance, which calls the view-model constructor. Only the
 * providers are held, so no dependency is fetched until get runs.
 */
package com.dorvivia.fynch.ui.myprofile.settings;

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
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * The four providers are kept in the same order as the SettingsViewModel constructor arguments,
   * and get reads them in that order.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<TripRepository> tripRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<NewAuthRepository> newAuthRepositoryProvider;

  public SettingsViewModel_Factory(Provider<DataManager> dataManagerProvider,
      Provider<TripRepository> tripRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.newAuthRepositoryProvider = newAuthRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Each call constructs a new SettingsViewModel from whatever the four providers return at that
    // moment.
    return newInstance(dataManagerProvider.get(), tripRepositoryProvider.get(), authRepositoryProvider.get(), newAuthRepositoryProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<TripRepository> tripRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    return new SettingsViewModel_Factory(dataManagerProvider, tripRepositoryProvider, authRepositoryProvider, newAuthRepositoryProvider);
  }

  /**
   * Static, so the view model can be built without a factory when the four dependencies are
   * already at hand.
   */
  public static SettingsViewModel newInstance(DataManager dataManager,
      TripRepository tripRepository, AuthRepository authRepository,
      NewAuthRepository newAuthRepository) {
    return new SettingsViewModel(dataManager, tripRepository, authRepository, newAuthRepository);
  }
}
