/*
 * Sets TransportModesActivity's transportModesViewModel field from a provider. create wraps a
 * provider in a new injector. injectMembers fetches a view model from the provider on each call
 * and hands it to the static injectTransportModesViewModel, which assigns the public field
 * directly. The field must therefore stay public and non-final for that assignment to compile.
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
public final class TransportModesActivity_MembersInjector implements MembersInjector<TransportModesActivity> {
  private final Provider<TransportModesViewModel> transportModesViewModelProvider;

  public TransportModesActivity_MembersInjector(
      Provider<TransportModesViewModel> transportModesViewModelProvider) {
    this.transportModesViewModelProvider = transportModesViewModelProvider;
  }

  public static MembersInjector<TransportModesActivity> create(
      Provider<TransportModesViewModel> transportModesViewModelProvider) {
    return new TransportModesActivity_MembersInjector(transportModesViewModelProvider);
  }

  @Override
  public void injectMembers(TransportModesActivity instance) {
    // The provider is asked again on every call, so whether two injected activities share a view
    // model depends on that provider's scoping.
    injectTransportModesViewModel(instance, transportModesViewModelProvider.get());
  }

  @InjectedFieldSignature("com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesActivity.transportModesViewModel")
  public static void injectTransportModesViewModel(TransportModesActivity instance,
      TransportModesViewModel transportModesViewModel) {
    instance.transportModesViewModel = transportModesViewModel;
  }
}
