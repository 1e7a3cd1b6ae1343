/*
 * Declares fifteen view fields and a view model slot for the add-trip layout, plus static entry
 * points that inflate or bind it. The inflate overloads resolve to inflateInternal with
 * R.layout.fragment_trip_add, and the bind overloads resolve to the base bind with the same
 * layout; overloads without a component pass DataBindingUtil's default one. A concrete subclass
 * supplies setViewModel, and the constructor reserves eleven observed-field slots for it to use.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.customViews.CustomInputField;
import com.dorvivia.fynch.ui.trip.add.TripAddViewModel;

public abstract class FragmentTripAddBinding extends ViewDataBinding {
  @NonNull
  public final CustomInputField addReturnTripInput;

  @NonNull
  public final CustomInputField addReturnTripStartTime;

  @NonNull
  public final CustomInputField addTripInputObjective;

  @NonNull
  public final CustomInputField addTripInputStartLocation;

  @NonNull
  public final CustomInputField addTripInputStartTime;

  @NonNull
  public final CustomInputField addTripInputStopLocation;

  @NonNull
  public final CustomInputField addTripModality;

  @NonNull
  public final NestedScrollView addTripNestedScrollView;

  @NonNull
  public final ContentLoadingProgressBar addressLookingUp;

  @NonNull
  public final CheckBox carpoolCheckbox;

  @NonNull
  public final RecyclerView modalityRecyclerView;

  @NonNull
  public final CheckBox returnTripCheckbox;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout shareModalityLayout;

  @NonNull
  public final CheckBox sharedModalityCheckbox;

  /**
   * Holds the current TripAddViewModel, which stays null until setViewModel stores one;
   * getViewModel returns this field.
   */
  public TripAddViewModel viewModel;

  public FragmentTripAddBinding(DataBindingComponent _bindingComponent, View _root,
      CustomInputField addReturnTripInput, CustomInputField addReturnTripStartTime,
      CustomInputField addTripInputObjective, CustomInputField addTripInputStartLocation,
      CustomInputField addTripInputStartTime, CustomInputField addTripInputStopLocation,
      CustomInputField addTripModality, NestedScrollView addTripNestedScrollView,
      ContentLoadingProgressBar addressLookingUp, CheckBox carpoolCheckbox,
      RecyclerView modalityRecyclerView, CheckBox returnTripCheckbox, LinearLayout rootLayout,
      LinearLayout shareModalityLayout, CheckBox sharedModalityCheckbox) {
    // The 11 reserves eleven local field slots that the concrete binding can register observables
    // in and later receive through onFieldChange, unlike the 0 used by the transport-modes
    // binding.
    super((Object) _bindingComponent, _root, 11);
    // The constructor only stores the views it is given. Callers must pass them in this parameter
    // order, because adjacent parameters of the same type, such as the seven CustomInputFields,
    // would otherwise be swapped silently.
    this.addReturnTripInput = addReturnTripInput;
    this.addReturnTripStartTime = addReturnTripStartTime;
    this.addTripInputObjective = addTripInputObjective;
    this.addTripInputStartLocation = addTripInputStartLocation;
    this.addTripInputStartTime = addTripInputStartTime;
    this.addTripInputStopLocation = addTripInputStopLocation;
    this.addTripModality = addTripModality;
    this.addTripNestedScrollView = addTripNestedScrollView;
    this.addressLookingUp = addressLookingUp;
    this.carpoolCheckbox = carpoolCheckbox;
    this.modalityRecyclerView = modalityRecyclerView;
    this.returnTripCheckbox = returnTripCheckbox;
    this.rootLayout = rootLayout;
    this.shareModalityLayout = shareModalityLayout;
    this.sharedModalityCheckbox = sharedModalityCheckbox;
  }

  /**
   * Implementations decide how storing a new view model marks bindings dirty and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable TripAddViewModel viewModel);

  @Nullable
  public TripAddViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentTripAddBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses the default component and no parent, reaching inflateInternal through the
    // component-only overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTripAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default component, so attachToRoot and root keep their meaning from
    // the full overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTripAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation paths that take a parent end here; a null root inflates the tree without a
    // parent.
    return ViewDataBinding.<FragmentTripAddBinding>inflateInternal(inflater, R.layout.fragment_trip_add, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTripAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This always inflates detached from any parent, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<FragmentTripAddBinding>inflateInternal(inflater, R.layout.fragment_trip_add, null, false, component);
  }

  public static FragmentTripAddBinding bind(@NonNull View view) {
    // This binds an existing view with the default component rather than inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTripAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind checks the view against fragment_trip_add, and the result is then cast to this
    // type.
    return (FragmentTripAddBinding)bind(component, view, R.layout.fragment_trip_add);
  }
}
