/*
 * Sets up Hilt dependency injection for the subscription activity. A single
 * ActivityComponentManager is created lazily on first use and backs generatedComponent().
 * injectActivity uses that component to inject the concrete activity once, when the activity's
 * context becomes available. onCreate then takes the SavedStateHandleHolder from the same manager,
 * and onDestroy clears it.
 */
package com.dorvivia.fynch.ui.javaSubscription;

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

abstract class Hilt_JavaSubscriptionActivity<T extends ViewDataBinding, V extends BaseViewModel> extends BaseActivity<T, V> implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the double-checked creation in componentManager() hands other threads a fully
     * built manager; the lock makes sure only one manager is ever created.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public Hilt_JavaSubscriptionActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_JavaSubscriptionActivity.this.injectActivity();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Without a Hilt-generated application there is no component to draw from, so the holder
        // stays null and onDestroy skips clearing it.
        if (!(getApplication() instanceof GeneratedComponentManager)) {
            return;
        }
        SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = holder;
        // When the holder reports itself invalid, it is given this activity's default ViewModel
        // creation extras before any view model is built from it.
        if (holder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can create injected view models, with the wrapped
        // factory as the fallback for the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectActivity() {
        // The flag limits injection to a single run, even if the context-available callback fires
        // again, for example after a recreate of the same instance.
        if (!this.injected) {
            this.injected = true;
            ((JavaSubscriptionActivity_GeneratedInjector) generatedComponent()).injectJavaSubscriptionActivity((JavaSubscriptionActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
