/*
 * Sets TransportModesFragment's transportModesViewModel field from a provider. create builds an
 * injector around a provider. injectMembers obtains a view model from it on each call and passes
 * it to the static injectTransportModesViewModel, which assigns the public field directly.
 * Renaming or narrowing that field's access would break this assignment.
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TransportModesFragment_MembersInjector implements MembersInjector<TransportModesFragment> {
  private final Provider<TransportModesViewModel> transportModesViewModelProvider;

  public TransportModesFragment_MembersInjector(
      Provider<TransportModesViewModel> transportModesViewModelProvider) {
    this.transportModesViewModelProvider = transportModesViewModelProvider;
  }

  public static MembersInjector<TransportModesFragment> create(
      Provider<TransportModesViewModel> transportModesViewModelProvider) {
    return new TransportModesFragment_MembersInjector(transportModesViewModelProvider);
  }

  @Override
  public void injectMembers(TransportModesFragment instance) {
    // The provider is queried per injection, so sharing a view model with the activity depends on
    // that provider's scope, not on this class.
    injectTransportModesViewModel(instance, transportModesViewModelProvider.get());
  }

  @InjectedFieldSignature("com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesFragment.transportModesViewModel")
  public static void injectTransportModesViewModel(TransportModesFragment instance,
      TransportModesViewModel transportModesViewModel) {
    instance.transportModesViewModel = transportModesViewModel;
  }
}
