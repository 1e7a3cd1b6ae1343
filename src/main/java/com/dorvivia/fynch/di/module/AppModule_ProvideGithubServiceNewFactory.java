/*
 * Dagger Factory supplying NewApiService, which AppModule.provideGithubServiceNew builds from the
 * OkHttpClient its provider returns. It follows the same path as the ApiService factory but calls
 * a different module method.
 */
package com.dorvivia.fynch.di.module;

import com.dorvivia.fynch.data.remote.NewApiService;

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
public final class AppModule_ProvideGithubServiceNewFactory implements Factory<NewApiService> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideGithubServiceNewFactory(AppModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public NewApiService get() {
    // No caching: every call reads the provider and invokes the module method.
    return provideGithubServiceNew(module, okHttpClientProvider.get());
  }

  public static AppModule_ProvideGithubServiceNewFactory create(AppModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideGithubServiceNewFactory(module, okHttpClientProvider);
  }

  /**
   * okHttpClient may be null, as its annotation allows, and is forwarded unchecked. A null
   * NewApiService from the module makes checkNotNullFromProvides throw.
   */
  public static NewApiService provideGithubServiceNew(AppModule instance,
      @Nullable OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideGithubServiceNew(okHttpClient));
  }
}
