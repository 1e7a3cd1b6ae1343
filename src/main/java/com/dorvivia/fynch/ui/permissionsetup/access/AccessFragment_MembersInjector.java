/*
 * Fills AccessFragment's view-model field. injectMembers asks the stored Provider for a
 * PermissionSetupViewModel and passes it to the static helper, which writes the public field
 * directly.
 */
package com.dorvivia.fynch.ui.permissionsetup.access;

import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupViewModel;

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
    "cast"
})
public final class AccessFragment_MembersInjector implements MembersInjector<AccessFragment> {
  // Queried on every injectMembers call. Whether the same view model comes back each time depends
  // on the binding behind it, not on this class.
  private final Provider<PermissionSetupViewModel> mPermissionSetupViewModelProvider;

  public AccessFragment_MembersInjector(
      Provider<PermissionSetupViewModel> mPermissionSetupViewModelProvider) {
    this.mPermissionSetupViewModelProvider = mPermissionSetupViewModelProvider;
  }

  public static MembersInjector<AccessFragment> create(
      Provider<PermissionSetupViewModel> mPermissionSetupViewModelProvider) {
    return new AccessFragment_MembersInjector(mPermissionSetupViewModelProvider);
  }

  @Override
  public void injectMembers(AccessFragment instance) {
    injectMPermissionSetupViewModel(instance, mPermissionSetupViewModelProvider.get());
  }

  // Static so other injection code can set the field without an injector instance. The annotation
  // records the field's full name, and no reflection is needed because the field is public.
  @InjectedFieldSignature("com.dorvivia.fynch.ui.permissionsetup.access.AccessFragment.mPermissionSetupViewModel")
  public static void injectMPermissionSetupViewModel(AccessFragment instance,
      PermissionSetupViewModel mPermissionSetupViewModel) {
    instance.mPermissionSetupViewModel = mPermissionSetupViewModel;
  }
}
