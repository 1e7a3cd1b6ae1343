/*
 * Wraps the carpool dialog layout and exposes its LinearLayout root, custom input field, checkbox
 * and save button as fields. inflate always inflates detached, adds the root to parent itself when
 * asked, and then calls bind. bind looks up each child by id and builds the holder only when all
 * three are found, otherwise it throws.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.customViews.CustomInputField;

public final class DialogLayoutCarpoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomInputField carpoolInput;

  @NonNull
  public final CheckBox passengerCheckbox;

  @NonNull
  public final Button saveButtonCarpool;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogLayoutCarpoolBinding(@NonNull LinearLayout rootView,
      @NonNull CustomInputField carpoolInput, @NonNull CheckBox passengerCheckbox,
      @NonNull Button saveButtonCarpool) {
    this.rootView = rootView;
    this.carpoolInput = carpoolInput;
    this.passengerCheckbox = passengerCheckbox;
    this.saveButtonCarpool = saveButtonCarpool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutCarpoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutCarpoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params, but false for attach, so the addView below is
    // the only attach step; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_layout_carpool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutCarpoolBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found, for the error message
    int id;
    // Lookups run in this order and the block is left at the first failure, so once one view is
    // missing the later views are not searched for.
    missingId: {
      id = R.id.carpoolInput;
      CustomInputField carpoolInput = ViewBindings.findChildViewById(rootView, id);
      if (carpoolInput == null) {
        break missingId;
      }

      id = R.id.passengerCheckbox;
      CheckBox passengerCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (passengerCheckbox == null) {
        break missingId;
      }

      id = R.id.save_button_carpool;
      Button saveButtonCarpool = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonCarpool == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogLayoutCarpoolBinding((LinearLayout) rootView, carpoolInput, passengerCheckbox,
          saveButtonCarpool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the checkbox is absent, id still holds R.id.passengerCheckbox, and the message
    // ends with that resource's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
