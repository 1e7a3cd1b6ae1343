/*
 * Field injector for PermissionSetupActivity. injectMembers takes one view model from the provider
 * and assigns it to the activity's mPermissionSetupViewModel field, which is why that field is
 * public and not final.
 */
package com.dorvivia.fynch.ui.permissionsetup;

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
public final class PermissionSetupActivity_MembersInjector implements MembersInjector<PermissionSetupActivity> {
  private final Provider<PermissionSetupViewModel> mPermissionSetupViewModelProvider;

  public PermissionSetupActivity_MembersInjector(
      Provider<PermissionSetupViewModel> mPermissionSetupViewModelProvider) {
    this.mPermissionSetupViewModelProvider = mPermissionSetupViewModelProvider;
  }

  public static MembersInjector<PermissionSetupActivity> create(
      Provider<PermissionSetupViewModel> mPermissionSetupViewModelProvider) {
    return new PermissionSetupActivity_MembersInjector(mPermissionSetupViewModelProvider);
  }

  @Override
  public void injectMembers(PermissionSetupActivity instance) {
    // Asks the provider on each injection; whether the instance is new or shared depends on the
    // provider.
    injectMPermissionSetupViewModel(instance, mPermissionSetupViewModelProvider.get());
  }

  // Static, so a field can be set without an injector instance. The annotation records the fully
  // qualified name of the field it writes, and that name must keep matching the field.
  @InjectedFieldSignature("com.dorvivia.fynch.ui.permissionsetup.PermissionSetupActivity.mPermissionSetupViewModel")
  public static void injectMPermissionSetupViewModel(PermissionSetupActivity instance,
      PermissionSetupViewModel mPermissionSetupViewModel) {
    instance.mPermissionSetupViewModel = mPermissionSetupViewModel;
  }
}
