package com.dorvivia.fynch.ui.accountsetup.emailsetup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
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
public final class EmailSetupFragmentProvider_ProvideEmailSetupFragmentFactory implements Factory<EmailSetupFragment> {
  @Override
  public EmailSetupFragment get() {
    return provideEmailSetupFragment();
  }

  public static EmailSetupFragmentProvider_ProvideEmailSetupFragmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmailSetupFragment provideEmailSetupFragment() {
    return Preconditions.checkNotNullFromProvides(EmailSetupFragmentProvider.provideEmailSetupFragment());
  }

  public static final class InstanceHolder {
    public static final EmailSetupFragmentProvider_ProvideEmailSetupFragmentFactory INSTANCE = new EmailSetupFragmentProvider_ProvideEmailSetupFragmentFactory();

    private InstanceHolder() {
    }
  }
}
