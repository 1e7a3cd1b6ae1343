/*
 * Fills MyProfileFragment's viewModel field. create() builds the injector around a provider of
 * MyProfileViewModel; injectMembers draws one value from it and hands it to the static setter,
 * which is public so a caller with a view model already in hand can use it directly.
 */
package com.dorvivia.fynch.ui.myprofile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MyProfileFragment_MembersInjector implements MembersInjector<MyProfileFragment> {
  /**
   * Kept for the injector's lifetime and queried once per injectMembers call.
   */
  private final Provider<MyProfileViewModel> mMyProfileViewModelProvider;

  public MyProfileFragment_MembersInjector(
      Provider<MyProfileViewModel> mMyProfileViewModelProvider) {
    this.mMyProfileViewModelProvider = mMyProfileViewModelProvider;
  }

  /**
   * Returns the MembersInjector interface, so callers see only injectMembers.
   */
  public static MembersInjector<MyProfileFragment> create(
      Provider<MyProfileViewModel> mMyProfileViewModelProvider) {
    return new MyProfileFragment_MembersInjector(mMyProfileViewModelProvider);
  }

  @Override
  public void injectMembers(MyProfileFragment instance) {
    // Each injection asks the provider for a value. Whether fragments share it depends on how the
    // binding is scoped.
    injectMMyProfileViewModel(instance, mMyProfileViewModelProvider.get());
  }

  /**
   * The signature string must name the target field exactly. The setter writes the public field
   * directly.
   */
  @InjectedFieldSignature("com.dorvivia.fynch.ui.myprofile.MyProfileFragment.viewModel")
  public static void injectMMyProfileViewModel(MyProfileFragment instance,
      MyProfileViewModel mMyProfileViewModel) {
    instance.viewModel = mMyProfileViewModel;
  }
}
