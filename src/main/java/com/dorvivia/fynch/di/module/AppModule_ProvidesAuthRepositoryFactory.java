/*
 * Dagger Factory for AuthRepository, which AppModule.providesAuthRepository builds from the
 * ApiService its provider yields. Its only dependency is that ApiService provider.
 */
package com.dorvivia.fynch.di.module;

import com.dorvivia.fynch.data.remote.ApiService;
import com.dorvivia.fynch.data.repository.AuthRepository;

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
public final class AppModule_ProvidesAuthRepositoryFactory implements Factory<AuthRepository> {
  private final AppModule module;

  private final Provider<ApiService> githubAPIProvider;

  public AppModule_ProvidesAuthRepositoryFactory(AppModule module,
      Provider<ApiService> githubAPIProvider) {
    this.module = module;
    this.githubAPIProvider = githubAPIProvider;
  }

  @Override
  public AuthRepository get() {
    // Reads githubAPIProvider on each call and passes the service on to the module.
    return providesAuthRepository(module, githubAPIProvider.get());
  }

  public static AppModule_ProvidesAuthRepositoryFactory create(AppModule module,
      Provider<ApiService> githubAPIProvider) {
    return new AppModule_ProvidesAuthRepositoryFactory(module, githubAPIProvider);
  }

  /**
   * githubAPI is annotated Nullable and forwarded as is; only the repository result is
   * null-checked.
   */
  public static AuthRepository providesAuthRepository(AppModule instance,
      @Nullable ApiService githubAPI) {
    return Preconditions.checkNotNullFromProvides(instance.providesAuthRepository(githubAPI));
  }
}
