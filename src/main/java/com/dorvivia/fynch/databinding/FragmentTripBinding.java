/*
 * Declares the typed handle for the trip screen layout. It holds one final reference to each view
 * that has an id, plus the current TripViewModel, and offers static inflate and bind entry points.
 * Every entry point ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_trip.
 * The subclass in this document, FragmentTripBindingImpl, fills the fields and pushes view model
 * values into the views. Callers inflate or bind first, then call setViewModel to connect data.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.customViews.CustomButtonSmall;
import com.dorvivia.fynch.ui.trip.TripViewModel;

public abstract class FragmentTripBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar addressLookingUp;

  @NonNull
  public final ConstraintLayout banner;

  @NonNull
  public final TextView bannerButton;

  @NonNull
  public final TextView bannerClose;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final View borderLine;

  @NonNull
  public final View borderNoTrip;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final CustomButtonSmall completeDayLayout;

  @NonNull
  public final AppCompatImageView datepicker;

  @NonNull
  public final TextView distancekm;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView emission;

  @NonNull
  public final LinearLayout flToolbar;

  @NonNull
  public final CardView mapCard;

  @NonNull
  public final LinearLayout myTripsTitle;

  @NonNull
  public final TextView noInternet;

  @NonNull
  public final ConstraintLayout noInternetLayout;

  @NonNull
  public final TextView noTrip;

  @NonNull
  public final ConstraintLayout noTripLayout;

  /**
   * Its visibility follows fixedCommuteEnabled, and its checked state follows officeSwitch in the
   * view model, as FragmentTripBindingImpl applies them.
   */
  @NonNull
  public final Switch officeSwitch;

  @NonNull
  public final TextView officeSwitchText;

  @NonNull
  public final TextView reload;

  @NonNull
  public final CardView rlToolbar;

  @NonNull
  public final RelativeLayout rlToolbarTitle;

  @NonNull
  public final RecyclerView rvDates;

  @NonNull
  public final LinearLayout summary;

  @NonNull
  public final ConstraintLayout transparentBarView;

  /**
   * RecyclerView that gets the view model's trip list each time a rebind touches tripNewLiveData
   * or the view model.
   */
  @NonNull
  public final RecyclerView trip;

  @NonNull
  public final LinearLayout tripLayout;

  @NonNull
  public final NestedScrollView tripsNestedScrollView;

  @NonNull
  public final AppCompatTextView tvSelectedDay;

  @NonNull
  public final AppCompatTextView tvSelectedMonthDate;

  @NonNull
  public final View viewSlider;

  /**
   * Hidden with GONE while the view model is loading; its checked state follows WFHSwitchNew.
   */
  @NonNull
  public final Switch wfhNew;

  /**
   * Written only by the subclass's setViewModel. Assigning it directly skips the dirty bit and the
   * rebind request, so the views are not refreshed from it.
   */
  public TripViewModel mViewModel;

  public FragmentTripBinding(DataBindingComponent _bindingComponent, View _root,
      ContentLoadingProgressBar addressLookingUp, ConstraintLayout banner, TextView bannerButton,
      TextView bannerClose, TextView bannerText, View borderLine, View borderNoTrip,
      LinearLayout buttonLayout, CustomButtonSmall completeDayLayout, AppCompatImageView datepicker,
      TextView distancekm, TextView duration, TextView emission, LinearLayout flToolbar,
      CardView mapCard, LinearLayout myTripsTitle, TextView noInternet,
      ConstraintLayout noInternetLayout, TextView noTrip, ConstraintLayout noTripLayout,
      Switch officeSwitch, TextView officeSwitchText, TextView reload, CardView rlToolbar,
      RelativeLayout rlToolbarTitle, RecyclerView rvDates, LinearLayout summary,
      ConstraintLayout transparentBarView, RecyclerView trip, LinearLayout tripLayout,
      NestedScrollView tripsNestedScrollView, AppCompatTextView tvSelectedDay,
      AppCompatTextView tvSelectedMonthDate, View viewSlider, Switch wfhNew) {
    // The 6 sets how many observed values the parent class tracks. It must cover slots 0 to 5,
    // which the subclass registers in executeBindings.
    super((Object) _bindingComponent, _root, 6);
    this.addressLookingUp = addressLookingUp;
    this.banner = banner;
    this.bannerButton = bannerButton;
    this.bannerClose = bannerClose;
    this.bannerText = bannerText;
    this.borderLine = borderLine;
    this.borderNoTrip = borderNoTrip;
    this.buttonLayout = buttonLayout;
    this.completeDayLayout = completeDayLayout;
    this.datepicker = datepicker;
    this.distancekm = distancekm;
    this.duration = duration;
    this.emission = emission;
    this.flToolbar = flToolbar;
    this.mapCard = mapCard;
    this.myTripsTitle = myTripsTitle;
    this.noInternet = noInternet;
    this.noInternetLayout = noInternetLayout;
    this.noTrip = noTrip;
    this.noTripLayout = noTripLayout;
    this.officeSwitch = officeSwitch;
    this.officeSwitchText = officeSwitchText;
    this.reload = reload;
    this.rlToolbar = rlToolbar;
    this.rlToolbarTitle = rlToolbarTitle;
    this.rvDates = rvDates;
    this.summary = summary;
    this.transparentBarView = transparentBarView;
    this.trip = trip;
    this.tripLayout = tripLayout;
    this.tripsNestedScrollView = tripsNestedScrollView;
    this.tvSelectedDay = tvSelectedDay;
    this.tvSelectedMonthDate = tvSelectedMonthDate;
    this.viewSlider = viewSlider;
    this.wfhNew = wfhNew;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind. Null is accepted and
   * leaves every bound value at false or null.
   */
  public abstract void setViewModel(@Nullable TripViewModel viewModel);

  @Nullable
  public TripViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates fragment_trip under root with the default binding component. With attachToRoot false,
   * root only supplies layout parameters.
   */
  @NonNull
  public static FragmentTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static FragmentTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated from fragment_trip. Unlike the inflate methods, it is
   * not marked NonNull.
   */
  public static FragmentTripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here: inflateInternal inflates the layout id and returns its
    // binding, typed as this class.
    return ViewDataBinding.<FragmentTripBinding>inflateInternal(inflater, R.layout.fragment_trip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTripBinding>inflateInternal(inflater, R.layout.fragment_trip, null, false, component);
  }

  /**
   * Passes the layout id so the view is matched to this layout's binding.
   */
  @Deprecated
  public static FragmentTripBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTripBinding)bind(component, view, R.layout.fragment_trip);
  }
}
