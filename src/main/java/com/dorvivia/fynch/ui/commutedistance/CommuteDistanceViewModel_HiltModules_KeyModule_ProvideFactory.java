/*
 * Supplies the Boolean key-set entry for CommuteDistanceViewModel: get delegates to provide, which
 * returns KeyModule.provide's constant true. create hands back one shared instance instead of
 * building a new factory on each call.
 */
package com.dorvivia.fynch.ui.commutedistance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class CommuteDistanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CommuteDistanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CommuteDistanceViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Nested holder class: INSTANCE is built when InstanceHolder is first loaded, which the Java
   * class-initialization rules make happen once and thread-safely.
   */
  public static final class InstanceHolder {
    public static final CommuteDistanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommuteDistanceViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
