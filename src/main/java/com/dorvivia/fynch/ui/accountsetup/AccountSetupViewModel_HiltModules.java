/*
 * Registers AccountSetupViewModel with Hilt's view model lookup through two modules. KeyModule
 * puts the view model's class key into the activity-retained key set. BindsModule puts the
 * instance into the ViewModel map of the view model component under the same class key. Both map
 * entries are needed for Hilt to find and build this view model.
 */
package com.dorvivia.fynch.ui.accountsetup;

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
    topLevelClass = AccountSetupViewModel.class
)
public final class AccountSetupViewModel_HiltModules {
  /**
   * Private so the holder class is never instantiated; only its nested modules are used.
   */
  private AccountSetupViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AccountSetupViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; only the map key matters, as it marks the class as a Hilt view
      // model.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AccountSetupViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AccountSetupViewModel vm);
  }
}
