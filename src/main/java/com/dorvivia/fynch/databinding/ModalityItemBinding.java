package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivia.fynch.R;

/**
 * The root of modality_item is a single TextView, so there are no children to look up.
 */
public final class ModalityItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ModalityItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  // START of @Override methods
  /**
   * Return the root view of the layout
   */
  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
  // END of @Override methods

  // START of inflate methods
  @NonNull
  public static ModalityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be non-null or addView throws NullPointerException.
    View rootView = inflater.inflate(R.layout.modality_item, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }
  // END of inflate methods

  // START of bind methods
  @NonNull
  public static ModalityItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime. This check makes a null view fail with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView throws ClassCastException.
    return new ModalityItemBinding((TextView) rootView);
  }
  // END of bind methods
}
