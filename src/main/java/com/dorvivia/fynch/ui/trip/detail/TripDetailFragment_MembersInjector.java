/*
 * Members injector for TripDetailFragment that sets its one @Inject field, mTripDetailViewModel,
 * taking a value from the provider on each injectMembers call, so each injection can receive a
 * different instance.
 */
package com.dorvivia.fynch.ui.trip.detail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
})
public final class TripDetailFragment_MembersInjector implements MembersInjector<TripDetailFragment> {
  private final Provider<TripDetailViewModel> mTripDetailViewModelProvider;

  public TripDetailFragment_MembersInjector(
      Provider<TripDetailViewModel> mTripDetailViewModelProvider) {
    this.mTripDetailViewModelProvider = mTripDetailViewModelProvider;
  }

  public static MembersInjector<TripDetailFragment> create(
      Provider<TripDetailViewModel> mTripDetailViewModelProvider) {
    return new TripDetailFragment_MembersInjector(mTripDetailViewModelProvider);
  }

  @Override
  public void injectMembers(TripDetailFragment instance) {
    injectMTripDetailViewModel(instance, mTripDetailViewModelProvider.get());
  }

  @InjectedFieldSignature("com.dorvivia.fynch.ui.trip.detail.TripDetailFragment.mTripDetailViewModel")
  public static void injectMTripDetailViewModel(TripDetailFragment instance,
      TripDetailViewModel mTripDetailViewModel) {
    // Plain field assignment, so mTripDetailViewModel must stay accessible from this package; the
    // static method lets other injection code set the field without an injector instance.
    instance.mTripDetailViewModel = mTripDetailViewModel;
  }
}
