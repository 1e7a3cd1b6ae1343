/*
 * Gives typed access to the root LinearLayout, the button and the two text views of the terms
 * dialog layout. As with the other dialog bindings, both inflate overloads hand the inflated root
 * to bind. bind finds the three children in order and stops at the first absent one.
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

public final class DialogLayoutTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButtonTerms;

  @NonNull
  public final TextView textTermCondition;

  @NonNull
  public final TextView textTermUse;

  private DialogLayoutTermsBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButtonTerms, @NonNull TextView textTermCondition,
      @NonNull TextView textTermUse) {
    this.rootView = rootView;
    this.cancelButtonTerms = cancelButtonTerms;
    this.textTermCondition = textTermCondition;
    this.textTermUse = textTermUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent supplies layout params, while attaching by hand below keeps the
    // inflated root, not the parent, as the value passed to bind.
    View root = inflater.inflate(R.layout.dialog_layout_terms, parent, false);
    // attachToParent may only be true when parent is non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutTermsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The three lookups run in a fixed order, so when several views are absent, the error names
    // the first one tried.
    missingId: {
      id = R.id.cancel_button_terms;
      Button cancelButtonTerms = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonTerms == null) {
        break missingId;
      }

      id = R.id.text_term_condition;
      TextView textTermCondition = ViewBindings.findChildViewById(rootView, id);
      if (textTermCondition == null) {
        break missingId;
      }

      id = R.id.text_term_use;
      TextView textTermUse = ViewBindings.findChildViewById(rootView, id);
      if (textTermUse == null) {
        break missingId;
      }

      // Succeeds only if the root is a LinearLayout; any other root throws ClassCastException
      // here.
      return new DialogLayoutTermsBinding((LinearLayout) rootView, cancelButtonTerms,
          textTermCondition, textTermUse);
    }
    // At this point id holds the id whose lookup returned null, and its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
