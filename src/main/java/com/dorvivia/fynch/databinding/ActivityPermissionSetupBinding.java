/*
 * Typed holder for the permission-setup layout, exposing its single FrameLayout and a view-model
 * slot that a subclass fills. The inflate overloads build a fresh tree from
 * R.layout.activity_permission_setup, while the bind overloads attach to an existing one. The
 * short forms supply the default component and delegate to the deprecated forms.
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
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupViewModel;

public abstract class ActivityPermissionSetupBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout clRootView;

  /**
   * Public field read by getViewModel; it stays null until a subclass's setViewModel writes it.
   */
  public PermissionSetupViewModel viewModel;

  public ActivityPermissionSetupBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout clRootView) {
    // The 0 tells the base class this layout observes no fields, so it keeps no registration
    // slots.
    super((Object) _bindingComponent, _root, 0);
    this.clRootView = clRootView;
  }

  @Nullable
  public PermissionSetupViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable PermissionSetupViewModel viewModel);

  @NonNull
  public static ActivityPermissionSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root supplies layout parameters and, when attachToRoot is true, also becomes the parent of
    // the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPermissionSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPermissionSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPermissionSetupBinding>inflateInternal(inflater, R.layout.activity_permission_setup, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPermissionSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPermissionSetupBinding>inflateInternal(inflater, R.layout.activity_permission_setup, null, false, component);
  }

  public static ActivityPermissionSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind result is cast to this type, so the view must belong to
    // activity_permission_setup.
    return (ActivityPermissionSetupBinding)bind(component, view, R.layout.activity_permission_setup);
  }
}
