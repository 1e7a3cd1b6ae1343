/*
 * Binding type for the activity_main layout. It holds the root FrameLayout, the
 * BottomNavigationView and a MainViewModel slot, while a subclass supplies setViewModel and the
 * binding work. The static inflate and bind overloads all end in ViewDataBinding helpers keyed by
 * R.layout.activity_main, and they fill in DataBindingUtil's default component when none is given.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.dashboard.MainViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout clRootView;
    @NonNull
    public final BottomNavigationView navigation;
    public MainViewModel mViewModel;

    public ActivityMainBinding(DataBindingComponent _bindingComponent, View _root
        , FrameLayout clRootView, BottomNavigationView navigation
    ) {
        // The last argument is the number of observable fields the base class tracks; none are
        // registered here.
        super((Object) _bindingComponent, _root, 0);
        this.clRootView = clRootView;
        this.navigation = navigation;
    }

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_main into root and returns its binding cast
        // to this type.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, by way of the deprecated overloads.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view already inflated from activity_main.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }

}
