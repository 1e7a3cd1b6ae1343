/*
 * Declares the typed view references and the view-model slot for the fragment_access_info_battery
 * layout; a concrete subclass holds the binding logic and implements setViewModel. All inflate and
 * bind overloads route into ViewDataBinding with that layout id, and the short overloads supply
 * DataBindingUtil's default component. The base class then constructs the subclass instance, whose
 * fields are fixed once the superclass constructor has run.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupViewModel;

import pl.droidsonroids.gif.GifImageView;

public abstract class FragmentAccessInfoBatteryBinding extends ViewDataBinding {
  @NonNull
  public final GifImageView batteryOptGif;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView infoDescription;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final TextView next;

  @NonNull
  public final RelativeLayout parent;

  /**
   * Written by the subclass's setViewModel and null until then; getViewModel returns it unchanged.
   */
  public PermissionSetupViewModel mViewModel;

  public FragmentAccessInfoBatteryBinding(DataBindingComponent _bindingComponent, View _root,
      GifImageView batteryOptGif, TextView cancel, TextView infoDescription,
      TextView infoTitle, TextView next, RelativeLayout parent) {
    // Two observable fields are tracked for this layout, one more than the access screen binding.
    super((Object) _bindingComponent, _root, 2);
    this.batteryOptGif = batteryOptGif;
    this.cancel = cancel;
    this.infoDescription = infoDescription;
    this.infoTitle = infoTitle;
    this.next = next;
    this.parent = parent;
  }

  /**
   * Implementations are expected to store the model and request a rebind so the views reflect it.
   */
  public abstract void setViewModel(@Nullable PermissionSetupViewModel viewModel);

  @Nullable
  public PermissionSetupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAccessInfoBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component, which is the same as passing null and
    // false to the four-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccessInfoBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccessInfoBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the root receives no layout params from a container.
    return (FragmentAccessInfoBatteryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_access_info_battery, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentAccessInfoBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the hierarchy joins root, yet the binding returned still belongs
    // to the inflated battery layout.
    return (FragmentAccessInfoBatteryBinding)ViewDataBinding.<FragmentAccessInfoBatteryBinding>inflateInternal(inflater, R.layout.fragment_access_info_battery, root, attachToRoot, bindingComponent);
  }

  public static FragmentAccessInfoBatteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccessInfoBatteryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from fragment_access_info_battery, since the layout id decides which
    // binding class the base class creates for it.
    return (FragmentAccessInfoBatteryBinding)bind(bindingComponent, view, R.layout.fragment_access_info_battery);
  }
}
