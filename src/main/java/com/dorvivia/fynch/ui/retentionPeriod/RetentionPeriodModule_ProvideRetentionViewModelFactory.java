/*
 * A Dagger factory that builds RetentionViewModel instances. It keeps the module and providers for
 * DataManager, AuthRepository and NewAuthRepository. get pulls one value from each provider and
 * passes them to provideRetentionViewModel, which calls the view model's constructor. The static
 * create builds the factory, and the static provideRetentionViewModel can also be called directly
 * with dependencies already in hand.
 */
package com.dorvivia.fynch.ui.retentionPeriod;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RetentionPeriodModule_ProvideRetentionViewModelFactory implements Factory<RetentionViewModel> {
  private final RetentionPeriodModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<NewAuthRepository> newAuthRepositoryProvider;

  public RetentionPeriodModule_ProvideRetentionViewModelFactory(RetentionPeriodModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.newAuthRepositoryProvider = newAuthRepositoryProvider;
  }

  @Override
  public RetentionViewModel get() {
    // Each call fetches fresh values from all three providers and returns a new view model. No
    // instance is cached at this level.
    return provideRetentionViewModel(module, dataManagerProvider.get(), authRepositoryProvider.get(), newAuthRepositoryProvider.get());
  }

  public static RetentionPeriodModule_ProvideRetentionViewModelFactory create(
      RetentionPeriodModule module, Provider<DataManager> dataManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    return new RetentionPeriodModule_ProvideRetentionViewModelFactory(module, dataManagerProvider, authRepositoryProvider, newAuthRepositoryProvider);
  }

  public static RetentionViewModel provideRetentionViewModel(RetentionPeriodModule instance,
      DataManager dataManager, AuthRepository authRepository,
      NewAuthRepository newAuthRepository) {
    // checkNotNullFromProvides throws a NullPointerException instead of returning null, but a
    // value from new is never null, so this check cannot fail here.
    return Preconditions.checkNotNullFromProvides(new RetentionViewModel(dataManager, authRepository, newAuthRepository));
  }
}
