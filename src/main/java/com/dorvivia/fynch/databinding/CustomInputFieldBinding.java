/*
 * Holds the input field layout's four views and nine nullable String, Boolean and Integer
 * variables. Each variable is a public field with a getter that returns it and an abstract setter
 * left to the implementation subclass. The static inflate and bind overloads that take no
 * component pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * use the custom_input_field layout id with ViewDataBinding's inflateInternal or bind.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.fynch.R;

public abstract class CustomInputFieldBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout editRelativelayoutId;

  @NonNull
  public final EditText editTextId;

  @NonNull
  public final ImageView inputImageView;

  @NonNull
  public final ImageView inputImageViewPrefixIcon;

  /**
   * The getters return these public fields directly, so a write to a field bypasses the setter and
   * requests no rebind.
   */
  public String editTextText;

  public String editTextHint;

  public String editTextInputType;

  /**
   * Boxed Booleans can be null as well as true or false, so readers must handle all three.
   */
  public Boolean editTextFocusable;

  public Boolean editTextShowPrefixIcon;

  public Boolean editTextShowSuffixIcon;

  /**
   * Boxed Integer, so null stays distinct from every length, including 0.
   */
  public Integer editTextMaxLength;

  public String editTextDesign;

  public Boolean editTextPopUp;

  public CustomInputFieldBinding(DataBindingComponent _bindingComponent, View _root,
      RelativeLayout editRelativelayoutId, EditText editTextId, ImageView inputImageView,
      ImageView inputImageViewPrefixIcon) {
    // The 0 registers no observable fields with ViewDataBinding.
    super((Object) _bindingComponent, _root, 0);
    this.editRelativelayoutId = editRelativelayoutId;
    // editTextId is the only EditText among the four views; the other three are a RelativeLayout
    // and two ImageViews.
    this.editTextId = editTextId;
    this.inputImageView = inputImageView;
    this.inputImageViewPrefixIcon = inputImageViewPrefixIcon;
  }

  /**
   * Left abstract so the subclass decides whether setting the text also schedules a rebind.
   */
  public abstract void setEditTextText(@Nullable String editTextText);

  @Nullable
  public String getEditTextText() {
    return editTextText;
  }

  public abstract void setEditTextHint(@Nullable String editTextHint);

  @Nullable
  public String getEditTextHint() {
    return editTextHint;
  }

  public abstract void setEditTextInputType(@Nullable String editTextInputType);

  @Nullable
  public String getEditTextInputType() {
    return editTextInputType;
  }

  public abstract void setEditTextFocusable(@Nullable Boolean editTextFocusable);

  @Nullable
  public Boolean getEditTextFocusable() {
    return editTextFocusable;
  }

  public abstract void setEditTextShowPrefixIcon(@Nullable Boolean editTextShowPrefixIcon);

  @Nullable
  public Boolean getEditTextShowPrefixIcon() {
    return editTextShowPrefixIcon;
  }

  public abstract void setEditTextShowSuffixIcon(@Nullable Boolean editTextShowSuffixIcon);

  @Nullable
  public Boolean getEditTextShowSuffixIcon() {
    return editTextShowSuffixIcon;
  }

  public abstract void setEditTextMaxLength(@Nullable Integer editTextMaxLength);

  @Nullable
  public Integer getEditTextMaxLength() {
    return editTextMaxLength;
  }

  public abstract void setEditTextDesign(@Nullable String editTextDesign);

  @Nullable
  public String getEditTextDesign() {
    return editTextDesign;
  }

  public abstract void setEditTextPopUp(@Nullable Boolean editTextPopUp);

  @Nullable
  public Boolean getEditTextPopUp() {
    return editTextPopUp;
  }

  @NonNull
  public static CustomInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent with attachToParent false provides layout params without adding the view to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed to null and the attach flag to false in this overload.
    return ViewDataBinding.<CustomInputFieldBinding>inflateInternal(inflater, R.layout.custom_input_field, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CustomInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The caller's parent and attach flag are passed straight through with the layout id.
    return ViewDataBinding.<CustomInputFieldBinding>inflateInternal(inflater, R.layout.custom_input_field, parent, attachToParent, component);
  }

  public static CustomInputFieldBinding bind(@NonNull View view) {
    // Wraps an already inflated custom_input_field view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomInputFieldBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's general binding to this layout's type.
    return (CustomInputFieldBinding)bind(component, view, R.layout.custom_input_field);
  }
}
