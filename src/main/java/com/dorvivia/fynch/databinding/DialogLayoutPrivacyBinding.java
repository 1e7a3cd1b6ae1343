/*
 * Wraps the privacy dialog layout: a LinearLayout root with a cancel button and three TextViews
 * for the privacy statement, the retention period and the permission text. The inflate overloads
 * inflate detached, optionally attach the root to parent, then call bind. bind finds each child by
 * id and either returns a holder with all four set or throws naming the first missing one.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvivia.fynch.R;

public final class DialogLayoutPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButtonPrivacy;

  @NonNull
  public final TextView textPrivacyStatement;

  @NonNull
  public final TextView textRetentionPeriod;

  @NonNull
  public final TextView textViewPermission;

  /**
   * Private, so instances exist only after bind has checked all four views.
   */
  private DialogLayoutPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButtonPrivacy, @NonNull TextView textPrivacyStatement,
      @NonNull TextView textRetentionPeriod, @NonNull TextView textViewPermission) {
    this.rootView = rootView;
    this.cancelButtonPrivacy = cancelButtonPrivacy;
    this.textPrivacyStatement = textPrivacyStatement;
    this.textRetentionPeriod = textRetentionPeriod;
    this.textViewPermission = textViewPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach; the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that the returned view is the layout root itself, which bind then
    // searches; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_layout_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutPrivacyBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found, for the error message
    int id;
    // The button is checked first and the permission text last, so a missing button is reported
    // even if texts are also absent.
    missingId: {
      id = R.id.cancel_button_privacy;
      Button cancelButtonPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonPrivacy == null) {
        break missingId;
      }

      // Example: with the button present and this view missing, the break leaves id at
      // R.id.text_privacy_statement.
      id = R.id.text_privacy_statement;
      TextView textPrivacyStatement = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacyStatement == null) {
        break missingId;
      }

      id = R.id.text_retention_period;
      TextView textRetentionPeriod = ViewBindings.findChildViewById(rootView, id);
      if (textRetentionPeriod == null) {
        break missingId;
      }

      id = R.id.text_view_permission;
      TextView textViewPermission = ViewBindings.findChildViewById(rootView, id);
      if (textViewPermission == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new DialogLayoutPrivacyBinding((LinearLayout) rootView, cancelButtonPrivacy,
          textPrivacyStatement, textRetentionPeriod, textViewPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id, found from the root view's
    // resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
