/*
 * Fills a DashboardFragment's four injected fields from Dagger providers: the default KPI adapter,
 * the dashboard view model, and two adapters qualified by the names co2Adapter and
 * activityAdapter. The constructor, or create, only stores the providers. injectMembers then pulls
 * one value from each provider and hands it to a static setter that writes the fragment field
 * directly, so those fields must be visible from this package.
 */
package com.dorvivia.fynch.ui.dashboard.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;

@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  // Three providers share the PeriodicKpisDataAdapter type; only the @Named qualifiers on the
  // setters tell the co2 and activity adapters apart from the default one.
  private final Provider<PeriodicKpisDataAdapter> mPeriodicKpisAdapterProvider;

  private final Provider<DashboardViewModel> mDashboardViewModelProvider;

  private final Provider<PeriodicKpisDataAdapter> mCo2AdapterProvider;

  private final Provider<PeriodicKpisDataAdapter> mActivityAdapterProvider;

  public DashboardFragment_MembersInjector(
      Provider<PeriodicKpisDataAdapter> mPeriodicKpisAdapterProvider,
      Provider<DashboardViewModel> mDashboardViewModelProvider,
      Provider<PeriodicKpisDataAdapter> mCo2AdapterProvider,
      Provider<PeriodicKpisDataAdapter> mActivityAdapterProvider) {
    this.mPeriodicKpisAdapterProvider = mPeriodicKpisAdapterProvider;
    this.mDashboardViewModelProvider = mDashboardViewModelProvider;
    this.mCo2AdapterProvider = mCo2AdapterProvider;
    this.mActivityAdapterProvider = mActivityAdapterProvider;
  }

  public static MembersInjector<DashboardFragment> create(
      Provider<PeriodicKpisDataAdapter> mPeriodicKpisAdapterProvider,
      Provider<DashboardViewModel> mDashboardViewModelProvider,
      Provider<PeriodicKpisDataAdapter> mCo2AdapterProvider,
      Provider<PeriodicKpisDataAdapter> mActivityAdapterProvider) {
    return new DashboardFragment_MembersInjector(mPeriodicKpisAdapterProvider, mDashboardViewModelProvider, mCo2AdapterProvider, mActivityAdapterProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    // Each get() runs at injection time, so every injection receives whatever the provider yields
    // then; fields are set in this order.
    injectMPeriodicKpisAdapter(instance, mPeriodicKpisAdapterProvider.get());
    injectMDashboardViewModel(instance, mDashboardViewModelProvider.get());
    injectMCo2Adapter(instance, mCo2AdapterProvider.get());
    injectMActivityAdapter(instance, mActivityAdapterProvider.get());
  }

  @InjectedFieldSignature("com.dorvivia.fynch.ui.dashboard.fragment.DashboardFragment.mPeriodicKpisAdapter")
  public static void injectMPeriodicKpisAdapter(DashboardFragment instance,
      PeriodicKpisDataAdapter mPeriodicKpisAdapter) {
    instance.periodicKpiAdapter = mPeriodicKpisAdapter;
  }

  @InjectedFieldSignature("com.dorvivia.fynch.ui.dashboard.fragment.DashboardFragment.mDashboardViewModel")
  public static void injectMDashboardViewModel(DashboardFragment instance,
      DashboardViewModel mDashboardViewModel) {
    instance.viewModel = mDashboardViewModel;
  }

  // Because all three adapters share one type, swapping provider arguments in create would compile
  // but put the wrong list adapter in this field.
  @Named("co2Adapter")
  @InjectedFieldSignature("com.dorvivia.fynch.ui.dashboard.fragment.DashboardFragment.mCo2Adapter")
  public static void injectMCo2Adapter(DashboardFragment instance,
      PeriodicKpisDataAdapter mCo2Adapter) {
    instance.co2KpiAdapter = mCo2Adapter;
  }

  @Named("activityAdapter")
  @InjectedFieldSignature("com.dorvivia.fynch.ui.dashboard.fragment.DashboardFragment.mActivityAdapter")
  public static void injectMActivityAdapter(DashboardFragment instance,
      PeriodicKpisDataAdapter mActivityAdapter) {
    instance.activityKpiAdapter = mActivityAdapter;
  }
}
