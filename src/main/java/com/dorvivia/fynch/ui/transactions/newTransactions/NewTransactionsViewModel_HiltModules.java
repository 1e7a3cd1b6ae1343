/*
 * Registers NewTransactionsViewModel with Hilt's view model lookup in two parts. BindsModule,
 * installed in ViewModelComponent, maps the view model's class key to the instance typed as
 * ViewModel. KeyModule, installed in ActivityRetainedComponent, adds the same class key to the key
 * set. Both use the same LazyClassKey, so the entries in the two maps correspond.
 */
package com.dorvivia.fynch.ui.transactions.newTransactions;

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
    topLevelClass = NewTransactionsViewModel.class
)
public final class NewTransactionsViewModel_HiltModules {
  /**
   * Only holds nested modules; the private constructor prevents instances.
   */
  private NewTransactionsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(NewTransactionsViewModel.class)
    public abstract ViewModel binds(NewTransactionsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewTransactionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; the map key is what identifies the view model in the key set.
      return true;
    }
  }
}
