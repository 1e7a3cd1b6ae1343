/*
 * Registers JavaSubscriptionViewModel with Hilt's view-model lookup through two modules keyed by
 * the same class. KeyModule, in the activity-retained component, adds the class to the key set
 * that marks it as a Hilt view model. BindsModule, in the view-model component, maps that same key
 * to the instance as a ViewModel.
 */
package com.dorvivia.fynch.ui.javaSubscription;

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
    topLevelClass = JavaSubscriptionViewModel.class
)
public final class JavaSubscriptionViewModel_HiltModules {
  /**
   * Private constructor; the class only groups the two modules.
   */
  private JavaSubscriptionViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(JavaSubscriptionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {

      // Constant result, so every lookup of this map entry yields true.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(JavaSubscriptionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(JavaSubscriptionViewModel vm);
  }
}
