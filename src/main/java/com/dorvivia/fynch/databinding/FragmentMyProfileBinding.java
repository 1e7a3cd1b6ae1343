/*
 * Abstract binding for the fragment_my_profile layout that exposes the profile screen's views as
 * public final fields. They include a banner with its controls, name-editing inputs, a no-internet
 * notice with reload, a scroll container, a Switch and a PorterShapeImageView. It also holds the
 * MyProfileViewModel the layout binds to. The constructor only stores the views it is handed. The
 * static bind and inflate overloads end in ViewDataBinding.bind or inflateInternal with
 * R.layout.fragment_my_profile, fall back to DataBindingUtil's default component, and cast the
 * result to this type.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.customViews.CustomInputField;
import com.dorvivia.fynch.ui.myprofile.MyProfileViewModel;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public abstract class FragmentMyProfileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout autoTripDetectionLayout;

  @NonNull
  public final ConstraintLayout banner;

  @NonNull
  public final TextView bannerButton;

  @NonNull
  public final TextView bannerClose;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout chatbot;

  @NonNull
  public final LinearLayout editName;

  @NonNull
  public final LinearLayout editNameTools;

  @NonNull
  public final TextView email;

  @NonNull
  public final CustomInputField firstnameInput;

  @NonNull
  public final CustomInputField lastnameInput;

  @NonNull
  public final ConstraintLayout name;

  @NonNull
  public final ImageView nameEditPen;

  @NonNull
  public final TextView noInternet;

  @NonNull
  public final ConstraintLayout noInternetLayout;

  @NonNull
  public final TextView reload;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Switch sensing;

  @NonNull
  public final ConstraintLayout transparentBarView;

  @NonNull
  public final PorterShapeImageView userimage;

  /**
   * Returned by getViewModel and written by the concrete subclass's setViewModel; it stays null
   * until then.
   */
  public MyProfileViewModel mViewModel;

  /**
   * Parameters follow alphabetical order of the field names and are stored unchanged. Callers must
   * keep exactly this order, because several share a type, such as the TextViews, LinearLayouts
   * and ConstraintLayouts. A swap would still compile but bind the wrong view.
   */
  public FragmentMyProfileBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout autoTripDetectionLayout, ConstraintLayout banner, TextView bannerButton,
      TextView bannerClose, TextView bannerText, LinearLayout buttonLayout, LinearLayout chatbot,
      LinearLayout editName, LinearLayout editNameTools, TextView email,
      CustomInputField firstnameInput, CustomInputField lastnameInput, ConstraintLayout name,
      ImageView nameEditPen, TextView noInternet, ConstraintLayout noInternetLayout,
      TextView reload, NestedScrollView scrollView, Switch sensing,
      ConstraintLayout transparentBarView, PorterShapeImageView userimage) {
    // nine observed local fields
    super((Object) _bindingComponent, _root, 9);
    this.autoTripDetectionLayout = autoTripDetectionLayout;
    this.banner = banner;
    this.bannerButton = bannerButton;
    this.bannerClose = bannerClose;
    this.bannerText = bannerText;
    this.buttonLayout = buttonLayout;
    this.chatbot = chatbot;
    this.editName = editName;
    this.editNameTools = editNameTools;
    this.email = email;
    this.firstnameInput = firstnameInput;
    this.lastnameInput = lastnameInput;
    this.name = name;
    this.nameEditPen = nameEditPen;
    this.noInternet = noInternet;
    this.noInternetLayout = noInternetLayout;
    this.reload = reload;
    this.scrollView = scrollView;
    this.sensing = sensing;
    this.transparentBarView = transparentBarView;
    this.userimage = userimage;
  }

  /**
   * Left abstract; the concrete binding decides how storing a view model leads to a rebind.
   */
  public abstract void setViewModel(@Nullable MyProfileViewModel viewModel);

  @Nullable
  public MyProfileViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentMyProfileBinding bind(@NonNull View view) {
    // Uses the default component; the overload it calls casts ViewDataBinding.bind's result to
    // this type, so the view must come from fragment_my_profile.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyProfileBinding)ViewDataBinding.bind(component, view, R.layout.fragment_my_profile);
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated layout to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMyProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_profile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, leaving the caller to
    // attach the returned root view.
    return (FragmentMyProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_profile, null, false, component);
  }
}
