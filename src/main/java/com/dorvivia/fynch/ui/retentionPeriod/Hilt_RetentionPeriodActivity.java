/*
 * The Hilt base class that RetentionPeriodActivity extends. The constructor registers a
 * context-available listener, and that listener injects the activity once through
 * RetentionPeriodActivity_GeneratedInjector. The ActivityComponent manager is built lazily and
 * shared by injection, generatedComponent and the saved-state holder. In onCreate it picks up the
 * SavedStateHandleHolder, and in onDestroy it clears that holder, so onCreate has to run first for
 * anything to be cleared.
 */
package com.dorvivia.fynch.ui.retentionPeriod;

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

abstract class Hilt_RetentionPeriodActivity<T extends ViewDataBinding, V extends BaseViewModel> extends BaseActivity<T, V> implements GeneratedComponentManagerHolder {
   /**
    * Volatile so the unlocked null check in componentManager sees a manager that another thread
    * has fully built.
    */
   private volatile ActivityComponentManager componentManager;

   private SavedStateHandleHolder savedStateHandleHolder;

   private final Object componentManagerLock = new Object();

   private boolean injected;

   @Override
   public final ActivityComponentManager componentManager() {
      // Double-checked locking: the first check skips the lock once the manager exists, and the
      // second check inside the lock stops two threads from each creating a manager.
      if(this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized(lock) {
            if(this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManager;
   }

   public Hilt_RetentionPeriodActivity() {
      this.injected = false;
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      // Injection is tied to the moment the context becomes available, which happens during
      // super.onCreate of the activity. Injected fields are therefore ready before the subclass's
      // own onCreate code runs.
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_RetentionPeriodActivity.this.inject();
         }
      });
   }

   private void initSavedStateHandleHolder() {
      // Only an application that is a GeneratedComponentManager provides a holder. Otherwise
      // savedStateHandleHolder stays null and onDestroy skips clearing it.
      if(this.getApplication() instanceof GeneratedComponentManager) {
         SavedStateHandleHolder holder = this.componentManager().getSavedStateHandleHolder();
         this.savedStateHandleHolder = holder;
         // A holder marked invalid gets the default view model creation extras, so view models can
         // read saved state from it.
         if(holder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory in Hilt's activity factory, so view models requested through
      // this activity can come from Hilt.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void inject() {
      // The flag makes injection run at most once, even if the context-available callback fires
      // again.
      if(!this.injected) {
         this.injected = true;
         ((RetentionPeriodActivity_GeneratedInjector)this.generatedComponent()).injectRetentionPeriodActivity((RetentionPeriodActivity)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.initSavedStateHandleHolder();
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder holder = this.savedStateHandleHolder;
      if(holder != null) {
         // Clears the saved-state holder when the activity is destroyed.
         holder.clear();
      }

   }
}
