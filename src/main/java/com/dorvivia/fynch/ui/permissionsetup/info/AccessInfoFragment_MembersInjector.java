/*
 * Fills AccessInfoFragment's view model field from a Dagger provider. create or the constructor
 * stores the provider. injectMembers fetches one value from it on each call and hands that value
 * to the static setter, which writes straight into the fragment's public field.
 */
package com.dorvivia.fynch.ui.permissionsetup.info;

import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AccessInfoFragment_MembersInjector implements MembersInjector<AccessInfoFragment> {
  private final Provider<PermissionSetupViewModel> mPermissionSetupViewModelProvider;

  public AccessInfoFragment_MembersInjector(
      Provider<PermissionSetupViewModel> mPermissionSetupViewModelProvider) {
    this.mPermissionSetupViewModelProvider = mPermissionSetupViewModelProvider;
  }

  public static MembersInjector<AccessInfoFragment> create(
      Provider<PermissionSetupViewModel> mPermissionSetupViewModelProvider) {
    return new AccessInfoFragment_MembersInjector(mPermissionSetupViewModelProvider);
  }

  @Override
  public void injectMembers(AccessInfoFragment instance) {
    // get is called on every injection, so whether two fragments share a view model depends on how
    // the provider is scoped, not on this class.
    injectMPermissionSetupViewModel(instance, mPermissionSetupViewModelProvider.get());
  }

  @InjectedFieldSignature("com.dorvivia.fynch.ui.permissionsetup.info.AccessInfoFragment.mPermissionSetupViewModel")
  public static void injectMPermissionSetupViewModel(AccessInfoFragment instance,
      PermissionSetupViewModel mPermissionSetupViewModel) {
    instance.permissionSetupViewModel = mPermissionSetupViewModel;
  }
}
