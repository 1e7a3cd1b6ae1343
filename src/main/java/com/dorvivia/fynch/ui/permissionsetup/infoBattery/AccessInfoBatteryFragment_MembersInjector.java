/*
 * Fills AccessInfoBatteryFragment's view model field from a Dagger provider. The constructor or
 * create stores the provider. injectMembers fetches a value on each call and passes it to the
 * static setter, which assigns the public permissionSetupViewModel field directly.
 */
package com.dorvivia.fynch.ui.permissionsetup.infoBattery;

import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AccessInfoBatteryFragment_MembersInjector implements MembersInjector<AccessInfoBatteryFragment> {
  private final Provider<PermissionSetupViewModel> mPermissionSetupViewModelProvider;

  public AccessInfoBatteryFragment_MembersInjector(
      Provider<PermissionSetupViewModel> mPermissionSetupViewModelProvider) {
    this.mPermissionSetupViewModelProvider = mPermissionSetupViewModelProvider;
  }

  public static MembersInjector<AccessInfoBatteryFragment> create(
      Provider<PermissionSetupViewModel> mPermissionSetupViewModelProvider) {
    return new AccessInfoBatteryFragment_MembersInjector(mPermissionSetupViewModelProvider);
  }

  @Override
  public void injectMembers(AccessInfoBatteryFragment instance) {
    // A new get per injection means the provider's scoping alone decides whether fragments share
    // one view model instance.
    injectMPermissionSetupViewModel(instance, mPermissionSetupViewModelProvider.get());
  }

  @InjectedFieldSignature("com.dorvivia.fynch.ui.permissionsetup.infoBattery.AccessInfoBatteryFragment.mPermissionSetupViewModel")
  public static void injectMPermissionSetupViewModel(AccessInfoBatteryFragment instance,
      PermissionSetupViewModel mPermissionSetupViewModel) {
    instance.permissionSetupViewModel = mPermissionSetupViewModel;
  }
}
