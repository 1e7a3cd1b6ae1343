/*
 * Members injector for SettingsFragment. It holds a SettingsViewModel provider and, on
 * injectMembers, takes a value from it and writes it into the public mSettingsViewModel field
 * through the static setter.
 */
package com.dorvivia.fynch.ui.myprofile.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsViewModel> mSettingsViewModelProvider;

  public SettingsFragment_MembersInjector(
      Provider<SettingsViewModel> mSettingsViewModelProvider) {
    this.mSettingsViewModelProvider = mSettingsViewModelProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsViewModel> mSettingsViewModelProvider) {
    return new SettingsFragment_MembersInjector(mSettingsViewModelProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Each injection calls get once. Whether instances are shared between injections depends on
    // the provider's binding.
    injectMSettingsViewModel(instance, mSettingsViewModelProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes; the static setter can also be called
   * directly.
   */
  @InjectedFieldSignature("com.dorvivia.fynch.ui.myprofile.settings.SettingsFragment.mSettingsViewModel")
  public static void injectMSettingsViewModel(SettingsFragment instance,
      SettingsViewModel mSettingsViewModel) {
    instance.mSettingsViewModel = mSettingsViewModel;
  }
}
