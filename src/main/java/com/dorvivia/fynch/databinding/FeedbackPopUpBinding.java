/*
 * Gives typed access to the feedback pop-up layout: a LinearLayout root holding three text views
 * and one image view. Inflated or existing roots both pass through bind, which resolves each child
 * by id before the private constructor stores them. The fields never change after construction.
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

public final class FeedbackPopUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acceptTextView;

  @NonNull
  public final TextView denyTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private FeedbackPopUpBinding(@NonNull LinearLayout rootView, @NonNull TextView acceptTextView,
      @NonNull TextView denyTextView, @NonNull ImageView imageView, @NonNull TextView textView) {
    // No null checks here; bind has already ensured every argument is non-null.
    this.rootView = rootView;
    this.acceptTextView = acceptTextView;
    this.denyTextView = denyTextView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added to the parent by hand, so that bind
    // receives the pop-up root rather than the parent.
    View root = inflater.inflate(R.layout.feedback_pop_up, parent, false);
    // This requires a non-null parent; a null one with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackPopUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out to the error path, with id naming that view, so the
    // constructor below is reached only when all four were found.
    missingId: {
      id = R.id.acceptTextView;
      TextView acceptTextView = ViewBindings.findChildViewById(rootView, id);
      if (acceptTextView == null) {
        break missingId;
      }

      id = R.id.denyTextView;
      TextView denyTextView = ViewBindings.findChildViewById(rootView, id);
      if (denyTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The result is typed ImageView, so a view with this id of an unrelated class fails with
      // ClassCastException rather than the missing-view error.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root itself is never searched; it is only cast, and that cast requires the root to be
      // a LinearLayout.
      return new FeedbackPopUpBinding((LinearLayout) rootView, acceptTextView, denyTextView,
          imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
