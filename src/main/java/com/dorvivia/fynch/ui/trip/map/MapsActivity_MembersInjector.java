/*
 * Fills MapsActivity's injected viewModel field from a provider: injectMembers fetches a
 * MapsViewModel and hands it to the static injectViewModel, which assigns the public field
 * directly.
 */
package com.dorvivia.fynch.ui.trip.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("nullness")
public final class MapsActivity_MembersInjector implements MembersInjector<MapsActivity> {
  private final Provider<MapsViewModel> viewModelProvider;

  public MapsActivity_MembersInjector(Provider<MapsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MapsActivity> create(Provider<MapsViewModel> viewModelProvider) {
    return new MapsActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MapsActivity instance) {
    // Each call asks the provider again, so whether activities share a view model depends on the
    // provider's scope.
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.dorvivia.fynch.ui.trip.map.MapsActivity.viewModel")
  public static void injectViewModel(MapsActivity instance, MapsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
