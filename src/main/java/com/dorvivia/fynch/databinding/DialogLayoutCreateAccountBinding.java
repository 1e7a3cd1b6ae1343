/*
 * Wraps the create-account dialog layout, whose RelativeLayout root holds a CardView, six
 * RelativeLayouts (a container and an icon layout for each of business, personal and project) and
 * four TextViews. inflate inflates detached, adds the root to parent only when asked, and passes
 * it to bind. bind resolves all eleven children by id in a fixed order and returns a holder with
 * every field set, or throws naming the first id it could not find.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvivia.fynch.R;

public final class DialogLayoutCreateAccountBinding implements ViewBinding {
  /**
   * Kept separate from the six child RelativeLayouts; getRoot returns this one and never a child.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView createAccount;

  /**
   * The container and icon layouts are separate fields, and bind requires all six to be present,
   * not just one per account type.
   */
  @NonNull
  public final RelativeLayout layoutBusinessAccount;

  @NonNull
  public final RelativeLayout layoutBusinessIcon;

  @NonNull
  public final RelativeLayout layoutPersonalAccount;

  @NonNull
  public final RelativeLayout layoutPersonalIcon;

  @NonNull
  public final RelativeLayout layoutProjectAccount;

  @NonNull
  public final RelativeLayout layoutProjectIcon;

  @NonNull
  public final TextView textCreateAccount;

  @NonNull
  public final TextView txtBusinessAccount;

  @NonNull
  public final TextView txtPersonalAccount;

  @NonNull
  public final TextView txtProjectAccount;

  /**
   * Private, so a holder exists only after bind has found all eleven views.
   */
  private DialogLayoutCreateAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView createAccount, @NonNull RelativeLayout layoutBusinessAccount,
      @NonNull RelativeLayout layoutBusinessIcon, @NonNull RelativeLayout layoutPersonalAccount,
      @NonNull RelativeLayout layoutPersonalIcon, @NonNull RelativeLayout layoutProjectAccount,
      @NonNull RelativeLayout layoutProjectIcon, @NonNull TextView textCreateAccount,
      @NonNull TextView txtBusinessAccount, @NonNull TextView txtPersonalAccount,
      @NonNull TextView txtProjectAccount) {
    this.rootView = rootView;
    this.createAccount = createAccount;
    this.layoutBusinessAccount = layoutBusinessAccount;
    this.layoutBusinessIcon = layoutBusinessIcon;
    this.layoutPersonalAccount = layoutPersonalAccount;
    this.layoutPersonalIcon = layoutPersonalIcon;
    this.layoutProjectAccount = layoutProjectAccount;
    this.layoutProjectIcon = layoutProjectIcon;
    this.textCreateAccount = textCreateAccount;
    this.txtBusinessAccount = txtBusinessAccount;
    this.txtPersonalAccount = txtPersonalAccount;
    this.txtProjectAccount = txtProjectAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so the caller supplies
    // them when it places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so that bind sees the inflated root itself and not the
    // parent; the attach is done by hand below, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_layout_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutCreateAccountBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found, for the error message
    int id;
    // Searches from the card through the account layouts to the texts in this order, and the first
    // miss ends the search.
    missingId: {
      id = R.id.create_account;
      CardView createAccount = ViewBindings.findChildViewById(rootView, id);
      if (createAccount == null) {
        break missingId;
      }

      // Example: if the card is found but this layout is absent, id now holds
      // R.id.layout_businessAccount, and that name appears in the exception.
      id = R.id.layout_businessAccount;
      RelativeLayout layoutBusinessAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusinessAccount == null) {
        break missingId;
      }

      id = R.id.layout_businessIcon;
      RelativeLayout layoutBusinessIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusinessIcon == null) {
        break missingId;
      }

      id = R.id.layout_personalAccount;
      RelativeLayout layoutPersonalAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonalAccount == null) {
        break missingId;
      }

      id = R.id.layout_personalIcon;
      RelativeLayout layoutPersonalIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonalIcon == null) {
        break missingId;
      }

      id = R.id.layout_projectAccount;
      RelativeLayout layoutProjectAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutProjectAccount == null) {
        break missingId;
      }

      id = R.id.layout_projectIcon;
      RelativeLayout layoutProjectIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutProjectIcon == null) {
        break missingId;
      }

      // The four TextViews are checked last, so a missing text is reported only when every layout
      // before it was found.
      id = R.id.text_createAccount;
      TextView textCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (textCreateAccount == null) {
        break missingId;
      }

      id = R.id.txt_businessAccount;
      TextView txtBusinessAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtBusinessAccount == null) {
        break missingId;
      }

      id = R.id.txt_personalAccount;
      TextView txtPersonalAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtPersonalAccount == null) {
        break missingId;
      }

      id = R.id.txt_projectAccount;
      TextView txtProjectAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtProjectAccount == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a RelativeLayout; a different root type throws
      // ClassCastException before the holder is built.
      return new DialogLayoutCreateAccountBinding((RelativeLayout) rootView, createAccount,
          layoutBusinessAccount, layoutBusinessIcon, layoutPersonalAccount, layoutPersonalIcon,
          layoutProjectAccount, layoutProjectIcon, textCreateAccount, txtBusinessAccount,
          txtPersonalAccount, txtProjectAccount);
    }
    // Reached only by a break, and id is always set before each lookup, so it names exactly the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
