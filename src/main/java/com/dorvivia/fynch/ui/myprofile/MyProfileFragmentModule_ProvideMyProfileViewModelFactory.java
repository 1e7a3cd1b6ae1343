/*
 * Supplies MyProfileViewModel to the dependency graph. get() pulls a DataManager, TripRepository,
 * AuthRepository and NewAuthRepository from the stored providers and passes them, with the module,
 * to the static provideMyProfileViewModel, which builds the view model and runs the non-null
 * check. The static create() and provideMyProfileViewModel let callers either keep a factory or
 * build one view model from values already in hand.
 */
package com.dorvivia.fynch.ui.myprofile;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.repository.AuthRepository;
import com.dorvivia.fynch.data.repository.NewAuthRepository;
import com.dorvivia.fynch.data.repository.TripRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Each get() constructs a new MyProfileViewModel. No instance is cached here, so two calls never
 * return the same object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyProfileFragmentModule_ProvideMyProfileViewModelFactory implements Factory<MyProfileViewModel> {
  // Stored only to be forwarded to provideMyProfileViewModel on each get().
  private final MyProfileFragmentModule module;

  // Each provider decides for itself whether its get() returns a shared or a new instance; this
  // factory only forwards what it receives.
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<TripRepository> tripRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<NewAuthRepository> newAuthRepositoryProvider;

  // All four providers are only read inside get(), so a null provider fails there and not at
  // construction.
  public MyProfileFragmentModule_ProvideMyProfileViewModelFactory(MyProfileFragmentModule module,
      Provider<DataManager> dataManagerProvider, Provider<TripRepository> tripRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.newAuthRepositoryProvider = newAuthRepositoryProvider;
  }

  @Override
  public MyProfileViewModel get() {
    // Dependencies are fetched from their providers on every call, in constructor order.
    return provideMyProfileViewModel(module, dataManagerProvider.get(), tripRepositoryProvider.get(), authRepositoryProvider.get(), newAuthRepositoryProvider.get());
  }

  // Same as calling the constructor: it does no checks and stores the arguments as given.
  public static MyProfileFragmentModule_ProvideMyProfileViewModelFactory create(
      MyProfileFragmentModule module, Provider<DataManager> dataManagerProvider,
      Provider<TripRepository> tripRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    return new MyProfileFragmentModule_ProvideMyProfileViewModelFactory(module, dataManagerProvider, tripRepositoryProvider, authRepositoryProvider, newAuthRepositoryProvider);
  }

  // Public and static, so a caller already holding the four dependencies can skip the factory and
  // still get the same kind of fresh view model as get() returns.
  public static MyProfileViewModel provideMyProfileViewModel(MyProfileFragmentModule module,
      DataManager dataManager, TripRepository tripRepository, AuthRepository authRepository,
      NewAuthRepository newAuthRepository) {
    // Throws if the provided value is null. A fresh constructor call never yields null, so this
    // check always passes.
    return Preconditions.checkNotNullFromProvides(new MyProfileViewModel(dataManager, tripRepository, authRepository, newAuthRepository));
  }
}
