/*
 * Factory for the view model key-set entry. It yields true by delegating to KeyModule.provide.
 */
package com.dorvivia.fynch.ui.retentionPeriod;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RetentionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true into a Boolean to meet the Factory<Boolean> contract.
    return provide();
  }

  public static RetentionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one shared instance. The JVM initialises the holder class once, on first access,
    // so the instance is created lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RetentionViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final RetentionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RetentionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
