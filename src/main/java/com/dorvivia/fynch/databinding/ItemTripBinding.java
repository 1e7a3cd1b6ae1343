/*
 * Abstract data binding for the trip item layout, holding non-null references to thirty of its
 * views plus the TripItemViewModel variable. The static inflate and bind methods all pass
 * R.layout.item_trip to ViewDataBinding, which returns an ItemTripBinding built by the data
 * binding library. That concrete subclass supplies the views through the constructor and
 * implements setViewModel. Overloads that take no component use DataBindingUtil's default
 * component in its place.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.customViews.CustomButtonSmall;
import com.dorvivia.fynch.ui.trip.TripItemViewModel;

public abstract class ItemTripBinding extends ViewDataBinding {
  @NonNull
  public final TextView arrival;

  @NonNull
  public final TextView arrivalvalue;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CustomButtonSmall businessButton;

  @NonNull
  public final LinearLayout cardCore;

  @NonNull
  public final CheckBox carpoolCheckbox;

  @NonNull
  public final ConstraintLayout carpoolLayout;

  @NonNull
  public final ImageView collapseImg;

  @NonNull
  public final ConstraintLayout collapsedView;

  @NonNull
  public final CustomButtonSmall commuteButton;

  @NonNull
  public final TextView dash;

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
  public final ImageView editIcon;

  @NonNull
  public final ImageView editStartTimeIcon;

  @NonNull
  public final TextView end;

  @NonNull
  public final ImageView expandImg;

  @NonNull
  public final LinearLayout expandedView;

  @NonNull
  public final LinearLayout llLines;

  @NonNull
  public final ImageView modailtyImg;

  @NonNull
  public final RecyclerView modalities;

  @NonNull
  public final CustomButtonSmall personalButton;

  @NonNull
  public final CheckBox sharedModalityCheckbox;

  @NonNull
  public final ConstraintLayout sharedModalityLayout;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView tripType;

  /**
   * getViewModel returns this field directly, so it shows whatever an implementation of
   * setViewModel has stored here.
   */
  public TripItemViewModel mViewModel;

  /**
   * Called by a concrete subclass with the views already located in the inflated layout. view is
   * the root that is passed on to ViewDataBinding.
   */
  public ItemTripBinding(DataBindingComponent component, View view,
      TextView arrival, TextView arrivalvalue, LinearLayout bottomLayout,
      CustomButtonSmall businessButton, LinearLayout cardCore, CheckBox carpoolCheckbox,
      ConstraintLayout carpoolLayout, ImageView collapseImg, ConstraintLayout collapsedView,
      CustomButtonSmall commuteButton, TextView dash, TextView dash2, TextView dash3,
      TextView departure, TextView departurevalue, TextView destination, ImageView editIcon,
      ImageView editStartTimeIcon, TextView end, ImageView expandImg, LinearLayout expandedView,
      LinearLayout llLines, ImageView modailtyImg, RecyclerView modalities,
      CustomButtonSmall personalButton, CheckBox sharedModalityCheckbox,
      ConstraintLayout sharedModalityLayout, TextView source, TextView start, TextView tripType) {
    // 13 is passed to ViewDataBinding as the number of local observable fields this binding can
    // track for change notifications.
    super(component, view, 13);
    this.arrival = arrival;
    this.arrivalvalue = arrivalvalue;
    this.bottomLayout = bottomLayout;
    this.businessButton = businessButton;
    this.cardCore = cardCore;
    this.carpoolCheckbox = carpoolCheckbox;
    this.carpoolLayout = carpoolLayout;
    this.collapseImg = collapseImg;
    this.collapsedView = collapsedView;
    this.commuteButton = commuteButton;
    this.dash = dash;
    this.dash2 = dash2;
    this.dash3 = dash3;
    this.departure = departure;
    this.departurevalue = departurevalue;
    this.destination = destination;
    this.editIcon = editIcon;
    this.editStartTimeIcon = editStartTimeIcon;
    this.end = end;
    this.expandImg = expandImg;
    this.expandedView = expandedView;
    this.llLines = llLines;
    this.modailtyImg = modailtyImg;
    this.modalities = modalities;
    this.personalButton = personalButton;
    this.sharedModalityCheckbox = sharedModalityCheckbox;
    this.sharedModalityLayout = sharedModalityLayout;
    this.source = source;
    this.start = start;
    this.tripType = tripType;
  }

  /**
   * Implemented by the concrete binding. The annotation allows null to be passed.
   */
  public abstract void setViewModel(@Nullable TripItemViewModel viewModel);

  @Nullable
  public TripItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take the component as a plain Object. The non-deprecated overloads
   * call them with the default component.
   */
  @NonNull
  @Deprecated
  public static ItemTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_trip under root and binds the result through the data binding
    // library, passing the component through unchanged.
    return ViewDataBinding.<ItemTripBinding>inflateInternal(inflater, R.layout.item_trip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTripBinding>inflateInternal(inflater, R.layout.item_trip, null, false, component);
  }

  public static ItemTripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTripBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind maps the view to the binding for item_trip. The cast relies on that
    // layout producing an ItemTripBinding subclass.
    return (ItemTripBinding)bind(component, view, R.layout.item_trip);
  }
}
