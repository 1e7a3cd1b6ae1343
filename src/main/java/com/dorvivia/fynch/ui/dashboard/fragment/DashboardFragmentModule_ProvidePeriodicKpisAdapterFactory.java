/*
 * Supplies a PeriodicKpisDataAdapter with no qualifier in its metadata, matching an unqualified
 * request for that type. Each get() creates a new adapter over a new empty list and ignores the
 * module instance passed through create().
 */
package com.dorvivia.fynch.ui.dashboard.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.ArrayList;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardFragmentModule_ProvidePeriodicKpisAdapterFactory implements Factory<PeriodicKpisDataAdapter> {
  private final DashboardFragmentModule module;

  public DashboardFragmentModule_ProvidePeriodicKpisAdapterFactory(DashboardFragmentModule module) {
    this.module = module;
  }

  @Override
  public PeriodicKpisDataAdapter get() {
    return providePeriodicKpisAdapter(module);
  }

  public static DashboardFragmentModule_ProvidePeriodicKpisAdapterFactory create(
      DashboardFragmentModule module) {
    return new DashboardFragmentModule_ProvidePeriodicKpisAdapterFactory(module);
  }

  public static PeriodicKpisDataAdapter providePeriodicKpisAdapter(DashboardFragmentModule instance) {
    // The not-null check always passes, because the value is a newly constructed adapter.
    return Preconditions.checkNotNullFromProvides(new PeriodicKpisDataAdapter(new ArrayList<>()));
  }
}
