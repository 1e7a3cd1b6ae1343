/*
 * Sets LoginActivity's viewModel field. injectMembers takes one LoginViewModel from the provider
 * and passes it to the static setter, which assigns the field directly.
 */
package com.dorvivia.fynch.ui.login;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginViewModel> mLoginViewModelProvider;

  public LoginActivity_MembersInjector(Provider<LoginViewModel> mLoginViewModelProvider) {
    this.mLoginViewModelProvider = mLoginViewModelProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginViewModel> mLoginViewModelProvider) {
    return new LoginActivity_MembersInjector(mLoginViewModelProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectMLoginViewModel(instance, mLoginViewModelProvider.get());
  }

  /**
   * The annotation records the field actually written, LoginActivity.viewModel, although the
   * setter and the provider are named after mLoginViewModel.
   */
  @InjectedFieldSignature("com.dorvivia.fynch.ui.login.LoginActivity.viewModel")
  public static void injectMLoginViewModel(LoginActivity instance,
      LoginViewModel mLoginViewModel) {
    instance.viewModel = mLoginViewModel;
  }
}
