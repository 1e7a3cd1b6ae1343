/*
 * Sets a JavaSubscriptionActivity's view-model field. The instance holds one provider, and
 * injectMembers asks it for a view model and hands the result to the static setter. The setter
 * writes the activity's viewModel field directly.
 */
package com.dorvivia.fynch.ui.javaSubscription;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class JavaSubscriptionActivity_MembersInjector implements MembersInjector<JavaSubscriptionActivity> {
  private final Provider<JavaSubscriptionViewModel> javaSubscriptionViewModelProvider;

  public JavaSubscriptionActivity_MembersInjector(
      Provider<JavaSubscriptionViewModel> javaSubscriptionViewModelProvider) {
    this.javaSubscriptionViewModelProvider = javaSubscriptionViewModelProvider;
  }

  public static MembersInjector<JavaSubscriptionActivity> create(
      Provider<JavaSubscriptionViewModel> javaSubscriptionViewModelProvider) {
    return new JavaSubscriptionActivity_MembersInjector(javaSubscriptionViewModelProvider);
  }

  @Override
  public void injectMembers(JavaSubscriptionActivity instance) {
    // A new get() runs on each injection and nothing is cached here, so any reuse of one view
    // model is up to the provider.
    injectJavaSubscriptionViewModel(instance, javaSubscriptionViewModelProvider.get());
  }

  @InjectedFieldSignature("com.dorvivia.fynch.ui.javaSubscription.JavaSubscriptionActivity.javaSubscriptionViewModel")
  public static void injectJavaSubscriptionViewModel(JavaSubscriptionActivity instance,
      JavaSubscriptionViewModel javaSubscriptionViewModel) {
    // Direct field write, so viewModel cannot be private and must stay visible to this class.
    instance.viewModel = javaSubscriptionViewModel;
  }
}
