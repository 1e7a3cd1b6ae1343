/*
 * Declares the data-binding type for the item_highlight_reward layout and exposes its
 * highlightCard view. The static inflate overloads that take no component fill in the default
 * component and forward to the two that call inflateInternal with the layout id, so every
 * inflation path ends there. bind does the same for an already inflated view and casts the result.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.fynch.R;
import com.google.android.material.card.MaterialCardView;

public abstract class ItemHighlightRewardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView highlightCard;

  public ItemHighlightRewardBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialCardView highlightCard) {
    // A local field count of 0 means this binding tracks no observable fields.
    super((Object) _bindingComponent, _root, 0);
    this.highlightCard = highlightCard;
  }

  @NonNull
  public static ItemHighlightRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHighlightRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHighlightRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<ItemHighlightRewardBinding>inflateInternal(inflater, R.layout.item_highlight_reward, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHighlightRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHighlightRewardBinding>inflateInternal(inflater, R.layout.item_highlight_reward, null, false, component);
  }

  public static ItemHighlightRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHighlightRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_highlight_reward.
    return (ItemHighlightRewardBinding)bind(component, view, R.layout.item_highlight_reward);
  }
}
