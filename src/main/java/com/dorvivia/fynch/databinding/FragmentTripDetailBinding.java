/*
 * Gives typed access to the views of the trip-detail layout and holds the TripDetailViewModel
 * bound to it. Each static inflate or bind factory routes through a deprecated overload that takes
 * a component, and the overloads without one pass DataBindingUtil's default. Those overloads call
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_trip_detail to produce the
 * binding. The concrete subclass implements setViewModel, and getViewModel returns whatever sits
 * in mViewModel.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.trip.detail.TripDetailViewModel;

public abstract class FragmentTripDetailBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar addressLookingUp;

  @NonNull
  public final TextView arrival;

  @NonNull
  public final TextView arrivalvalue;

  @NonNull
  public final LinearLayout cardCore;

  @NonNull
  public final TextView dash2;

  @NonNull
  public final TextView dash3;

  @NonNull
  public final TextView departure;

  @NonNull
  public final TextView departurevalue;

  @NonNull
  public final TextView destination;

  @NonNull
  public final LinearLayout llLines;

  @NonNull
  public final CardView mapCard;

  @NonNull
  public final TextView source;

  @NonNull
  public final NestedScrollView tripsNestedScrollView;

  /**
   * Stays null until something assigns it; getViewModel returns it unchanged.
   */
  public TripDetailViewModel mViewModel;

  /**
   * Each view argument is kept in a final field, so callers must pass the views found in this
   * layout.
   */
  public FragmentTripDetailBinding(DataBindingComponent _bindingComponent, View _root,
      ContentLoadingProgressBar addressLookingUp, TextView arrival, TextView arrivalvalue,
      LinearLayout cardCore, TextView dash2, TextView dash3, TextView departure,
      TextView departurevalue, TextView destination, LinearLayout llLines, CardView mapCard,
      TextView source, NestedScrollView tripsNestedScrollView) {
    // The Object cast selects the superclass constructor that takes the component as an Object.
    super((Object) _bindingComponent, _root, 17);
    this.addressLookingUp = addressLookingUp;
    this.arrival = arrival;
    this.arrivalvalue = arrivalvalue;
    this.cardCore = cardCore;
    this.dash2 = dash2;
    this.dash3 = dash3;
    this.departure = departure;
    this.departurevalue = departurevalue;
    this.destination = destination;
    this.llLines = llLines;
    this.mapCard = mapCard;
    this.source = source;
    this.tripsNestedScrollView = tripsNestedScrollView;
  }

  /**
   * Abstract, so how the view model is stored and applied depends on the concrete binding.
   */
  public abstract void setViewModel(@Nullable TripDetailViewModel viewModel);

  @Nullable
  public TripDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTripDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component makes this equivalent to calling the four-argument overload
    // with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTripDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToRoot false, so the caller attaches the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTripDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTripDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTripDetailBinding>inflateInternal(inflater, R.layout.fragment_trip_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTripDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag mean the new root is left detached for the caller to add.
    return ViewDataBinding.<FragmentTripDetailBinding>inflateInternal(inflater, R.layout.fragment_trip_detail, null, false, component);
  }

  @Deprecated
  public static FragmentTripDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the superclass bind returns for this layout id.
    return (FragmentTripDetailBinding)bind(component, view, R.layout.fragment_trip_detail);
  }
}
