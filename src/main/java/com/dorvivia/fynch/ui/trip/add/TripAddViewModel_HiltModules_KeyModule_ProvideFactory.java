/*
 * Dagger factory for the TripAddViewModel key-set entry. get() boxes the value from
 * TripAddViewModel_HiltModules.KeyModule.provide(), and create() returns one shared instance held
 * in InstanceHolder.
 */
package com.dorvivia.fynch.ui.trip.add;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TripAddViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TripAddViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TripAddViewModel_HiltModules.KeyModule.provide();
  }

  // Holder class that builds the single factory instance the first time create() touches it, using
  // JVM class initialisation.
  public static final class InstanceHolder {
    public static final TripAddViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TripAddViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
