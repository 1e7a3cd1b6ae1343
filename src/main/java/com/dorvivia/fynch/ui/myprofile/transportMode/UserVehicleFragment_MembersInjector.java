/*
 * Injects the view model into UserVehicleFragment. injectMembers takes one TransportModesViewModel
 * from the provider, and the static injectTransportModesViewModel writes it straight into the
 * fragment's viewModel field, which therefore cannot be private.
 */
package com.dorvivia.fynch.ui.myprofile.transportMode;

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
public final class UserVehicleFragment_MembersInjector implements MembersInjector<UserVehicleFragment> {
  private final Provider<TransportModesViewModel> transportModesViewModelProvider;

  public UserVehicleFragment_MembersInjector(
      Provider<TransportModesViewModel> transportModesViewModelProvider) {
    this.transportModesViewModelProvider = transportModesViewModelProvider;
  }

  public static MembersInjector<UserVehicleFragment> create(
      Provider<TransportModesViewModel> transportModesViewModelProvider) {
    return new UserVehicleFragment_MembersInjector(transportModesViewModelProvider);
  }

  @Override
  public void injectMembers(UserVehicleFragment instance) {
    // The provider is asked again on each call, so the provider, not this class, decides whether
    // instances are shared.
    injectTransportModesViewModel(instance, transportModesViewModelProvider.get());
  }

  // The annotation records which field, by class and name, this method assigns.
  @InjectedFieldSignature("com.dorvivia.fynch.ui.myprofile.transportMode.UserVehicleFragment.viewModel")
  public static void injectTransportModesViewModel(UserVehicleFragment instance,
      TransportModesViewModel transportModesViewModel) {
    instance.viewModel = transportModesViewModel;
  }
}
