/*
 * Supplies the KeyModule key-set value as a Factory<Boolean>. create returns one shared instance
 * kept in a holder class, and get boxes the result of KeyModule.provide().
 */
package com.dorvivia.fynch.ui.javaSubscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class JavaSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static JavaSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return JavaSubscriptionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder-class idiom: the JVM initializes INSTANCE once, on first use of InstanceHolder,
   * thread-safely and without a lock.
   */
  public static final class InstanceHolder {
    public static final JavaSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JavaSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
