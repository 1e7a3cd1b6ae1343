package com.dorvivia.fynch.ui.splash;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.repository.AuthRepository;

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
public final class SplashActivityModule_ProvideSplashViewModelFactory implements Factory<SplashViewModel> {
  private final SplashActivityModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public SplashActivityModule_ProvideSplashViewModelFactory(SplashActivityModule module,
      Provider<DataManager> dataManagerProvider, Provider<AuthRepository> authRepositoryProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    return provideSplashViewModel(module, dataManagerProvider.get(), authRepositoryProvider.get());
  }

  public static SplashActivityModule_ProvideSplashViewModelFactory create(
      SplashActivityModule module, Provider<DataManager> dataManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new SplashActivityModule_ProvideSplashViewModelFactory(module, dataManagerProvider, authRepositoryProvider);
  }

  public static SplashViewModel provideSplashViewModel(SplashActivityModule instance,
      DataManager dataManager, AuthRepository authRepository) {
    return Preconditions.checkNotNullFromProvides(new SplashViewModel(dataManager, authRepository));
  }
}
