/*
 * View binding for a transaction list item whose root is a ConstraintLayout. Callers either
 * inflate the item layout or pass in a view that is already inflated, and both paths end in bind.
 * bind looks up each of the eleven child views by id and hands them to the private constructor. If
 * any child is missing, binding fails with a NullPointerException that names the missing resource,
 * so every view field of an instance is non-null.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.customViews.CustomButtonSmall;
import com.dorvivia.fynch.customViews.CustomDropdownButton;

public final class ItemTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ObjectiveDropdownLayout;

  @NonNull
  public final CustomDropdownButton btnObjectiveDropdown;

  @NonNull
  public final CustomButtonSmall confirmButtonTransaction;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDaysleft;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvObjective;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTransactionStatus;

  @NonNull
  public final TextView tvTransactionTitle;

  @NonNull
  public final LinearLayout verticalBar;

  private ItemTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ObjectiveDropdownLayout,
      @NonNull CustomDropdownButton btnObjectiveDropdown,
      @NonNull CustomButtonSmall confirmButtonTransaction, @NonNull TextView tvDate,
      @NonNull TextView tvDaysleft, @NonNull TextView tvLocation, @NonNull TextView tvObjective,
      @NonNull TextView tvPrice, @NonNull TextView tvTransactionStatus,
      @NonNull TextView tvTransactionTitle, @NonNull LinearLayout verticalBar) {
    this.rootView = rootView;
    this.ObjectiveDropdownLayout = ObjectiveDropdownLayout;
    this.btnObjectiveDropdown = btnObjectiveDropdown;
    this.confirmButtonTransaction = confirmButtonTransaction;
    this.tvDate = tvDate;
    this.tvDaysleft = tvDaysleft;
    this.tvLocation = tvLocation;
    this.tvObjective = tvObjective;
    this.tvPrice = tvPrice;
    this.tvTransactionStatus = tvTransactionStatus;
    this.tvTransactionTitle = tvTransactionTitle;
    this.verticalBar = verticalBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the item root itself, not the
    // parent. A non-null parent still supplies layout params, and the attaching is done below so
    // that bind receives the item root.
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path after it. Falling
    // through to the return happens only when all eleven views were found.
    missingId: {
      id = R.id.ObjectiveDropdownLayout;
      // findChildViewById searches the descendants of rootView for this id, not rootView itself.
      LinearLayout ObjectiveDropdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (ObjectiveDropdownLayout == null) {
        break missingId;
      }

      id = R.id.btnObjectiveDropdown;
      CustomDropdownButton btnObjectiveDropdown = ViewBindings.findChildViewById(rootView, id);
      if (btnObjectiveDropdown == null) {
        break missingId;
      }

      id = R.id.confirm_button_transaction;
      CustomButtonSmall confirmButtonTransaction = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonTransaction == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDaysleft;
      TextView tvDaysleft = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysleft == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvObjective;
      TextView tvObjective = ViewBindings.findChildViewById(rootView, id);
      if (tvObjective == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTransactionStatus;
      TextView tvTransactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionStatus == null) {
        break missingId;
      }

      id = R.id.tvTransactionTitle;
      TextView tvTransactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTitle == null) {
        break missingId;
      }

      id = R.id.verticalBar;
      LinearLayout verticalBar = ViewBindings.findChildViewById(rootView, id);
      if (verticalBar == null) {
        break missingId;
      }

      // The cast assumes rootView is the ConstraintLayout root of item_transaction. Any other view
      // type throws ClassCastException here.
      return new ItemTransactionBinding((ConstraintLayout) rootView, ObjectiveDropdownLayout,
          btnObjectiveDropdown, confirmButtonTransaction, tvDate, tvDaysleft, tvLocation,
          tvObjective, tvPrice, tvTransactionStatus, tvTransactionTitle, verticalBar);
    }
    // Reached only through a break. The resource name makes the message readable, e.g.
    // "com.dorvivia.fynch:id/tvPrice" instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
