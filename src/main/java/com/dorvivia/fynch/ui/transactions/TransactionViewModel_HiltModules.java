/*
 * Registers TransactionViewModel for lookup in two halves. A key module in the activity-retained
 * component marks the class as present. A binds module in the view-model component maps the same
 * class key to the instance.
 */
package com.dorvivia.fynch.ui.transactions;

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
    topLevelClass = TransactionViewModel.class
)
public final class TransactionViewModel_HiltModules {
  private TransactionViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(
        TransactionViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true only marks the class key as present in the key set.
      return true;
    }

    private KeyModule() {
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(
        TransactionViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(TransactionViewModel vm);

    private BindsModule() {
    }
  }
}
