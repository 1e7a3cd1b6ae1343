/*
 * Base class that connects PermissionSetupActivity to Hilt dependency injection. It builds an
 * ActivityComponentManager lazily, injects the activity's fields once its context is available,
 * sends ViewModel creation through Hilt's factory, and ties a SavedStateHandleHolder to the
 * activity's lifetime. The listener registered in the constructor fires inside
 * ComponentActivity.onCreate before the framework's onCreate runs, so injected fields are already
 * set when a subclass's super.onCreate call returns.
 */
package com.dorvivia.fynch.ui.permissionsetup;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.dorvivia.fynch.ui.base.BaseActivity;
import com.dorvivia.fynch.ui.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_PermissionSetupActivity<T extends ViewDataBinding, V extends BaseViewModel> extends BaseActivity<T, V> implements GeneratedComponentManagerHolder {
  /**
   * Marked volatile so the double-checked locking in componentManager() gives other threads a
   * fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the unlocked check skips the lock once the manager exists, and the
    // second check inside the lock stops two racing threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public Hilt_PermissionSetupActivity() {
    super();
    _initHiltInternal();
  }

  @SuppressWarnings(value = "deprecation")
  private void _initHiltInternal() {
    // Registered from the constructor so that injection happens as soon as the context attaches,
    // before any subclass onCreate body can read injected fields.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }
  private void initSavedStateHandleHolder() {
    // Only runs when the Application hosts Hilt's component. Otherwise the holder stays null, and
    // onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder has no creation extras yet. Giving it the default ViewModel creation
      // extras lets ViewModels that use a SavedStateHandle be built.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt ViewModels are built from the Hilt component, while other
    // ViewModel types fall back to the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  public final void injectActivity() {
    // The flag limits injection to one run, even if injectActivity is called again after the
    // context listener has fired.
    if (!injected) {
      injected = true;
      ((PermissionSetupActivity_GeneratedInjector) generatedComponent()).injectPermissionSetupActivity(UnsafeCasts.<PermissionSetupActivity>unsafeCast(this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point field injection has already taken place.
    initSavedStateHandleHolder();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Null when the Application is not a Hilt component holder, because initSavedStateHandleHolder
    // then never assigns it.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
