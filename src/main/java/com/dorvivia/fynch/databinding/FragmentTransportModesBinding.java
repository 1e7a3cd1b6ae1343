/*
 * Declares the view fields and the view model slot for the transport-modes layout, plus the static
 * entry points that inflate or bind it. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_transport_modes, and every bind overload ends in the base bind with the same
 * layout. Where no component is given, DataBindingUtil's default component is used. A concrete
 * subclass supplies setViewModel, which stores the view model and schedules any rebinding.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesViewModel;

public abstract class FragmentTransportModesBinding extends ViewDataBinding {
  @NonNull
  public final TextView addVehicleText;

  @NonNull
  public final TextView blankListText;

  @NonNull
  public final ImageView buttonAddVehicles;

  @NonNull
  public final TextView explanationOfPrioritization;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final TextView rewardsTitle;

  @NonNull
  public final TextView swipeDeleteText;

  @NonNull
  public final RecyclerView userVehicles;

  /**
   * Holds the view model last passed to setViewModel; getViewModel returns it, which is null until
   * one is set.
   */
  public TransportModesViewModel viewModel;

  public FragmentTransportModesBinding(DataBindingComponent _bindingComponent, View _root,
      TextView addVehicleText, TextView blankListText, ImageView buttonAddVehicles,
      TextView explanationOfPrioritization, LinearLayout info, TextView rewardsTitle,
      TextView swipeDeleteText, RecyclerView userVehicles) {
    // The 0 says this layout observes no fields, which matches the implementation's onFieldChange
    // always returning false.
    super((Object) _bindingComponent, _root, 0);
    // The constructor only stores references; callers must pass the views in exactly this
    // parameter order.
    this.addVehicleText = addVehicleText;
    this.blankListText = blankListText;
    this.buttonAddVehicles = buttonAddVehicles;
    this.explanationOfPrioritization = explanationOfPrioritization;
    this.info = info;
    this.rewardsTitle = rewardsTitle;
    this.swipeDeleteText = swipeDeleteText;
    this.userVehicles = userVehicles;
  }

  public abstract void setViewModel(@Nullable TransportModesViewModel viewModel);

  @Nullable
  public TransportModesViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentTransportModesBinding inflate(@NonNull LayoutInflater inflater) {
    // The short overloads fill in the default component and delegate, so every path shares one
    // inflateInternal call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTransportModesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransportModesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // the layout parameters.
    return ViewDataBinding.<FragmentTransportModesBinding>inflateInternal(inflater, R.layout.fragment_transport_modes, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTransportModesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent, so the returned root view is detached and uses no parent
    // layout parameters.
    return ViewDataBinding.<FragmentTransportModesBinding>inflateInternal(inflater, R.layout.fragment_transport_modes, null, false, component);
  }

  public static FragmentTransportModesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransportModesBinding bind(@NonNull View view, @Nullable Object component) {
    // This wraps an already inflated fragment_transport_modes view instead of inflating a new one.
    return (FragmentTransportModesBinding)bind(component, view, R.layout.fragment_transport_modes);
  }
}
