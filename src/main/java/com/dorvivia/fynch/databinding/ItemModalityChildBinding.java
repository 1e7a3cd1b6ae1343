/*
 * Holds direct references to the views of the item_modality_child layout without data binding.
 * inflate creates the layout and passes it to bind, which casts the root RelativeLayout, finds the
 * text and image children by id and builds the instance. If either child is absent, construction
 * stops with a NullPointerException naming that id.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvivia.fynch.R;

public final class ItemModalityChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final TextView nestedModalityItem;

  @NonNull
  public final ImageView nestedModalityItemImage;

  private ItemModalityChildBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardView, @NonNull TextView nestedModalityItem,
      @NonNull ImageView nestedModalityItemImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.nestedModalityItem = nestedModalityItem;
    this.nestedModalityItemImage = nestedModalityItemImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModalityChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModalityChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its layout parameters, then attaches by hand;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_modality_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModalityChildBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, for the error message
    int id;
    missingId: {
      // The root itself is the cardView, so it is cast rather than looked up among the children.
      RelativeLayout cardView = (RelativeLayout) rootView;

      id = R.id.nestedModalityItem;
      TextView nestedModalityItem = ViewBindings.findChildViewById(rootView, id);
      if (nestedModalityItem == null) {
        break missingId;
      }

      id = R.id.nestedModalityItemImage;
      ImageView nestedModalityItemImage = ViewBindings.findChildViewById(rootView, id);
      if (nestedModalityItemImage == null) {
        break missingId;
      }

      return new ItemModalityChildBinding((RelativeLayout) rootView, cardView, nestedModalityItem,
          nestedModalityItemImage);
    }
    // Example: if the TextView is found but nestedModalityItemImage is not, id still holds
    // R.id.nestedModalityItemImage and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
