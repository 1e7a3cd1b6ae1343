/*
 * Dagger members injector that fills a TripAddFragment's view model from a provider. injectMembers
 * fetches one value and hands it to the static helper, which writes it into the fragment.
 */
package com.dorvivia.fynch.ui.trip.add;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("deprecation")
public final class TripAddFragment_MembersInjector implements MembersInjector<TripAddFragment> {
  private final Provider<TripAddViewModel> mTripAddViewModelProvider;

  public TripAddFragment_MembersInjector(Provider<TripAddViewModel> mTripAddViewModelProvider) {
    this.mTripAddViewModelProvider = mTripAddViewModelProvider;
  }

  public static MembersInjector<TripAddFragment> create(
      Provider<TripAddViewModel> mTripAddViewModelProvider) {
    return new TripAddFragment_MembersInjector(mTripAddViewModelProvider);
  }

  @Override
  public void injectMembers(TripAddFragment instance) {
    // The provider is queried on every injection, so injecting the same fragment twice may store a
    // different object.
    injectMTripAddViewModel(instance, mTripAddViewModelProvider.get());
  }

  @InjectedFieldSignature("com.dorvivia.fynch.ui.trip.add.TripAddFragment.mTripAddViewModel")
  public static void injectMTripAddViewModel(TripAddFragment instance,
      TripAddViewModel mTripAddViewModel) {
    // Writes the fragment's viewModel field directly, so that field must be non-private and
    // reachable from this package.
    instance.viewModel = mTripAddViewModel;
  }
}
