/*
 * Dagger Factory for the Context binding, which delegates to AppModule.provideContext with the
 * Application taken from its provider. get reads the provider and calls the static provideContext
 * on every call, with no caching. create is the static way to build the factory.
 */
package com.dorvivia.fynch.di.module;

import android.app.Application;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideContextFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, applicationProvider.get());
  }

  public static AppModule_ProvideContextFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context provideContext(AppModule instance, Application application) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null Context never reaches injection.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
  }
}
