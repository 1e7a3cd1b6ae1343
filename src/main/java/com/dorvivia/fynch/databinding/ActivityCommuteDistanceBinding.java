/*
 * Gives typed access to fifteen views of the activity_commute_distance layout, plus a
 * CommuteDistanceViewModel variable. The views are a ContentLoadingProgressBar, four
 * CustomInputField fields, a CheckBox, three ImageViews and six TextViews. The constructor stores
 * each view it is handed. The subclass decides how the views are found and implements
 * setViewModel, while getViewModel reads the shared mViewModel field. Static inflate overloads
 * create a new view tree from this layout, and bind overloads attach to an existing one. The short
 * forms add DataBindingUtil's default component and delegate to the untyped-component forms, which
 * hand the layout id to ViewDataBinding.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.customViews.CustomInputField;
import com.dorvivia.fynch.ui.commutedistance.CommuteDistanceViewModel;

public abstract class ActivityCommuteDistanceBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar addressLookingUp;

  @NonNull
  public final TextView defaultModalityTitle;

  @NonNull
  public final TextView defaultOfficeAddressTitle;

  @NonNull
  public final CustomInputField defaultOfficeModalityInput;

  @NonNull
  public final ImageView deleteHomeAddress;

  @NonNull
  public final ImageView deleteTrainStation;

  @NonNull
  public final TextView departure;

  @NonNull
  public final CustomInputField homeAddressInput;

  @NonNull
  public final TextView homeAddressText;

  @NonNull
  public final TextView homeAddressTitle;

  @NonNull
  public final TextView nearestStationText;

  @NonNull
  public final ImageView next;

  @NonNull
  public final CustomInputField officeAddressInput;

  @NonNull
  public final CheckBox publicTransportCheckbox;

  @NonNull
  public final CustomInputField stationAddressInput;

  /**
   * Holds the model set by the subclass's setViewModel; it is null until one is set.
   */
  public CommuteDistanceViewModel mViewModel;

  /**
   * Each parameter is assigned to the same-named field with no checks, so the caller must pass
   * views in exactly this parameter order. If two views of the same type were swapped, nothing
   * here would notice.
   */
  public ActivityCommuteDistanceBinding(DataBindingComponent _bindingComponent, View _root,
      ContentLoadingProgressBar addressLookingUp,
      TextView defaultModalityTitle, TextView defaultOfficeAddressTitle,
      CustomInputField defaultOfficeModalityInput, ImageView deleteHomeAddress,
      ImageView deleteTrainStation, TextView departure, CustomInputField homeAddressInput,
      TextView homeAddressText, TextView homeAddressTitle, TextView nearestStationText,
      ImageView next, CustomInputField officeAddressInput, CheckBox publicTransportCheckbox,
      CustomInputField stationAddressInput) {
    // The count of five reserves five slots in ViewDataBinding for observable local fields whose
    // changes the subclass can watch.
    super((Object) _bindingComponent, _root, 5);
    this.addressLookingUp = addressLookingUp;
    this.defaultModalityTitle = defaultModalityTitle;
    this.defaultOfficeAddressTitle = defaultOfficeAddressTitle;
    this.defaultOfficeModalityInput = defaultOfficeModalityInput;
    this.deleteHomeAddress = deleteHomeAddress;
    this.deleteTrainStation = deleteTrainStation;
    this.departure = departure;
    this.homeAddressInput = homeAddressInput;
    this.homeAddressText = homeAddressText;
    this.homeAddressTitle = homeAddressTitle;
    this.nearestStationText = nearestStationText;
    this.next = next;
    this.officeAddressInput = officeAddressInput;
    this.publicTransportCheckbox = publicTransportCheckbox;
    this.stationAddressInput = stationAddressInput;
  }

  public abstract void setViewModel(@Nullable CommuteDistanceViewModel viewModel);

  @Nullable
  public CommuteDistanceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCommuteDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommuteDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view already inflated from activity_commute_distance rather than creating a new
   * one; the untyped overload casts the result to this type.
   */
  public static ActivityCommuteDistanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommuteDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommuteDistanceBinding>inflateInternal(inflater, R.layout.activity_commute_distance, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCommuteDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommuteDistanceBinding>inflateInternal(inflater, R.layout.activity_commute_distance, null, false, component);
  }

  @Deprecated
  public static ActivityCommuteDistanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCommuteDistanceBinding)bind(component, view, R.layout.activity_commute_distance);
  }
}
