/*
 * Fills the injected field of MapFullScreenFragment. injectMembers takes a view model from the
 * stored provider and passes it to injectMMapFullScreenViewModel, which assigns it to the public
 * mMapFullScreenViewModel field. The static setter also lets callers inject a view model they
 * already hold.
 */
package com.dorvivia.fynch.ui.trip.mapfullscreen;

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
    "KotlinInternalInJava"
})
public final class MapFullScreenFragment_MembersInjector implements MembersInjector<MapFullScreenFragment> {
  private final Provider<MapFullScreenViewModel> mMapFullScreenViewModelProvider;

  public MapFullScreenFragment_MembersInjector(
      Provider<MapFullScreenViewModel> mMapFullScreenViewModelProvider) {
    this.mMapFullScreenViewModelProvider = mMapFullScreenViewModelProvider;
  }

  public static MembersInjector<MapFullScreenFragment> create(
      Provider<MapFullScreenViewModel> mMapFullScreenViewModelProvider) {
    return new MapFullScreenFragment_MembersInjector(mMapFullScreenViewModelProvider);
  }

  @Override
  public void injectMembers(MapFullScreenFragment instance) {
    // Makes one provider call per injection, so each injected screen gets whatever instance the
    // provider yields at that moment.
    injectMMapFullScreenViewModel(instance, mMapFullScreenViewModelProvider.get());
  }

  @InjectedFieldSignature("com.dorvivia.fynch.ui.trip.mapfullscreen.MapFullScreenFragment.mMapFullScreenViewModel")
  public static void injectMMapFullScreenViewModel(MapFullScreenFragment instance,
      MapFullScreenViewModel mMapFullScreenViewModel) {
    // Plain field assignment, which requires the field to stay accessible and non-final.
    instance.mMapFullScreenViewModel = mMapFullScreenViewModel;
  }
}
