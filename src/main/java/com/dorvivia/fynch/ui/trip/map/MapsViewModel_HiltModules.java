/*
 * Registers MapsViewModel with Hilt's view-model lookup in two halves. BindsModule, installed in
 * the view-model component, puts the instance into the map of ViewModel bindings keyed by its
 * class. KeyModule, installed in the activity-retained component, adds that same class key to the
 * key set. Private constructors keep both holders from being instantiated.
 */
package com.dorvivia.fynch.ui.trip.map;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = MapsViewModel.class
)
public final class MapsViewModel_HiltModules {
  private MapsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MapsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MapsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MapsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
