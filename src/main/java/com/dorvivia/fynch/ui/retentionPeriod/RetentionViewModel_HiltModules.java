/*
 * Registers RetentionViewModel with Hilt's view model lookup. One module binds the instance into
 * the view model map, and the other records its class as a key.
 */
package com.dorvivia.fynch.ui.retentionPeriod;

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
    topLevelClass = RetentionViewModel.class
)
public final class RetentionViewModel_HiltModules {
  /**
   * Private constructor, because the class only groups the two nested modules.
   */
  private RetentionViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Installed in ViewModelComponent, this adds the injected RetentionViewModel to a map keyed
     * lazily by its class name. Hilt's view model factory reads from that map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RetentionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RetentionViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks the class key as present in the key set installed in
     * ActivityRetainedComponent.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RetentionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
