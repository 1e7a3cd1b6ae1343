/*
 * Supplies the key-set marker for TripDetailViewModel as a Dagger factory: get and the static
 * provide both delegate to KeyModule.provide, and create hands out one shared instance rather than
 * building a new factory.
 */
package com.dorvivia.fynch.ui.trip.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@SuppressWarnings("nullness")
public final class TripDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TripDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TripDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds the single factory instance; Java initializes this nested class only on first use, so
   * the instance is built when create is first called.
   */
  public static final class InstanceHolder {
    public static final TripDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TripDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
