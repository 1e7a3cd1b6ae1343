/*
 * Members injector for SettingsActivity. It holds a SettingsViewModel provider and, on each
 * injectMembers call, takes a value from it and assigns it to the public settingsViewModel field.
 */
package com.dorvivia.fynch.ui.myprofile.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SettingsViewModel> settingsViewModelProvider;


  public SettingsActivity_MembersInjector(Provider<SettingsViewModel> settingsViewModelProvider) {
    this.settingsViewModelProvider = settingsViewModelProvider;

  }

  public static MembersInjector<SettingsActivity> create(
      Provider<SettingsViewModel> settingsViewModelProvider) {
    return new SettingsActivity_MembersInjector(settingsViewModelProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // get runs on every injection. Whether it returns a new or a shared view model depends on the
    // provider's binding.
    injectSettingsViewModel(instance, settingsViewModelProvider.get());

  }

  /**
   * The annotation records the field this setter writes. Because the setter is static, it can also
   * be called directly with any view model.
   */
  @InjectedFieldSignature("com.dorvivia.fynch.ui.myprofile.settings.SettingsActivity.settingsViewModel")
  public static void injectSettingsViewModel(SettingsActivity instance,
      SettingsViewModel settingsViewModel) {
    instance.settingsViewModel = settingsViewModel;

  }
}
