/*
 * Performs field injection for MainActivity. injectMembers asks its provider for a MainViewModel
 * and writes it into the activity's mMainViewModel field through the static helper. The provider
 * is asked again on every injectMembers call.
 */
package com.dorvivia.fynch.ui.dashboard;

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
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainViewModel> mMainViewModelProvider;

  public MainActivity_MembersInjector(Provider<MainViewModel> mMainViewModelProvider) {
    this.mMainViewModelProvider = mMainViewModelProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainViewModel> mMainViewModelProvider) {
    return new MainActivity_MembersInjector(mMainViewModelProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectMMainViewModel(instance, mMainViewModelProvider.get());
  }

  // Writes the field directly, so mMainViewModel must stay non-private and keep this exact name,
  // which the annotation also records.
  @InjectedFieldSignature("com.dorvivia.fynch.ui.dashboard.MainActivity.mMainViewModel")
  public static void injectMMainViewModel(MainActivity instance, MainViewModel mMainViewModel) {
    instance.mMainViewModel = mMainViewModel;
  }
}
