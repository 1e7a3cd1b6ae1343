/*
 * Dagger Factory for the ApiService binding. The OkHttpClient from its provider goes to
 * AppModule.provideGithubService, and the result is null-checked before it is returned.
 */
package com.dorvivia.fynch.di.module;

import com.dorvivia.fynch.data.remote.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideGithubServiceFactory implements Factory<ApiService> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideGithubServiceFactory(AppModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ApiService get() {
    // Each call asks okHttpClientProvider for a client and calls the module method again; this
    // class keeps no result.
    return provideGithubService(module, okHttpClientProvider.get());
  }

  public static AppModule_ProvideGithubServiceFactory create(AppModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideGithubServiceFactory(module, okHttpClientProvider);
  }

  /**
   * The client parameter is marked Nullable and passed straight through. Only the returned
   * ApiService is checked, and a null one throws a NullPointerException.
   */
  public static ApiService provideGithubService(AppModule instance,
      @Nullable OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideGithubService(okHttpClient));
  }
}
