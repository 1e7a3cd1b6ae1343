/*
 * Lightweight view binding for a calendar-day item: a LinearLayout root holding an image and two
 * AppCompatTextViews. inflate inflates item_calendar_date without letting the inflater attach it,
 * then calls bind. bind looks up each required child by id and either builds the binding or throws
 * with the missing id's resource name. The root view itself also serves as llRootLayout, so two
 * fields point at the same object.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvivia.fynch.R;

public final class ItemCalendarDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCompleteDay;

  @NonNull
  public final LinearLayout llRootLayout;

  @NonNull
  public final AppCompatTextView tvCalendarDate;

  @NonNull
  public final AppCompatTextView tvCalendarDay;

  private ItemCalendarDateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCompleteDay, @NonNull LinearLayout llRootLayout,
      @NonNull AppCompatTextView tvCalendarDate, @NonNull AppCompatTextView tvCalendarDay) {
    this.rootView = rootView;
    this.imageCompleteDay = imageCompleteDay;
    this.llRootLayout = llRootLayout;
    this.tvCalendarDate = tvCalendarDate;
    this.tvCalendarDay = tvCalendarDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off and adds the view to parent by hand when asked, so parent must be
    // non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_calendar_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a break leaves this block, id still names
    // the child that was not found.
    missingId: {
      id = R.id.image_complete_day;
      ImageView imageCompleteDay = ViewBindings.findChildViewById(rootView, id);
      if (imageCompleteDay == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is this LinearLayout; rootView and
      // llRootLayout end up as the same object.
      LinearLayout llRootLayout = (LinearLayout) rootView;

      id = R.id.tv_calendar_date;
      AppCompatTextView tvCalendarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDate == null) {
        break missingId;
      }

      id = R.id.tv_calendar_day;
      AppCompatTextView tvCalendarDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDay == null) {
        break missingId;
      }

      return new ItemCalendarDateBinding((LinearLayout) rootView, imageCompleteDay, llRootLayout,
          tvCalendarDate, tvCalendarDay);
    }
    // Reached only through a break; a layout lacking tv_calendar_day, for example, fails here with
    // that id's resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
