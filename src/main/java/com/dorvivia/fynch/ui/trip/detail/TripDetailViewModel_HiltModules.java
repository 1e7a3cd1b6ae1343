/*
 * Registers TripDetailViewModel with Hilt's view-model lookup in two halves: a binding that puts
 * the instance into a map keyed by its class, and a key-set entry that marks the class as one Hilt
 * can create.
 */
package com.dorvivia.fynch.ui.trip.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = TripDetailViewModel.class
)
public final class TripDetailViewModel_HiltModules {
  private TripDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * In the view-model component, the map entry for TripDetailViewModel is served by the injected
     * TripDetailViewModel itself, exposed as a plain ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TripDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TripDetailViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean is only a presence marker; the class key is what records this view model in the
     * key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TripDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
