/*
 * View binding for place_recycler_item_layout, whose LinearLayout root holds a delete ImageView
 * and two TextViews. inflate always inflates without attaching, adds the view to the parent only
 * when attachToRoot is true, and then delegates to bind. bind looks up the children by id in a
 * fixed order and throws a NullPointerException naming the first one it cannot find.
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

public final class PlaceRecyclerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final TextView placeAddress;

  @NonNull
  public final TextView placeArea;

  /**
   * Refers to the root itself, not to a child. bind assigns this field and rootView the same
   * object.
   */
  @NonNull
  public final LinearLayout placeItemView;

  /**
   * Private, so every instance comes from bind with all its views already found.
   */
  private PlaceRecyclerItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteImageView, @NonNull TextView placeAddress,
      @NonNull TextView placeArea, @NonNull LinearLayout placeItemView) {
    this.rootView = rootView;
    this.deleteImageView = deleteImageView;
    this.placeAddress = placeAddress;
    this.placeArea = placeArea;
    this.placeItemView = placeItemView;
  }

  // START of @Override methods
  /**
   * Return the root view of the layout
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  // END of @Override methods

  // START of inflate methods
  @NonNull
  public static PlaceRecyclerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceRecyclerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null only when attachToRoot is false, because addView is called on it otherwise.
    View rootView = inflater.inflate(R.layout.place_recycler_item_layout, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }
  // END of inflate methods

  // START of bind methods
  @NonNull
  public static PlaceRecyclerItemLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id currently being looked up, so the error path can report which view was missing.
    int id;
    // A failed lookup breaks out of this block to the exception below; otherwise the return inside
    // is reached.
    missingId: {
      id = R.id.delete_image_view;
      ImageView deleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.place_address;
      TextView placeAddress = ViewBindings.findChildViewById(rootView, id);
      if (placeAddress == null) {
        break missingId;
      }

      id = R.id.place_area;
      TextView placeArea = ViewBindings.findChildViewById(rootView, id);
      if (placeArea == null) {
        break missingId;
      }

      // Reuses the root, so this cannot fail. A root that is not a LinearLayout throws a
      // ClassCastException here.
      LinearLayout placeItemView = (LinearLayout) rootView;

      return new PlaceRecyclerItemLayoutBinding((LinearLayout) rootView, deleteImageView,
          placeAddress, placeArea, placeItemView);
    }
    // Converts the numeric id into its resource name so the message names the view, for example
    // id/place_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  // END of bind methods
}
