/*
 * Dagger Factory for a String qualified with PreferenceInfo, taken from
 * AppModule.providePreferenceName. Its scope metadata names no scope, unlike the Singleton-scoped
 * factories beside it.
 */
package com.dorvivia.fynch.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.dorvivia.fynch.di.PreferenceInfo")
@DaggerGenerated
public final class AppModule_ProvidePreferenceNameFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvidePreferenceNameFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providePreferenceName(module);
  }

  public static AppModule_ProvidePreferenceNameFactory create(AppModule module) {
    return new AppModule_ProvidePreferenceNameFactory(module);
  }

  public static String providePreferenceName(AppModule instance) {
    // A null from the module method throws rather than injecting a null name.
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceName());
  }
}
