/*
 * Builds MyProfileViewModel instances for Dagger from four providers, one for each constructor
 * dependency. get() asks every provider for a value on each call, so whether a dependency is
 * shared or fresh depends on how that provider is scoped, not on this class. create wraps the
 * providers in a new factory. newInstance calls the constructor directly with ready instances, so
 * code that already holds the dependencies can skip the providers.
 */
package com.dorvivia.fynch.ui.myprofile;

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
public final class MyProfileViewModel_Factory implements Factory<MyProfileViewModel> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<TripRepository> tripRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<NewAuthRepository> newAuthRepositoryProvider;

  public MyProfileViewModel_Factory(Provider<DataManager> dataManagerProvider,
      Provider<TripRepository> tripRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.newAuthRepositoryProvider = newAuthRepositoryProvider;
  }

  @Override
  public MyProfileViewModel get() {
    // Arguments follow the order of the constructor's parameters. A new dependency needs a
    // provider field, a constructor parameter here and an argument in both get and newInstance.
    return newInstance(dataManagerProvider.get(), tripRepositoryProvider.get(), authRepositoryProvider.get(), newAuthRepositoryProvider.get());
  }

  public static MyProfileViewModel_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<TripRepository> tripRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    return new MyProfileViewModel_Factory(dataManagerProvider, tripRepositoryProvider, authRepositoryProvider, newAuthRepositoryProvider);
  }

  public static MyProfileViewModel newInstance(DataManager dataManager,
      TripRepository tripRepository, AuthRepository authRepository,
      NewAuthRepository newAuthRepository) {
    return new MyProfileViewModel(dataManager, tripRepository, authRepository, newAuthRepository);
  }
}
