/*
 * Base type for the access-information layout: it holds five LinearLayout sections, a cancel
 * ImageView and a PermissionSetupViewModel slot, and offers static inflate and bind helpers. The
 * inflate helpers end in ViewDataBinding.inflateInternal and the bind helpers in
 * ViewDataBinding.bind, all with R.layout.fragment_access_info, and they use the default
 * DataBindingComponent when none is given.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupViewModel;

public abstract class FragmentAccessInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout autoTripInfo;

  @NonNull
  public final LinearLayout backgroundLocationInfo;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout gpsAccessInfo;

  @NonNull
  public final LinearLayout motionSensorInfo;

  @NonNull
  public final LinearLayout optimizationInfo;

  public PermissionSetupViewModel mViewModel;

  public FragmentAccessInfoBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout autoTripInfo, LinearLayout backgroundLocationInfo, ImageView cancel,
      LinearLayout gpsAccessInfo, LinearLayout motionSensorInfo, LinearLayout optimizationInfo) {
    // The final 0 is the number of observable-field slots; this layout observes none, so the
    // subclass's onFieldChange has nothing to handle.
    super((Object) _bindingComponent, _root, 0);
    this.autoTripInfo = autoTripInfo;
    this.backgroundLocationInfo = backgroundLocationInfo;
    this.cancel = cancel;
    this.gpsAccessInfo = gpsAccessInfo;
    this.motionSensorInfo = motionSensorInfo;
    this.optimizationInfo = optimizationInfo;
  }

  /**
   * The subclass decides whether setting the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable PermissionSetupViewModel viewModel);

  @Nullable
  public PermissionSetupViewModel getViewModel() {
    // Returns only what setViewModel stored, which is null until one is set.
    return mViewModel;
  }

  @NonNull
  public static FragmentAccessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads forward to the deprecated ones with the default component, so
    // every inflation path shares one body.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccessInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccessInfoBinding>inflateInternal(inflater, R.layout.fragment_access_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAccessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccessInfoBinding>inflateInternal(inflater, R.layout.fragment_access_info, null, false, component);
  }

  public static FragmentAccessInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccessInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated fragment_access_info layout.
    return (FragmentAccessInfoBinding)bind(component, view, R.layout.fragment_access_info);
  }
}
