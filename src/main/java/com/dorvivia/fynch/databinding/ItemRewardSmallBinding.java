/*
 * Declares the data-binding type for the item_reward_small layout; it exposes no views and holds
 * no variables. The inflate overloads without a component supply the default one and forward to
 * the two that call inflateInternal with the layout id. bind does the same for an existing view.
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

public abstract class ItemRewardSmallBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed straight to the base class as the number of observable fields the
   * implementation tracks.
   */
  public ItemRewardSmallBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRewardSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRewardSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRewardSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRewardSmallBinding>inflateInternal(inflater, R.layout.item_reward_small, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRewardSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ItemRewardSmallBinding>inflateInternal(inflater, R.layout.item_reward_small, null, false, component);
  }

  public static ItemRewardSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRewardSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_reward_small.
    return (ItemRewardSmallBinding)bind(component, view, R.layout.item_reward_small);
  }
}
