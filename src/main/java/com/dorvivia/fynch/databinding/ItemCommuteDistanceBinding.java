/*
 * Holds the departure TextView and the officedistance EditText of the item_commute_distance
 * layout, plus the ItemCommuteDistanceViewModel assigned to it. The overloads without a component
 * use DataBindingUtil's default one and funnel into the component-taking overloads. Those
 * overloads name the layout resource and delegate to the ViewDataBinding base class.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.commutedistance.ItemCommuteDistanceViewModel;

@SuppressWarnings("all")
public abstract class ItemCommuteDistanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView departure;

  @NonNull
  public final EditText officedistance;

  /**
   * Last model assigned through setViewModel; getViewModel returns it unchanged, and it is null
   * before any assignment.
   */
  public ItemCommuteDistanceViewModel mViewModel;

  public ItemCommuteDistanceBinding(DataBindingComponent _bindingComponent, View _root,
      TextView departure, EditText officedistance) {
    // Reserves five observable-field slots, one for each model field the concrete binding listens
    // to, numbered 0 to 4 in its onFieldChange.
    super((Object) _bindingComponent, _root, 5);
    this.departure = departure;
    this.officedistance = officedistance;
  }

  /**
   * Abstract so the concrete binding can set its dirty bit and schedule a rebind when a new model
   * is assigned.
   */
  public abstract void setViewModel(@Nullable ItemCommuteDistanceViewModel viewModel);

  @Nullable
  public ItemCommuteDistanceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCommuteDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommuteDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCommuteDistanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommuteDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommuteDistanceBinding>inflateInternal(inflater, R.layout.item_commute_distance, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCommuteDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommuteDistanceBinding>inflateInternal(inflater, R.layout.item_commute_distance, null, false, component);
  }

  @Deprecated
  public static ItemCommuteDistanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast assumes it was inflated from item_commute_distance.
    return (ItemCommuteDistanceBinding)bind(component, view, R.layout.item_commute_distance);
  }
}
