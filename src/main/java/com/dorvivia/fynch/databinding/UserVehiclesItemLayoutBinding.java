/*
 * Holds typed references to the views of the user_vehicles_item_layout layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * each required child by ID and builds the binding. Callers then read the public view fields and
 * use getRoot as the item view. If any required child is missing, bind throws instead of returning
 * a partial binding.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvivia.fynch.R;

public final class UserVehiclesItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView VehicleIcon;

  /**
   * This is the same object as the root view, not a child; bind casts the root into both this
   * field and rootView.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final LinearLayout selectUserVehicle;

  @NonNull
  public final TextView textModelBrand;

  @NonNull
  public final TextView textUserVehicleName;

  @NonNull
  public final TextView textVehicleCo2;

  private UserVehiclesItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView VehicleIcon, @NonNull LinearLayout cardView,
      @NonNull LinearLayout selectUserVehicle, @NonNull TextView textModelBrand,
      @NonNull TextView textUserVehicleName, @NonNull TextView textVehicleCo2) {
    this.rootView = rootView;
    this.VehicleIcon = VehicleIcon;
    this.cardView = cardView;
    this.selectUserVehicle = selectUserVehicle;
    this.textModelBrand = textModelBrand;
    this.textUserVehicleName = textUserVehicleName;
    this.textVehicleCo2 = textVehicleCo2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVehiclesItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVehiclesItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the root is never attached there. When attachToParent is
    // true, addView attaches it instead, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.user_vehicles_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVehiclesItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. On a break, the labelled block exits with
    // id holding the first missing view. Lookups run from VehicleIcon through text_vehicle_co2 in
    // order.
    missingId: {
      id = R.id.VehicleIcon;
      ImageView VehicleIcon = ViewBindings.findChildViewById(rootView, id);
      if (VehicleIcon == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout cardView = (LinearLayout) rootView;

      id = R.id.select_user_vehicle;
      LinearLayout selectUserVehicle = ViewBindings.findChildViewById(rootView, id);
      if (selectUserVehicle == null) {
        break missingId;
      }

      id = R.id.text_model_brand;
      TextView textModelBrand = ViewBindings.findChildViewById(rootView, id);
      if (textModelBrand == null) {
        break missingId;
      }

      id = R.id.text_user_vehicle_name;
      TextView textUserVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (textUserVehicleName == null) {
        break missingId;
      }

      id = R.id.text_vehicle_co2;
      TextView textVehicleCo2 = ViewBindings.findChildViewById(rootView, id);
      if (textVehicleCo2 == null) {
        break missingId;
      }

      return new UserVehiclesItemLayoutBinding((LinearLayout) rootView, VehicleIcon, cardView,
          selectUserVehicle, textModelBrand, textUserVehicleName, textVehicleCo2);
    }
    // Reached only through a break. The ID whose lookup returned null becomes its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
