/*
 * Declares the typed view fields and view-model slot for the fragment_access layout, leaving the
 * binding logic to a concrete subclass. Every inflate and bind overload ends in ViewDataBinding's
 * machinery with that layout id, and the base class constructs the concrete subclass. Callers then
 * pass a PermissionSetupViewModel to setViewModel. After that, the switches and next view forward
 * clicks to it, and the motion section follows its motion flag.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupViewModel;

public abstract class FragmentAccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView gpsIcon;

  @NonNull
  public final Switch gpsSwitch;

  @NonNull
  public final LinearLayout gpsSwitchLayout;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final LinearLayout locationAccessLayout;

  @NonNull
  public final LinearLayout motionAccessLayout;

  @NonNull
  public final ImageView motionIcon;

  @NonNull
  public final Switch motionSwitch;

  @NonNull
  public final LinearLayout motionSwitchLayout;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView notifyIcon;

  @NonNull
  public final Switch notifySwitch;

  @NonNull
  public final LinearLayout notifySwitchLayout;

  /**
   * Public so the subclass can write it in setViewModel. It stays null until a view model is set,
   * and getViewModel returns it as is.
   */
  public PermissionSetupViewModel mViewModel;

  public FragmentAccessBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView gpsIcon, Switch gpsSwitch, LinearLayout gpsSwitchLayout, LinearLayout info,
      LinearLayout locationAccessLayout, LinearLayout motionAccessLayout, ImageView motionIcon,
      Switch motionSwitch, LinearLayout motionSwitchLayout, ImageView next, ImageView notifyIcon,
      Switch notifySwitch, LinearLayout notifySwitchLayout) {
    // The last argument is the number of observable fields the base class tracks for this layout.
    // It is one here, and the subclass fills that single slot with the view model's motion flag.
    super((Object) _bindingComponent, _root, 1);
    this.gpsIcon = gpsIcon;
    this.gpsSwitch = gpsSwitch;
    this.gpsSwitchLayout = gpsSwitchLayout;
    this.info = info;
    this.locationAccessLayout = locationAccessLayout;
    this.motionAccessLayout = motionAccessLayout;
    this.motionIcon = motionIcon;
    this.motionSwitch = motionSwitch;
    this.motionSwitchLayout = motionSwitchLayout;
    this.next = next;
    this.notifyIcon = notifyIcon;
    this.notifySwitch = notifySwitch;
    this.notifySwitchLayout = notifySwitchLayout;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted and leaves clicks with
   * nothing to call.
   */
  public abstract void setViewModel(@Nullable PermissionSetupViewModel viewModel);

  @Nullable
  public PermissionSetupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // The short overloads fall back to the default binding component held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and returns the binding created for the layout. The cast holds
    // because fragment_access is bound to a subclass of this type.
    return (FragmentAccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_access, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the hierarchy is added to root, and the binding for the inflated
    // layout is still what is returned.
    return (FragmentAccessBinding) ViewDataBinding.<FragmentAccessBinding>inflateInternal(inflater, R.layout.fragment_access, root, attachToRoot, bindingComponent);
  }

  public static FragmentAccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccessBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a hierarchy already inflated from fragment_access; the layout id tells the base class
    // which binding class to create for it.
    return (FragmentAccessBinding)bind(bindingComponent, view, R.layout.fragment_access);
  }
}
