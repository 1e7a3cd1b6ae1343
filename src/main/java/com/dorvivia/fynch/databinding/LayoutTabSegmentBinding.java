/*
 * View binding for layout_tab_segment, whose RelativeLayout root contains a tap LinearLayout, a
 * MsgView and a title TextView. The inflate overloads inflate the layout without attaching it, add
 * it to the parent only when asked to, and then call bind. bind looks up the three children by id
 * and wraps them together with the root. It throws a NullPointerException naming the first id that
 * is not found.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.slidingtabs.widget.MsgView;

public final class LayoutTabSegmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTap;

  @NonNull
  public final MsgView rtvMsgTip;

  @NonNull
  public final TextView tvTabTitle;

  /**
   * Private, so instances come only from bind, which has already checked every field for null.
   */
  private LayoutTabSegmentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTap,
      @NonNull MsgView rtvMsgTip, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.llTap = llTap;
    this.rtvMsgTip = rtvMsgTip;
    this.tvTabTitle = tvTabTitle;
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
  public static LayoutTabSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with attachToRoot false still uses root for layout params. When attachToRoot is
    // true, root must be non-null or addView throws.
    View rootView = inflater.inflate(R.layout.layout_tab_segment, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }
  // END of inflate methods

  // START of bind methods
  @NonNull
  public static LayoutTabSegmentBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so that after a break it names the missing view.
    int id;
    // Any failed lookup breaks out to the error path below. Reaching the return means all three
    // views were found.
    missingId: {
      id = R.id.ll_tap;
      LinearLayout llTap = ViewBindings.findChildViewById(rootView, id);
      if (llTap == null) {
        break missingId;
      }

      id = R.id.rtv_msg_tip;
      MsgView rtvMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (rtvMsgTip == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new LayoutTabSegmentBinding((RelativeLayout) rootView, llTap, rtvMsgTip, tvTabTitle);
    }
    // getResourceName returns the package:type/name form. For example, a missing tv_tab_title
    // gives a message that ends with id/tv_tab_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  // END of bind methods
}
