/*
 * A Dagger MembersInjector for RetentionPeriodActivity that fills its view model field. Each
 * injectMembers call asks the single provider for a RetentionViewModel and assigns it to the
 * public viewModel field. The static injectRetentionViewModel can also be called on its own with a
 * view model that already exists.
 */
package com.dorvivia.fynch.ui.retentionPeriod;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RetentionPeriodActivity_MembersInjector implements MembersInjector<RetentionPeriodActivity> {
  private final Provider<RetentionViewModel> retentionViewModelProvider;

  public RetentionPeriodActivity_MembersInjector(
      Provider<RetentionViewModel> retentionViewModelProvider) {
    this.retentionViewModelProvider = retentionViewModelProvider;
  }

  public static MembersInjector<RetentionPeriodActivity> create(
      Provider<RetentionViewModel> retentionViewModelProvider) {
    return new RetentionPeriodActivity_MembersInjector(retentionViewModelProvider);
  }

  @Override
  public void injectMembers(RetentionPeriodActivity instance) {
    // Each call asks the provider anew. Whether the instance is shared depends on how
    // RetentionViewModel is bound.
    injectRetentionViewModel(instance, retentionViewModelProvider.get());
  }

  @InjectedFieldSignature("com.dorvivia.fynch.ui.retentionPeriod.RetentionPeriodActivity.retentionViewModel")
  public static void injectRetentionViewModel(RetentionPeriodActivity instance,
      RetentionViewModel retentionViewModel) {
    instance.viewModel = retentionViewModel;
  }
}
