/*
 * Dagger factory for the NewAuthRepository binding. get asks the provider for a NewApiService,
 * passes it to AppModule.providesNewAuthRepository, and returns the result. The component enforces
 * the singleton scope named in the metadata by wrapping this factory, so the module method runs
 * only once.
 */
package com.dorvivia.fynch.di.module;

import com.dorvivia.fynch.data.remote.NewApiService;
import com.dorvivia.fynch.data.repository.NewAuthRepository;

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
public final class AppModule_ProvidesNewAuthRepositoryFactory implements Factory<NewAuthRepository> {
  private final AppModule module;

  private final Provider<NewApiService> githubAPIProvider;

  public AppModule_ProvidesNewAuthRepositoryFactory(AppModule module,
      Provider<NewApiService> githubAPIProvider) {
    this.module = module;
    this.githubAPIProvider = githubAPIProvider;
  }

  @Override
  public NewAuthRepository get() {
    return providesNewAuthRepository(module, githubAPIProvider.get());
  }

  public static AppModule_ProvidesNewAuthRepositoryFactory create(AppModule module,
      Provider<NewApiService> githubAPIProvider) {
    return new AppModule_ProvidesNewAuthRepositoryFactory(module, githubAPIProvider);
  }

  public static NewAuthRepository providesNewAuthRepository(AppModule instance,
      @Nullable NewApiService githubAPI) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // because the binding is not @Nullable even though its service argument is.
    return Preconditions.checkNotNullFromProvides(instance.providesNewAuthRepository(githubAPI));
  }
}
