/*
 * Builds MapsViewModel instances for the dependency graph. get() pulls a DataManager and an
 * AuthRepository from the two stored providers and hands them to newInstance, which calls the
 * constructor. create wires a factory from the two providers. newInstance lets callers that
 * already hold both dependencies skip the providers.
 */
package com.dorvivia.fynch.ui.trip.map;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.repository.AuthRepository;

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
public final class MapsViewModel_Factory implements Factory<MapsViewModel> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public MapsViewModel_Factory(Provider<DataManager> dataManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public MapsViewModel get() {
    // Both providers are asked again on every call, so whether the dependencies are shared depends
    // on how those providers are scoped. The view model itself is always constructed fresh.
    return newInstance(dataManagerProvider.get(), authRepositoryProvider.get());
  }

  public static MapsViewModel_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new MapsViewModel_Factory(dataManagerProvider, authRepositoryProvider);
  }

  public static MapsViewModel newInstance(DataManager dataManager, AuthRepository authRepository) {
    return new MapsViewModel(dataManager, authRepository);
  }
}
