/*
 * Factory for KeyModule's key-set entry that always yields true. create returns one shared
 * instance from the nested holder class, and get() and provide() both delegate to
 * KeyModule.provide().
 */
package com.dorvivia.fynch.ui.myprofile.transportMode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransportModesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TransportModesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TransportModesViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class delays creating the shared instance until INSTANCE is first read.
  public static final class InstanceHolder {
    public static final TransportModesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransportModesViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
