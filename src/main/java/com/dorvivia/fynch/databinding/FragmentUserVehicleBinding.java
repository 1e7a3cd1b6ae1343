/*
 * Holds typed references to the thirteen child views and the root ConstraintLayout of the
 * fragment_user_vehicle layout, plus the TransportModesViewModel assigned to it. The inflate and
 * bind overloads that take no component fill in DataBindingUtil's default component. They then
 * delegate to the component-taking overloads, which are the only ones that name the layout
 * resource and hand off to the ViewDataBinding base class. The instance returned there fills these
 * fields through this constructor, and setViewModel is left abstract so the concrete binding
 * decides what assigning a model does.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.customViews.CustomBackButton;
import com.dorvivia.fynch.customViews.CustomButtonLarge;
import com.dorvivia.fynch.customViews.CustomInputField;
import com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesViewModel;

@SuppressWarnings("all")
public abstract class FragmentUserVehicleBinding extends ViewDataBinding {
  @NonNull
  public final CustomBackButton backButtonUpsertVehicle;

  @NonNull
  public final CustomButtonLarge buttonAddVehicle;

  @NonNull
  public final CustomButtonLarge buttonUpdate;

  @NonNull
  public final ImageView co2Info;

  @NonNull
  public final RecyclerView recyclerViewModality;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textViewLicensePlate;

  @NonNull
  public final TextView textViewModality;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final CustomInputField vehicleInputCo2;

  @NonNull
  public final CustomInputField vehicleInputLicensePlate;

  @NonNull
  public final CustomInputField vehicleInputModality;

  @NonNull
  public final CustomInputField vehicleInputName;

  /**
   * Last model passed to setViewModel, returned unchanged by getViewModel; null until one is
   * assigned.
   */
  public TransportModesViewModel mViewModel;

  public FragmentUserVehicleBinding(DataBindingComponent _bindingComponent, View _root,
      CustomBackButton backButtonUpsertVehicle, CustomButtonLarge buttonAddVehicle,
      CustomButtonLarge buttonUpdate, ImageView co2Info, RecyclerView recyclerViewModality,
      ConstraintLayout rootLayout, TextView textViewLicensePlate, TextView textViewModality,
      TextView textViewName, TextView textViewTitle, CustomInputField vehicleInputCo2,
      CustomInputField vehicleInputLicensePlate, CustomInputField vehicleInputModality,
      CustomInputField vehicleInputName) {
    // Passes zero as the number of observable-field slots, so this binding registers no change
    // listeners on its model's fields.
    super((Object) _bindingComponent, _root, 0);
    this.backButtonUpsertVehicle = backButtonUpsertVehicle;
    this.buttonAddVehicle = buttonAddVehicle;
    this.buttonUpdate = buttonUpdate;
    this.co2Info = co2Info;
    this.recyclerViewModality = recyclerViewModality;
    this.rootLayout = rootLayout;
    this.textViewLicensePlate = textViewLicensePlate;
    this.textViewModality = textViewModality;
    this.textViewName = textViewName;
    this.textViewTitle = textViewTitle;
    this.vehicleInputCo2 = vehicleInputCo2;
    this.vehicleInputLicensePlate = vehicleInputLicensePlate;
    this.vehicleInputModality = vehicleInputModality;
    this.vehicleInputName = vehicleInputName;
  }

  /**
   * Abstract so the concrete binding decides whether assigning a model only stores it or also
   * marks views dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable TransportModesViewModel viewModel);

  @Nullable
  public TransportModesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; the four-argument overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_user_vehicle instead of inflating a new one, again
   * with the default component.
   */
  public static FragmentUserVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_user_vehicle under root, attaching it only when
    // attachToRoot is true, and returns the binding typed as this class.
    return ViewDataBinding.<FragmentUserVehicleBinding>inflateInternal(inflater, R.layout.fragment_user_vehicle, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUserVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root in
    // a hierarchy itself.
    return ViewDataBinding.<FragmentUserVehicleBinding>inflateInternal(inflater, R.layout.fragment_user_vehicle, null, false, component);
  }

  @Deprecated
  public static FragmentUserVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_user_vehicle.
    return (FragmentUserVehicleBinding)bind(component, view, R.layout.fragment_user_vehicle);
  }
}
