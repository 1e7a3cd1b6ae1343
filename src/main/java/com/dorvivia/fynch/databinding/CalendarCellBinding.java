/*
 * Gives typed access to the three views of the calendar cell layout. inflate creates the layout
 * without attaching it, adds it to the parent afterwards when asked, then hands the root to bind.
 * bind looks up each view by id in turn. It either returns a binding holding all three or throws,
 * naming the first id it could not find.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvivia.fynch.R;

public final class CalendarCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cellDayText;

  @NonNull
  public final RelativeLayout completeDayLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  private CalendarCellBinding(@NonNull RelativeLayout rootView, @NonNull TextView cellDayText,
      @NonNull RelativeLayout completeDayLayout, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.cellDayText = cellDayText;
    this.completeDayLayout = completeDayLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the cell root itself rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.calendar_cell, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarCellBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing one
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null breaks out, so at most one missing id is
      // reported.
      id = R.id.cellDayText;
      TextView cellDayText = ViewBindings.findChildViewById(rootView, id);
      if (cellDayText == null) {
        break missingId;
      }

      id = R.id.complete_day_layout;
      RelativeLayout completeDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeDayLayout == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new CalendarCellBinding((RelativeLayout) rootView, cellDayText, completeDayLayout,
          rootLayout);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
