/*
 * Gives typed access to six views of the activity_calendar layout and holds a CalendarViewModel
 * variable. The views include calendarRecyclerView, closeImageView, monthYearTV and three legend
 * views. The constructor only stores the views it is handed, in the order the subclass passes
 * them. The static inflate overloads create the views and bind attaches to an existing view. Their
 * short forms fill in DataBindingUtil's default component and delegate to the untyped-component
 * forms, which hand this layout's id to ViewDataBinding. Storing the view model is left to the
 * subclass.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.trip.customCalendar.CalendarViewModel;

public abstract class ActivityCalendarBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView calendarRecyclerView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView legendDes;

  @NonNull
  public final ImageView legendIcon;

  @NonNull
  public final TextView legendText;

  @NonNull
  public final TextView monthYearTV;

  /**
   * Set only through the subclass's setViewModel and returned by getViewModel; it is null until a
   * model is set.
   */
  public CalendarViewModel mViewModel;

  public ActivityCalendarBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView calendarRecyclerView, ImageView closeImageView, TextView legendDes,
      ImageView legendIcon, TextView legendText, TextView monthYearTV) {
    // A local field count of zero means this binding registers no observable-field listeners.
    super((Object) _bindingComponent, _root, 0);
    this.calendarRecyclerView = calendarRecyclerView;
    this.closeImageView = closeImageView;
    this.legendDes = legendDes;
    this.legendIcon = legendIcon;
    this.legendText = legendText;
    this.monthYearTV = monthYearTV;
  }

  public abstract void setViewModel(@Nullable CalendarViewModel viewModel);

  @Nullable
  public CalendarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view already inflated from activity_calendar; the untyped overload casts the result
   * to this type.
   */
  public static ActivityCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCalendarBinding>inflateInternal(inflater, R.layout.activity_calendar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCalendarBinding>inflateInternal(inflater, R.layout.activity_calendar, null, false, component);
  }

  @Deprecated
  public static ActivityCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCalendarBinding)bind(component, view, R.layout.activity_calendar);
  }
}
