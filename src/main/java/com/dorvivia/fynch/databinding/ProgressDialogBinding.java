/*
 * View binding for progress_dialog: a RelativeLayout root with one ProgressBar, pbLoading. inflate
 * inflates the layout unattached, adds it to the given parent only when asked to, and then calls
 * bind. bind throws a NullPointerException naming pb_loading if that view is absent.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvivia.fynch.R;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Private, so instances come only from bind once pbLoading has been found.
   */
  private ProgressDialogBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
  }

  // START of @Override methods
  /**
   * Return the root view of the layout
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
  // END of @Override methods

  // START of inflate methods
  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates without attaching so that root supplies layout params only. Passing attachToRoot
    // true with a null root makes addView throw.
    View rootView = inflater.inflate(R.layout.progress_dialog, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }
  // END of inflate methods

  // START of bind methods
  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // Keeps the looked-up id for the error message.
    int id;
    // A missing ProgressBar breaks out to the exception below.
    missingId: {
      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new ProgressDialogBinding((RelativeLayout) rootView, pbLoading);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  // END of bind methods
}
