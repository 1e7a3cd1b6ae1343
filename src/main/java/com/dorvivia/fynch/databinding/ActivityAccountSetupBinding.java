/*
 * Gives typed access to the activity_account_setup layout, exposing its cl_root_view FrameLayout
 * and an AccountSetupViewModel variable. The short inflate and bind overloads supply
 * DataBindingUtil's default component and delegate to the overloads that take an untyped
 * component. Those overloads pass this layout's id to the ViewDataBinding helpers, which build the
 * concrete subclass. Storing the view model is left to that subclass, while getViewModel reads the
 * shared mViewModel field.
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
import com.dorvivia.fynch.ui.accountsetup.AccountSetupViewModel;

public abstract class ActivityAccountSetupBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout clRootView;

  /**
   * Written by the subclass's setViewModel and read by getViewModel; it stays null until a model
   * is set.
   */
  public AccountSetupViewModel mViewModel;

  public ActivityAccountSetupBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout clRootView) {
    // The final zero tells ViewDataBinding that this binding tracks no observable local fields, so
    // no field listeners are set up.
    super((Object) _bindingComponent, _root, 0);
    this.clRootView = clRootView;
  }

  public abstract void setViewModel(@Nullable AccountSetupViewModel viewModel);

  @Nullable
  public AccountSetupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAccountSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view already inflated from activity_account_setup instead of inflating a new
   * one.
   */
  public static ActivityAccountSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSetupBinding>inflateInternal(inflater, R.layout.activity_account_setup, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSetupBinding>inflateInternal(inflater, R.layout.activity_account_setup, null, false, component);
  }

  @Deprecated
  public static ActivityAccountSetupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountSetupBinding)bind(component, view, R.layout.activity_account_setup);
  }
}
