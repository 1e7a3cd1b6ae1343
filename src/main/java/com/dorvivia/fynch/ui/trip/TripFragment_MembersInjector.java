/*
 * Dagger members injector that fills TripFragment's viewModel and tripAdapter fields. The
 * constructor, or create, stores one provider per field. injectMembers takes a value from each
 * provider and assigns it through the static setters, view model first, then adapter.
 */
package com.dorvivia.fynch.ui.trip;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TripFragment_MembersInjector implements MembersInjector<TripFragment> {
  private final Provider<TripViewModel> mTripViewModelProvider;

  private final Provider<TripDataAdapter> mTripAdapterProvider;

  public TripFragment_MembersInjector(Provider<TripViewModel> mTripViewModelProvider,
      Provider<TripDataAdapter> mTripAdapterProvider) {
    this.mTripViewModelProvider = mTripViewModelProvider;
    this.mTripAdapterProvider = mTripAdapterProvider;
  }

  public static MembersInjector<TripFragment> create(Provider<TripViewModel> mTripViewModelProvider,
      Provider<TripDataAdapter> mTripAdapterProvider) {
    return new TripFragment_MembersInjector(mTripViewModelProvider, mTripAdapterProvider);
  }

  @Override
  public void injectMembers(TripFragment instance) {
    // The fields are assigned directly, so TripFragment must keep them non-private, and they stay
    // unset until injectMembers runs.
    injectMTripViewModel(instance, mTripViewModelProvider.get());
    injectMTripAdapter(instance, mTripAdapterProvider.get());
  }

  /**
   * The annotation records the target field, and the static form lets generated code set it
   * without an injector instance.
   */
  @InjectedFieldSignature("com.dorvivia.fynch.ui.trip.TripFragment.viewModel")
  public static void injectMTripViewModel(TripFragment instance, TripViewModel mTripViewModel) {
    instance.viewModel = mTripViewModel;
  }

  @InjectedFieldSignature("com.dorvivia.fynch.ui.trip.TripFragment.tripAdapter")
  public static void injectMTripAdapter(TripFragment instance, TripDataAdapter mTripAdapter) {
    instance.tripAdapter = mTripAdapter;
  }
}
