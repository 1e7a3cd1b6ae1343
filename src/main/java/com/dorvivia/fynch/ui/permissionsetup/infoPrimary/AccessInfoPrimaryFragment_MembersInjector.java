/*
 * A Dagger MembersInjector that fills the fragment's view model field. It holds one provider, and
 * each injectMembers call asks that provider for a PermissionSetupViewModel and writes it into the
 * public viewModel field. The static injectMPermissionSetupViewModel does the assignment on its
 * own, so it can be called without building an injector.
 */
package com.dorvivia.fynch.ui.permissionsetup.infoPrimary;

import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AccessInfoPrimaryFragment_MembersInjector implements MembersInjector<AccessInfoPrimaryFragment> {
  private final Provider<PermissionSetupViewModel> mPermissionSetupViewModelProvider;

  public AccessInfoPrimaryFragment_MembersInjector(
      Provider<PermissionSetupViewModel> mPermissionSetupViewModelProvider) {
    this.mPermissionSetupViewModelProvider = mPermissionSetupViewModelProvider;
  }

  public static MembersInjector<AccessInfoPrimaryFragment> create(
      Provider<PermissionSetupViewModel> mPermissionSetupViewModelProvider) {
    return new AccessInfoPrimaryFragment_MembersInjector(mPermissionSetupViewModelProvider);
  }

  @Override
  public void injectMembers(AccessInfoPrimaryFragment instance) {
    // Each call asks the provider for a view model. Whether that is a new or a shared instance
    // depends on how the provider is bound.
    injectMPermissionSetupViewModel(instance, mPermissionSetupViewModelProvider.get());
  }

  @InjectedFieldSignature("com.dorvivia.fynch.ui.permissionsetup.infoPrimary.AccessInfoPrimaryFragment.mPermissionSetupViewModel")
  public static void injectMPermissionSetupViewModel(AccessInfoPrimaryFragment instance,
      PermissionSetupViewModel mPermissionSetupViewModel) {
    // Writes straight to the public field, so the field has to stay non-private for this
    // assignment to compile.
    instance.viewModel = mPermissionSetupViewModel;
  }
}
