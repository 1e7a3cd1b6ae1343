/*
 * Declares the binding type for the back-button layout: two view references fixed at construction
 * and a click listener slot. A subclass supplies the views and implements setClickListener, while
 * getClickListener only reads the stored field. Static inflate and bind overloads reach
 * ViewDataBinding with the custom_back_button layout id, filling in DataBindingUtil's default
 * component when none is given.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.fynch.R;

public abstract class CustomBackButtonBinding extends ViewDataBinding {

    /**
     * Public and mutable; getClickListener returns whatever was last stored, or null if nothing
     * was.
     */
    public View.OnClickListener mClickListener;

    @NonNull
    public final RelativeLayout backButtonRelativeLayout;

    @NonNull
    public final ImageView customBackButtonId;

    public CustomBackButtonBinding(DataBindingComponent _bindingComponent, View _root
        , RelativeLayout backButtonRelativeLayout, ImageView customBackButtonId) {
        // Local field count 0: no observable fields are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.backButtonRelativeLayout = backButtonRelativeLayout;
        this.customBackButtonId = customBackButtonId;
    }

    /**
     * Whether setting the listener attaches it to a view is left to the subclass.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static CustomBackButtonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomBackButtonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CustomBackButtonBinding>inflateInternal(inflater, R.layout.custom_back_button, root, attachToRoot, component);
    }

    @NonNull
    public static CustomBackButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: the caller must add the root to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomBackButtonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<CustomBackButtonBinding>inflateInternal(inflater, R.layout.custom_back_button, null, false, component);
    }

    public static CustomBackButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomBackButtonBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Casts ViewDataBinding.bind's result for the given view to this type.
        return (CustomBackButtonBinding)bind(component, view, R.layout.custom_back_button);
    }
}
