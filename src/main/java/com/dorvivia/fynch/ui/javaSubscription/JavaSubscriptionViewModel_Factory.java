/*
 * Builds JavaSubscriptionViewModel instances for Dagger. The factory keeps one provider per
 * constructor argument; each get() asks all three for a value and passes them to newInstance,
 * which calls the constructor. create is the static way to build the factory from providers, and
 * newInstance can also be called directly with ready values.
 */
package com.dorvivia.fynch.ui.javaSubscription;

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
public final class JavaSubscriptionViewModel_Factory implements Factory<JavaSubscriptionViewModel> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<NewAuthRepository> newAuthRepositoryProvider;

  public JavaSubscriptionViewModel_Factory(Provider<DataManager> dataManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.newAuthRepositoryProvider = newAuthRepositoryProvider;
  }

  @Override
  public JavaSubscriptionViewModel get() {
    // Values are taken in constructor order. Every call builds a new view model, so any reuse
    // across calls is decided by whoever holds this factory.
    return newInstance(dataManagerProvider.get(), authRepositoryProvider.get(), newAuthRepositoryProvider.get());
  }

  public static JavaSubscriptionViewModel_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    return new JavaSubscriptionViewModel_Factory(dataManagerProvider, authRepositoryProvider, newAuthRepositoryProvider);
  }

  /**
   * Plain constructor call with no null checks, so null dependencies pass straight into the view
   * model.
   */
  public static JavaSubscriptionViewModel newInstance(DataManager dataManager,
      AuthRepository authRepository, NewAuthRepository newAuthRepository) {
    return new JavaSubscriptionViewModel(dataManager, authRepository, newAuthRepository);
  }
}
