/*
 * Dagger Factory that builds the OkHttpClient binding by passing the Application from its provider
 * into AppModule.provideOkHttpClient. The ApiService and NewApiService factories each take an
 * OkHttpClient provider, and this factory yields that type.
 */
package com.dorvivia.fynch.di.module;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideOkHttpClientFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient get() {
    // Calls the module method afresh on every get; this class keeps nothing between calls.
    return provideOkHttpClient(module, applicationProvider.get());
  }

  public static AppModule_ProvideOkHttpClientFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideOkHttpClientFactory(module, applicationProvider);
  }

  public static OkHttpClient provideOkHttpClient(AppModule instance, Application application) {
    // A null client from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(application));
  }
}
