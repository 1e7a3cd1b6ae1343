/*
 * Dagger members injector that fills the injected fields of a CommuteDistanceActivity.
 * injectMembers pulls one value from each of two providers, view model first and adapter second,
 * and passes each to its static inject method. The static methods can also be called on their own
 * with ready-made values.
 */
package com.dorvivia.fynch.ui.commutedistance;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommuteDistanceActivity_MembersInjector implements MembersInjector<CommuteDistanceActivity> {
  private final Provider<CommuteDistanceViewModel> mCommuteDistanceViewModelProvider;

  private final Provider<CommuteDistanceDataAdapter> mCommuteDistanceAdapterProvider;

  public CommuteDistanceActivity_MembersInjector(
      Provider<CommuteDistanceViewModel> mCommuteDistanceViewModelProvider,
      Provider<CommuteDistanceDataAdapter> mCommuteDistanceAdapterProvider) {
    this.mCommuteDistanceViewModelProvider = mCommuteDistanceViewModelProvider;
    this.mCommuteDistanceAdapterProvider = mCommuteDistanceAdapterProvider;
  }

  public static MembersInjector<CommuteDistanceActivity> create(
      Provider<CommuteDistanceViewModel> mCommuteDistanceViewModelProvider,
      Provider<CommuteDistanceDataAdapter> mCommuteDistanceAdapterProvider) {
    return new CommuteDistanceActivity_MembersInjector(mCommuteDistanceViewModelProvider, mCommuteDistanceAdapterProvider);
  }

  @Override
  public void injectMembers(CommuteDistanceActivity instance) {
    injectMCommuteDistanceViewModel(instance, mCommuteDistanceViewModelProvider.get());
    injectMCommuteDistanceAdapter(instance, mCommuteDistanceAdapterProvider.get());
  }

  @InjectedFieldSignature("com.dorvivia.fynch.ui.commutedistance.CommuteDistanceActivity.mCommuteDistanceViewModel")
  public static void injectMCommuteDistanceViewModel(CommuteDistanceActivity instance,
      CommuteDistanceViewModel mCommuteDistanceViewModel) {
    // Writes straight to the activity's viewModel field, so that field must stay accessible from
    // this package.
    instance.viewModel = mCommuteDistanceViewModel;
  }

  @InjectedFieldSignature("com.dorvivia.fynch.ui.commutedistance.CommuteDistanceActivity.mCommuteDistanceAdapter")
  public static void injectMCommuteDistanceAdapter(CommuteDistanceActivity instance,
      CommuteDistanceDataAdapter mCommuteDistanceAdapter) {
  }
}
