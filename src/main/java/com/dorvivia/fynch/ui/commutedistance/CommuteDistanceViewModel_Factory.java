/*
 * Dagger factory that builds CommuteDistanceViewModel through its @Inject constructor. On each
 * call, get() reads the data manager and both repositories from their providers and passes them to
 * newInstance, so every call returns a new view model. Unlike the activity module's factory, it
 * wraps the constructor call in no null check.
 */
package com.dorvivia.fynch.ui.commutedistance;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.repository.AuthRepository;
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
public final class CommuteDistanceViewModel_Factory implements Factory<CommuteDistanceViewModel> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<NewAuthRepository> newAuthRepositoryProvider;

  public CommuteDistanceViewModel_Factory(Provider<DataManager> dataManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.newAuthRepositoryProvider = newAuthRepositoryProvider;
  }

  @Override
  public CommuteDistanceViewModel get() {
    // Provider order matches the constructor's parameters: data manager, auth repository, then
    // new-auth repository.
    return newInstance(dataManagerProvider.get(), authRepositoryProvider.get(), newAuthRepositoryProvider.get());
  }

  // create only stores the providers, and nothing is read from them until get() runs.
  public static CommuteDistanceViewModel_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    return new CommuteDistanceViewModel_Factory(dataManagerProvider, authRepositoryProvider, newAuthRepositoryProvider);
  }

  public static CommuteDistanceViewModel newInstance(DataManager dataManager,
      AuthRepository authRepository, NewAuthRepository newAuthRepository) {
    return new CommuteDistanceViewModel(dataManager, authRepository, newAuthRepository);
  }
}
