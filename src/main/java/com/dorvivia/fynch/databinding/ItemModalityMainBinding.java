/*
 * Holds direct references to the views of the item_modality_main layout: a CardView with an arrow
 * image, a title text, a LinearLayout, a RelativeLayout and a child RecyclerView. inflate builds
 * the layout and hands it to bind. bind looks the five children up by id in a fixed order and
 * stops at the first one that is absent, throwing a NullPointerException that names it. Otherwise
 * it wraps them together with the root, cast to CardView.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvivia.fynch.R;

public final class ItemModalityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the inflated root to be a CardView, or the cast fails.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView arrowImageview;

  @NonNull
  public final RecyclerView childRv;

  @NonNull
  public final RelativeLayout expandableLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textViewModality;

  private ItemModalityMainBinding(@NonNull CardView rootView, @NonNull ImageView arrowImageview,
      @NonNull RecyclerView childRv, @NonNull RelativeLayout expandableLayout,
      @NonNull LinearLayout linearLayout, @NonNull TextView textViewModality) {
    this.rootView = rootView;
    this.arrowImageview = arrowImageview;
    this.childRv = childRv;
    this.expandableLayout = expandableLayout;
    this.linearLayout = linearLayout;
    this.textViewModality = textViewModality;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModalityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModalityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; attaching happens below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_modality_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModalityMainBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, for the error message
    int id;
    // Each lookup sets id before searching, so leaving the block by break reports the id that
    // failed.
    missingId: {
      id = R.id.arrow_imageview;
      ImageView arrowImageview = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageview == null) {
        break missingId;
      }

      id = R.id.child_rv;
      RecyclerView childRv = ViewBindings.findChildViewById(rootView, id);
      if (childRv == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      RelativeLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.text_view_modality;
      TextView textViewModality = ViewBindings.findChildViewById(rootView, id);
      if (textViewModality == null) {
        break missingId;
      }

      return new ItemModalityMainBinding((CardView) rootView, arrowImageview, childRv,
          expandableLayout, linearLayout, textViewModality);
    }
    // Example: with arrow_imageview and child_rv present but expandable_layout absent, the third
    // check breaks out and the message names expandable_layout; later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
