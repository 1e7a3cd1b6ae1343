/*
 * Wraps the promo code dialog layout: a LinearLayout root with a continue button and a
 * CustomInputField. inflate inflates detached, attaches to parent only on request, then calls
 * bind, which looks up both children by id and throws naming the first one missing.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.customViews.CustomInputField;

public final class DialogLayoutPromoCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continuePromoCode;

  @NonNull
  public final CustomInputField otpView;

  private DialogLayoutPromoCodeBinding(@NonNull LinearLayout rootView,
      @NonNull Button continuePromoCode, @NonNull CustomInputField otpView) {
    this.rootView = rootView;
    this.continuePromoCode = continuePromoCode;
    this.otpView = otpView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached to parent only by the line below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_layout_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutPromoCodeBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found, for the error message
    int id;
    // The button is looked up before the input field, so if both are missing the button's id is
    // the one reported.
    missingId: {
      id = R.id.continuePromoCode;
      Button continuePromoCode = ViewBindings.findChildViewById(rootView, id);
      if (continuePromoCode == null) {
        break missingId;
      }

      // The field name otpView is taken from the id otp_view.
      id = R.id.otp_view;
      CustomInputField otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogLayoutPromoCodeBinding((LinearLayout) rootView, continuePromoCode, otpView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
