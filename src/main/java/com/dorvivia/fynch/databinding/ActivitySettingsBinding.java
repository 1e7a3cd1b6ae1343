/*
 * Typed holder for the settings layout, which exposes no views of its own, only a view-model field
 * that a subclass sets. The inflate overloads build the tree from R.layout.activity_settings, and
 * the bind overloads wrap an existing view. The short forms pass the default component to the
 * deprecated ones.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.myprofile.settings.SettingsViewModel;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  public SettingsViewModel viewModel;

  /**
   * Takes no view arguments and passes the caller's local observable field count straight to the
   * base class, so the subclass decides how many fields are tracked.
   */
  public ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public SettingsViewModel getViewModel() {
    return viewModel;
  }

  /**
   * The subclass decides whether setting the model also marks bindings dirty or requests a rebind.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding for activity_settings from the view, and the result is cast
    // to this type.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
