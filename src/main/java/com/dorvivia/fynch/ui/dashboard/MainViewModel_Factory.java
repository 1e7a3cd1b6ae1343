/*
 * Factory that Dagger uses to build MainViewModel through its @Inject constructor. get resolves
 * the DataManager and NewAuthRepository providers on each call and hands them to newInstance, so
 * every call makes a new view model. create only stores the providers, and they are not resolved
 * until get is called.
 */
package com.dorvivia.fynch.ui.dashboard;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.repository.NewAuthRepository;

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
    "rawtypes"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<NewAuthRepository> newAuthRepositoryProvider;

  public MainViewModel_Factory(Provider<DataManager> dataManagerProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.newAuthRepositoryProvider = newAuthRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(dataManagerProvider.get(), newAuthRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    return new MainViewModel_Factory(dataManagerProvider, newAuthRepositoryProvider);
  }

  // Calls the constructor directly, without the null check the module path applies, because a
  // constructor cannot return null.
  public static MainViewModel newInstance(DataManager dataManager,
      NewAuthRepository newAuthRepository) {
    return new MainViewModel(dataManager, newAuthRepository);
  }
}
