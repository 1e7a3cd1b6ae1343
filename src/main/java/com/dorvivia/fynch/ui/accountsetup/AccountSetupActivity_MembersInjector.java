/*
 * Supplies an AccountSetupActivity with its view model by taking one from a provider and writing
 * it into the activity's viewModel field. injectMembers is the per-instance path and asks the
 * provider for a value on every call, while the static injector method lets callers assign an
 * already obtained view model without an injector instance.
 */
package com.dorvivia.fynch.ui.accountsetup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AccountSetupActivity_MembersInjector implements MembersInjector<AccountSetupActivity> {
  private final Provider<AccountSetupViewModel> viewModelProvider;

  public AccountSetupActivity_MembersInjector(Provider<AccountSetupViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AccountSetupActivity> create(
      Provider<AccountSetupViewModel> viewModelProvider) {
    return new AccountSetupActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AccountSetupActivity instance) {
    // Each call asks the provider again, so injecting the same activity twice may assign a
    // different view model.
    injectMAccountSetupViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.dorvivia.fynch.ui.accountsetup.AccountSetupActivity.mAccountSetupViewModel")
  public static void injectMAccountSetupViewModel(AccountSetupActivity instance,
      AccountSetupViewModel viewModel) {
    // Writes the activity's viewModel field directly, so that field must stay reachable from this
    // package.
    instance.viewModel = viewModel;
  }
}
