package com.dorvivia.fynch.ui.accountsetup.emailsetup;

import com.dorvivia.fynch.ui.accountsetup.AccountSetupViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import javax.annotation.processing.Generated;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EmailSetupFragment_MembersInjector implements MembersInjector<EmailSetupFragment> {
  private final Provider<AccountSetupViewModel> mAccountSetupViewModelProvider;

  public EmailSetupFragment_MembersInjector(
      Provider<AccountSetupViewModel> mAccountSetupViewModelProvider) {
    this.mAccountSetupViewModelProvider = mAccountSetupViewModelProvider;
  }

  public static MembersInjector<EmailSetupFragment> create(
      Provider<AccountSetupViewModel> mAccountSetupViewModelProvider) {
    return new EmailSetupFragment_MembersInjector(mAccountSetupViewModelProvider);
  }

  @Override
  public void injectMembers(EmailSetupFragment instance) {
    injectMAccountSetupViewModel(instance, mAccountSetupViewModelProvider.get());
  }

  @InjectedFieldSignature("com.dorvivia.fynch.ui.accountsetup.emailsetup.EmailSetupFragment.mAccountSetupViewModel")
  public static void injectMAccountSetupViewModel(EmailSetupFragment instance,
      AccountSetupViewModel mAccountSetupViewModel) {
    instance.mAccountSetupViewModel = mAccountSetupViewModel;
  }
}
