/*
 * Declares the data-binding type for the item_periodic_kpis layout and carries a
 * PeriodicKpisItemViewModel that subclasses render. Callers set the model through the abstract
 * setViewModel. The static inflate and bind overloads all end in inflateInternal or bind with that
 * layout id, using the default component when none is given.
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
import com.dorvivia.fynch.ui.dashboard.fragment.PeriodicKpisItemViewModel;

public abstract class ItemPeriodicKpisBinding extends ViewDataBinding {
  /**
   * Written by the subclass in setViewModel; getViewModel returns it, and it may be null.
   */
  public PeriodicKpisItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   */
  public ItemPeriodicKpisBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable PeriodicKpisItemViewModel viewModel);

  @Nullable
  public PeriodicKpisItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPeriodicKpisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPeriodicKpisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPeriodicKpisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPeriodicKpisBinding>inflateInternal(inflater, R.layout.item_periodic_kpis, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPeriodicKpisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPeriodicKpisBinding>inflateInternal(inflater, R.layout.item_periodic_kpis, null, false, component);
  }

  public static ItemPeriodicKpisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPeriodicKpisBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_periodic_kpis.
    return (ItemPeriodicKpisBinding)bind(component, view, R.layout.item_periodic_kpis);
  }
}
