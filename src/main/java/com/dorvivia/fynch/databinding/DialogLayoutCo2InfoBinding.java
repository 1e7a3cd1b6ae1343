/*
 * Wraps the co2 info dialog layout: a LinearLayout root with a cancel ImageView and title and
 * description TextViews. inflate inflates detached, attaches to parent only when asked, then calls
 * bind. bind finds all three children by id or throws naming the first one missing.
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

public final class DialogLayoutCo2InfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView infoDescription;

  @NonNull
  public final TextView infoTitle;

  /**
   * Private, so every instance has passed bind's presence checks.
   */
  private DialogLayoutCo2InfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull TextView infoDescription, @NonNull TextView infoTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.infoDescription = infoDescription;
    this.infoTitle = infoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutCo2InfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutCo2InfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false here, the root is added to parent at most once, by the line below; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_layout_co2_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutCo2InfoBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found, for the error message
    int id;
    // Checked in a fixed order: cancel, then description, then title. A missing cancel view is
    // reported even if the others are also missing.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.infoDescription;
      TextView infoDescription = ViewBindings.findChildViewById(rootView, id);
      if (infoDescription == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogLayoutCo2InfoBinding((LinearLayout) rootView, cancel, infoDescription,
          infoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // instead of a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
