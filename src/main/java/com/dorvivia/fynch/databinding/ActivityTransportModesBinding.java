/*
 * Defines the binding type for the transport-modes layout around a public TransportModesViewModel
 * field with a getter and an abstract setter. Callers either inflate the layout through the static
 * inflate overloads or wrap an existing view with bind. The overloads that take no component pass
 * DataBindingUtil's default one to their deprecated counterparts, which call into ViewDataBinding
 * with the layout id.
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
import com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesViewModel;

public abstract class ActivityTransportModesBinding extends ViewDataBinding {
  /**
   * Null until setViewModel or a direct write assigns it; getViewModel returns whatever was last
   * stored.
   */
  public TransportModesViewModel viewModel;

  public ActivityTransportModesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityTransportModesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag unchanged and fills in only the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransportModesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransportModesBinding>inflateInternal(inflater, R.layout.activity_transport_modes, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransportModesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransportModesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTransportModesBinding>inflateInternal(inflater, R.layout.activity_transport_modes, null, false, component);
  }

  public static ActivityTransportModesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransportModesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityTransportModesBinding)bind(component, view, R.layout.activity_transport_modes);
  }

  @Nullable
  public TransportModesViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Subclasses store the value; the shown implementation does nothing further.
   */
  public abstract void setViewModel(@Nullable TransportModesViewModel viewModel);
}
