/*
 * Registers CommuteDistanceViewModel with Hilt's view model lookup in two parts. BindsModule,
 * installed in the ViewModel component, maps the class key to the injected instance as a
 * ViewModel. KeyModule, installed in the activity-retained component, puts the same key into the
 * key set with the value true, which marks the class as one Hilt may build. Both holder classes
 * have private constructors, so they are only read for their annotations and static members.
 */
package com.dorvivia.fynch.ui.commutedistance;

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
    topLevelClass = CommuteDistanceViewModel.class
)
public final class CommuteDistanceViewModel_HiltModules {
  private CommuteDistanceViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CommuteDistanceViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CommuteDistanceViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CommuteDistanceViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
