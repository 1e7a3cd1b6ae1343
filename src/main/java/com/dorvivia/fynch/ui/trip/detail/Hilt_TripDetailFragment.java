/*
 * Hilt base class for TripDetailFragment, which by its superclass is an activity: it creates an
 * ActivityComponentManager on first use, injects the subclass's fields through the component once
 * the context becomes available, and hands ViewModel creation to Hilt's activity factory. onCreate
 * obtains the saved-state holder after super.onCreate, and onDestroy, which subclasses cannot
 * override, clears it.
 */
package com.dorvivia.fynch.ui.trip.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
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

abstract class Hilt_TripDetailFragment<T extends ViewDataBinding, V extends BaseViewModel> extends BaseActivity<T, V> implements GeneratedComponentManagerHolder {
  /**
   * Read without the lock in componentManager(); volatile makes the double-checked creation
   * visible to all threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injection starts, so a repeated context-available event cannot inject twice.
   */
  private boolean injected = false;

  public Hilt_TripDetailFragment() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Runs during ComponentActivity's onCreate, so TripDetailFragment's @Inject fields are
        // filled by the time its own onCreate returns from super.onCreate.
        injectFragment();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Built with this activity only on the first call; later calls return the same manager.
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    // Skipped unless the application is a Hilt application, which leaves the holder null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder =
          componentManager().getSavedStateHandleHolder();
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
    // Wraps the inherited factory so Hilt view models come from the component while all others
    // still use the inherited one.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void injectFragment() {
    if (!injected) {
      injected = true;
      TripDetailFragment_GeneratedInjector injector = ((TripDetailFragment_GeneratedInjector) generatedComponent());
      // The cast is unchecked, so this object must really be a TripDetailFragment for injection to
      // work.
      TripDetailFragment activity = UnsafeCasts.unsafeCast(this);
      injector.injectTripDetailFragment(activity);
    }
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }

  }
}
