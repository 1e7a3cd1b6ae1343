/*
 * Dagger factory that builds a CommuteDistanceViewModel for the activity module. Each get() call
 * asks the three providers for a data manager, an auth repository and a new-auth repository. It
 * then hands them to the static method named CommuteDistanceActivityModule, which constructs the
 * view model and null-checks it. create() only stores the providers, and nothing is built until
 * get() runs.
 */
package com.dorvivia.fynch.ui.commutedistance;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.repository.AuthRepository;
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
public final class CommuteDistanceActivityModule_CommuteDistanceActivityModuleFactory implements Factory<CommuteDistanceViewModel> {
  private final CommuteDistanceActivityModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<NewAuthRepository> newAuthRepositoryProvider;

  public CommuteDistanceActivityModule_CommuteDistanceActivityModuleFactory(
      CommuteDistanceActivityModule module, Provider<DataManager> dataManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.newAuthRepositoryProvider = newAuthRepositoryProvider;
  }

  @Override
  public CommuteDistanceViewModel get() {
    // Providers are read on every call, so each get() yields a new view model built from whatever
    // the providers return at that moment.
    return CommuteDistanceActivityModule(module, dataManagerProvider.get(), authRepositoryProvider.get(), newAuthRepositoryProvider.get());
  }

  public static CommuteDistanceActivityModule_CommuteDistanceActivityModuleFactory create(
      CommuteDistanceActivityModule module, Provider<DataManager> dataManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    return new CommuteDistanceActivityModule_CommuteDistanceActivityModuleFactory(module, dataManagerProvider, authRepositoryProvider, newAuthRepositoryProvider);
  }

  public static CommuteDistanceViewModel CommuteDistanceActivityModule(
      CommuteDistanceActivityModule instance, DataManager dataManager,
      AuthRepository authRepository, NewAuthRepository newAuthRepository) {
    // checkNotNullFromProvides throws a NullPointerException on null, but a freshly constructed
    // object is never null, so this check always passes here.
    return Preconditions.checkNotNullFromProvides(new CommuteDistanceViewModel(dataManager, authRepository, newAuthRepository));
  }
}
