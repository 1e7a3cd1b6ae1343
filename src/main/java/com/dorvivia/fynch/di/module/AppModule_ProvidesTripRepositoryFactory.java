/*
 * Dagger factory for TripRepository. get takes an ApiService and then a NewApiService from their
 * providers and hands both to AppModule.providesTripRepository. The component builds this factory
 * through create. The static providesTripRepository lets generated code call the module method
 * without a factory instance.
 */
package com.dorvivia.fynch.di.module;

import com.dorvivia.fynch.data.remote.ApiService;
import com.dorvivia.fynch.data.remote.NewApiService;
import com.dorvivia.fynch.data.repository.TripRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesTripRepositoryFactory implements Factory<TripRepository> {
  private final AppModule module;

  private final Provider<ApiService> githubAPIProvider;

  private final Provider<NewApiService> newApiServiceProvider;

  public AppModule_ProvidesTripRepositoryFactory(AppModule module,
      Provider<ApiService> githubAPIProvider, Provider<NewApiService> newApiServiceProvider) {
    this.module = module;
    this.githubAPIProvider = githubAPIProvider;
    this.newApiServiceProvider = newApiServiceProvider;
  }

  @Override
  public TripRepository get() {
    // Each get asks both providers afresh; the component's wrapper keeps the singleton, not this
    // factory.
    return providesTripRepository(module, githubAPIProvider.get(), newApiServiceProvider.get());
  }

  public static AppModule_ProvidesTripRepositoryFactory create(AppModule module,
      Provider<ApiService> githubAPIProvider, Provider<NewApiService> newApiServiceProvider) {
    return new AppModule_ProvidesTripRepositoryFactory(module, githubAPIProvider, newApiServiceProvider);
  }

  public static TripRepository providesTripRepository(AppModule instance,
      @Nullable ApiService githubAPI, @Nullable NewApiService newApiService) {
    // A null from the module method fails here, with a NullPointerException, rather than later in
    // a consumer.
    return Preconditions.checkNotNullFromProvides(instance.providesTripRepository(githubAPI, newApiService));
  }
}
