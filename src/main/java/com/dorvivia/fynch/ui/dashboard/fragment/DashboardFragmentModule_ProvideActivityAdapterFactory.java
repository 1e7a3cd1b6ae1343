/*
 * Backs the "activityAdapter" binding. get() forwards to the static provideActivityAdapter, which
 * builds a new adapter over a new empty ArrayList without touching the module instance it
 * receives. There is no scope, so each get() returns a distinct adapter, and create() only wraps
 * the module.
 */
package com.dorvivia.fynch.ui.dashboard.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.ArrayList;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardFragmentModule_ProvideActivityAdapterFactory implements Factory<PeriodicKpisDataAdapter> {
  private final DashboardFragmentModule module;

  public DashboardFragmentModule_ProvideActivityAdapterFactory(DashboardFragmentModule module) {
    this.module = module;
  }

  @Override
  public PeriodicKpisDataAdapter get() {
    return provideActivityAdapter(module);
  }

  public static DashboardFragmentModule_ProvideActivityAdapterFactory create(
      DashboardFragmentModule module) {
    return new DashboardFragmentModule_ProvideActivityAdapterFactory(module);
  }

  public static PeriodicKpisDataAdapter provideActivityAdapter(DashboardFragmentModule instance) {
    // checkNotNullFromProvides throws if the provided value is null; a freshly constructed adapter
    // always passes this check.
    return Preconditions.checkNotNullFromProvides(new PeriodicKpisDataAdapter(new ArrayList<>()));
  }
}
