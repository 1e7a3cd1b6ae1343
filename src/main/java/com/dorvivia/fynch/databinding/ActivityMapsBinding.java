/*
 * Declares the typed holder for the maps layout: three view fields fixed at construction, plus a
 * view-model reference whose setter a subclass supplies. The static inflate overloads create a new
 * tree from R.layout.activity_maps, and the bind overloads wrap a view that is already inflated.
 * The shorter forms pass the default component on to the deprecated forms, which take the
 * component explicitly.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.customViews.CustomInputField;
import com.dorvivia.fynch.ui.trip.map.MapsViewModel;

public abstract class ActivityMapsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView defaultRecyclerView;

  @NonNull
  public final CustomInputField inputSearchLocation;

  @NonNull
  public final TextView lastUsedAddressText;

  /**
   * Public, and written directly by the subclass's setViewModel; getViewModel returns null until
   * one is set.
   */
  public MapsViewModel viewModel;

  public ActivityMapsBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView defaultRecyclerView, CustomInputField inputSearchLocation,
      TextView lastUsedAddressText) {
    // Zero local observable fields, so no field changes reach onFieldChange for this layout.
    super((Object) _bindingComponent, _root, 0);
    this.defaultRecyclerView = defaultRecyclerView;
    this.inputSearchLocation = inputSearchLocation;
    this.lastUsedAddressText = lastUsedAddressText;
  }

  @Nullable
  public MapsViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable MapsViewModel viewModel);

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMapsBinding>inflateInternal(inflater, R.layout.activity_maps, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is inflated detached from any
    // container.
    return ViewDataBinding.<ActivityMapsBinding>inflateInternal(inflater, R.layout.activity_maps, null, false, component);
  }

  public static ActivityMapsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the result is cast
    // to this type, so the view must come from activity_maps.
    return (ActivityMapsBinding)bind(component, view, R.layout.activity_maps);
  }
}
