/*
 * Registers PermissionSetupViewModel with Hilt's ViewModel support through two modules.
 * BindsModule, in the ViewModel component, puts the view model into Hilt's ViewModel map keyed by
 * its class. KeyModule, in the activity-retained component, adds the same class key to the key
 * set, so Hilt's factory recognises this type as injectable.
 */
package com.dorvivia.fynch.ui.permissionsetup;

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
    topLevelClass = PermissionSetupViewModel.class
)
public final class PermissionSetupViewModel_HiltModules {
  private PermissionSetupViewModel_HiltModules() {}

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(PermissionSetupViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PermissionSetupViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(PermissionSetupViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
