/*
 * Gives typed access to the views of the support dialog layout, whose root is a LinearLayout.
 * Callers can inflate the layout, optionally adding it to a parent, or pass an already inflated
 * root; both paths end in bind. bind looks up each required child by id and builds the instance.
 * Every field is final and set once in the private constructor, so an instance exists only when
 * all seven child views were found.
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

public final class DialogLayoutSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButtonSupport;

  @NonNull
  public final TextView textInstructionsTitle;

  @NonNull
  public final TextView textUserManualTitle;

  @NonNull
  public final TextView textViewContact;

  @NonNull
  public final TextView textViewFaq;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineManual;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view.
   */
  private DialogLayoutSupportBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButtonSupport, @NonNull TextView textInstructionsTitle,
      @NonNull TextView textUserManualTitle, @NonNull TextView textViewContact,
      @NonNull TextView textViewFaq, @NonNull View viewLine, @NonNull View viewLineManual) {
    this.rootView = rootView;
    this.cancelButtonSupport = cancelButtonSupport;
    this.textInstructionsTitle = textInstructionsTitle;
    this.textUserManualTitle = textUserManualTitle;
    this.textViewContact = textViewContact;
    this.textViewFaq = textViewFaq;
    this.viewLine = viewLine;
    this.viewLineManual = viewLineManual;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here because LayoutInflater returns the parent, not the inflated root, when asked
    // to attach, and bind needs the root.
    View root = inflater.inflate(R.layout.dialog_layout_support, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException, so callers
    // that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutSupportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // below, with id still set to the id that was not found.
    missingId: {
      id = R.id.cancel_button_support;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no descendant has the id.
      Button cancelButtonSupport = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonSupport == null) {
        break missingId;
      }

      id = R.id.text_instructions_title;
      TextView textInstructionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textInstructionsTitle == null) {
        break missingId;
      }

      id = R.id.text_user_manual_title;
      TextView textUserManualTitle = ViewBindings.findChildViewById(rootView, id);
      if (textUserManualTitle == null) {
        break missingId;
      }

      id = R.id.text_view_contact;
      TextView textViewContact = ViewBindings.findChildViewById(rootView, id);
      if (textViewContact == null) {
        break missingId;
      }

      id = R.id.text_view_faq;
      TextView textViewFaq = ViewBindings.findChildViewById(rootView, id);
      if (textViewFaq == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_manual;
      View viewLineManual = ViewBindings.findChildViewById(rootView, id);
      if (viewLineManual == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here even though every child was found.
      return new DialogLayoutSupportBinding((LinearLayout) rootView, cancelButtonSupport,
          textInstructionsTitle, textUserManualTitle, textViewContact, textViewFaq, viewLine,
          viewLineManual);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view that failed. For example, it gives the view_line entry when that lookup broke
    // out.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
