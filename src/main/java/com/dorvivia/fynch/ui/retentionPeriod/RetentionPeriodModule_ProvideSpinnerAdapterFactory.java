/*
 * Dagger factory that supplies a SpinnerAdapter for the retention period screen. The adapter is
 * built around the activity taken from the provider and an empty list.
 */
package com.dorvivia.fynch.ui.retentionPeriod;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.ArrayList;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RetentionPeriodModule_ProvideSpinnerAdapterFactory implements Factory<SpinnerAdapter> {
  private final RetentionPeriodModule module;

  private final Provider<RetentionPeriodActivity> retentionPeriodActivityProvider;

  public RetentionPeriodModule_ProvideSpinnerAdapterFactory(RetentionPeriodModule module,
      Provider<RetentionPeriodActivity> retentionPeriodActivityProvider) {
    this.module = module;
    this.retentionPeriodActivityProvider = retentionPeriodActivityProvider;
  }

  @Override
  public SpinnerAdapter get() {
    // The activity is fetched from the provider on each call, and every get() builds a new adapter
    // instead of returning a shared one.
    return provideSpinnerAdapter(module, retentionPeriodActivityProvider.get());
  }

  public static RetentionPeriodModule_ProvideSpinnerAdapterFactory create(RetentionPeriodModule module,
      Provider<RetentionPeriodActivity> retentionPeriodActivityProvider) {
    return new RetentionPeriodModule_ProvideSpinnerAdapterFactory(module, retentionPeriodActivityProvider);
  }

  public static SpinnerAdapter provideSpinnerAdapter(RetentionPeriodModule instance,
      RetentionPeriodActivity retentionPeriodActivity) {
    // The adapter starts with an empty ArrayList. checkNotNullFromProvides throws if the result is
    // null, which enforces the non-null contract of a provides method.
    return Preconditions.checkNotNullFromProvides(new SpinnerAdapter(retentionPeriodActivity, new ArrayList<>()));
  }
}
