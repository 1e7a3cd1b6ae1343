/*
 * Base type for the primary access-information layout: it exposes the cancel image, the title and
 * description text views and a PermissionSetupViewModel slot. Its static inflate and bind helpers
 * all go through R.layout.fragment_access_info_primary and use the default DataBindingComponent
 * when none is given.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupViewModel;

public abstract class FragmentAccessInfoPrimaryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView infoDescription;

  @NonNull
  public final TextView infoTitle;

  public PermissionSetupViewModel mViewModel;

  public FragmentAccessInfoPrimaryBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView cancel, TextView infoDescription, TextView infoTitle) {
    // The 2 reserves two observable-field slots, matching the subclass's registrations of the
    // description field at slot 0 and the title field at slot 1.
    super((Object) _bindingComponent, _root, 2);
    this.cancel = cancel;
    this.infoDescription = infoDescription;
    this.infoTitle = infoTitle;
  }

  /**
   * The subclass stores the model and schedules a rebind that refreshes both texts.
   */
  public abstract void setViewModel(@Nullable PermissionSetupViewModel viewModel);

  @Nullable
  public PermissionSetupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAccessInfoPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccessInfoPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the deprecated overloads hold the actual inflation
    // call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccessInfoPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccessInfoPrimaryBinding>inflateInternal(inflater, R.layout.fragment_access_info_primary, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAccessInfoPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccessInfoPrimaryBinding>inflateInternal(inflater, R.layout.fragment_access_info_primary, null, false, component);
  }

  public static FragmentAccessInfoPrimaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccessInfoPrimaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated fragment_access_info_primary layout.
    return (FragmentAccessInfoPrimaryBinding)bind(component, view, R.layout.fragment_access_info_primary);
  }
}
