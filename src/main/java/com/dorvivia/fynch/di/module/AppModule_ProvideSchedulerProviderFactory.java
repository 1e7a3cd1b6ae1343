/*
 * Dagger Factory for SchedulerProvider, obtained from AppModule.provideSchedulerProvider with no
 * other inputs. Like the preference-name factory, it carries no scope in its metadata.
 */
package com.dorvivia.fynch.di.module;

import com.dorvivia.fynch.utils.rx.SchedulerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final AppModule module;

  public AppModule_ProvideSchedulerProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return provideSchedulerProvider(module);
  }

  public static AppModule_ProvideSchedulerProviderFactory create(AppModule module) {
    return new AppModule_ProvideSchedulerProviderFactory(module);
  }

  public static SchedulerProvider provideSchedulerProvider(AppModule instance) {
    // Each call returns whatever the module method returns at that moment, checked for null.
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulerProvider());
  }
}
