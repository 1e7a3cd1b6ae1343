/*
 * Serves as MvvmApp's base so that Hilt can build the app's singleton component and inject the
 * application. The component manager builds the component from the supplier below, with this
 * application as its context, and generatedComponent hands that component out. onCreate injects
 * the members first, so the rest of startup can use them.
 */
package com.dorvivia.fynch;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base for MvvmApp: builds the singleton component and injects the application once, at
 * the start of onCreate.
 */
public abstract class Hilt_MvvmApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * ApplicationComponentManager keeps the component it gets from this supplier, so every
   * generatedComponent call returns the same instance.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerMvvmApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_MvvmApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so MvvmApp.onCreate already has its fields set once
    // its own call to super returns.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag stops a second call from injecting again and replacing fields that were already
    // set.
    if (!injected) {
      injected = true;
      ((MvvmApp_GeneratedInjector) generatedComponent()).injectMvvmApp(UnsafeCasts.<MvvmApp>unsafeCast(this));
    }
  }
}
