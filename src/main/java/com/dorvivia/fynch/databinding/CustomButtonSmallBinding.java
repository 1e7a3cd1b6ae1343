/*
 * Holds the small button's three views and four nullable variables: a text, a selected flag, a
 * text size and a type. Each variable has a public field, a getter that returns it, and an
 * abstract setter that the implementation subclass supplies. The inflate and bind overloads that
 * take no component pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads hand the custom_button_small layout id to ViewDataBinding.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.fynch.R;

public abstract class CustomButtonSmallBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout buttonSmallId;

  @NonNull
  public final ImageView buttonSmallPrefixIcon;

  @NonNull
  public final TextView buttonSmallTextId;

  public String smallButtonText;

  /**
   * A null Boolean here is distinct from false, so code unboxing it must check for null first.
   */
  public Boolean smallButtonSelected;

  public Integer smallButtonTextSize;

  public String smallButtonType;

  public CustomButtonSmallBinding(DataBindingComponent _bindingComponent, View _root,
      RelativeLayout buttonSmallId, ImageView buttonSmallPrefixIcon, TextView buttonSmallTextId) {
    // Registers no observable fields (count 0), so field-change callbacks have nothing to report.
    super((Object) _bindingComponent, _root, 0);
    this.buttonSmallId = buttonSmallId;
    this.buttonSmallPrefixIcon = buttonSmallPrefixIcon;
    this.buttonSmallTextId = buttonSmallTextId;
  }

  public abstract void setSmallButtonText(@Nullable String smallButtonText);

  @Nullable
  public String getSmallButtonText() {
    return smallButtonText;
  }

  public abstract void setSmallButtonSelected(@Nullable Boolean smallButtonSelected);

  @Nullable
  public Boolean getSmallButtonSelected() {
    return smallButtonSelected;
  }

  public abstract void setSmallButtonTextSize(@Nullable Integer smallButtonTextSize);

  @Nullable
  public Integer getSmallButtonTextSize() {
    return smallButtonTextSize;
  }

  public abstract void setSmallButtonType(@Nullable String smallButtonType);

  @Nullable
  public String getSmallButtonType() {
    return smallButtonType;
  }

  @NonNull
  public static CustomButtonSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back detached and is not added to any
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomButtonSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the parent supplies layout params but the view is
    // not added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomButtonSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed to null and the attach flag to false in this overload.
    return ViewDataBinding.<CustomButtonSmallBinding>inflateInternal(inflater, R.layout.custom_button_small, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CustomButtonSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CustomButtonSmallBinding>inflateInternal(inflater, R.layout.custom_button_small, parent, attachToParent, component);
  }

  /**
   * Wraps a view already inflated from custom_button_small rather than creating a new one.
   */
  public static CustomButtonSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomButtonSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's general binding result to this layout's type.
    return (CustomButtonSmallBinding)bind(component, view, R.layout.custom_button_small);
  }
}
