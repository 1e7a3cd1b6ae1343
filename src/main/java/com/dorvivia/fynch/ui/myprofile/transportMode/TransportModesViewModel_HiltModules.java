/*
 * Registers TransportModesViewModel with Hilt in two parts. BindsModule, installed in the
 * ViewModelComponent, puts the injected instance into the view model map under its class key.
 * KeyModule, installed in the activity-retained component, adds the same class key with the value
 * true to the key set. The private constructors keep the holder and module classes from being
 * instantiated.
 */
package com.dorvivia.fynch.ui.myprofile.transportMode;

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
    topLevelClass = TransportModesViewModel.class
)
public final class TransportModesViewModel_HiltModules {
  private TransportModesViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TransportModesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TransportModesViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TransportModesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
