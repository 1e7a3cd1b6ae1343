/*
 * Dagger factory that builds MainViewModel through MainActivityModule's provision path, using a
 * DataManager and a NewAuthRepository taken from its providers. get resolves both providers on
 * every call and passes them to the static provideMainViewModel. Each call therefore yields a new
 * view model, unless the providers themselves cache their values.
 */
package com.dorvivia.fynch.ui.dashboard;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.repository.NewAuthRepository;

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
    "rawtypes"
})
public final class MainActivityModule_ProvideMainViewModelFactory implements Factory<MainViewModel> {
  private final MainActivityModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<NewAuthRepository> newAuthRepositoryProvider;

  public MainActivityModule_ProvideMainViewModelFactory(MainActivityModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.newAuthRepositoryProvider = newAuthRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    return provideMainViewModel(module, dataManagerProvider.get(), newAuthRepositoryProvider.get());
  }

  // Static alias for the constructor; it stores the providers without resolving them.
  public static MainActivityModule_ProvideMainViewModelFactory create(MainActivityModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    return new MainActivityModule_ProvideMainViewModelFactory(module, dataManagerProvider, newAuthRepositoryProvider);
  }

  public static MainViewModel provideMainViewModel(MainActivityModule instance,
      DataManager dataManager, NewAuthRepository newAuthRepository) {
    // Passes the newly built view model through Dagger's null check for provision methods, which
    // throws if a provision yields null.
    return Preconditions.checkNotNullFromProvides(new MainViewModel(dataManager, newAuthRepository));
  }
}
