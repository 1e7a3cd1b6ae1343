/*
 * Holds the large button's four views and two String variables, leaving the setters abstract for
 * the implementation subclass. The getters only return the public fields, and the subclass setters
 * decide whether a change reaches the views. The inflate and bind overloads that take no component
 * pass DataBindingUtil's default component to their deprecated counterparts. Those counterparts
 * hand the custom_button_large layout id to ViewDataBinding's inflateInternal or bind.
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

public abstract class CustomButtonLargeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout buttonLargeId;

  @NonNull
  public final TextView buttonLargeTextId;

  @NonNull
  public final ImageView coinImage;

  @NonNull
  public final TextView priceLabel;

  public String buttonState;

  public String buttonText;

  public CustomButtonLargeBinding(DataBindingComponent _bindingComponent, View _root,
      RelativeLayout buttonLargeId, TextView buttonLargeTextId, ImageView coinImage,
      TextView priceLabel) {
    // The final 0 registers no observable fields, which matches onFieldChange in the
    // implementation always returning false.
    super((Object) _bindingComponent, _root, 0);
    this.buttonLargeId = buttonLargeId;
    this.buttonLargeTextId = buttonLargeTextId;
    this.coinImage = coinImage;
    this.priceLabel = priceLabel;
  }

  public abstract void setButtonState(@Nullable String buttonState);

  @Nullable
  public String getButtonState() {
    return buttonState;
  }

  public abstract void setButtonText(@Nullable String buttonText);

  @Nullable
  public String getButtonText() {
    return buttonText;
  }

  @NonNull
  public static CustomButtonLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned binding's root comes back detached from any view
    // group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomButtonLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false lets the parent supply layout params without
    // adding the view to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomButtonLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag are fixed here, so this overload never attaches the
    // inflated root.
    return ViewDataBinding.<CustomButtonLargeBinding>inflateInternal(inflater, R.layout.custom_button_large, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CustomButtonLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CustomButtonLargeBinding>inflateInternal(inflater, R.layout.custom_button_large, parent, attachToParent, component);
  }

  /**
   * Wraps a view already inflated from custom_button_large instead of inflating a new one.
   */
  public static CustomButtonLargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomButtonLargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general binding, so the result is cast to this layout's type.
    return (CustomButtonLargeBinding)bind(component, view, R.layout.custom_button_large);
  }
}
