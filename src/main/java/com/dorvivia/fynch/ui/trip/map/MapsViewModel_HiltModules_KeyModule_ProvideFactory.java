/*
 * Supplies the Boolean entry that KeyModule adds to the view-model key set, since get() and the
 * static provide() both delegate to KeyModule.provide(). The factory holds no state, so create()
 * hands out one shared instance instead of allocating a new one.
 */
package com.dorvivia.fynch.ui.trip.map;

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
public final class MapsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MapsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MapsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Initialised when InstanceHolder is first loaded, so the single instance is created lazily
     * and without explicit locking.
     */
    public static final MapsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
