/*
 * Typed holder for the retention-period screen: five views fixed at construction and a view model
 * that a subclass sets and observes. It tells its base class to track one observable field, which
 * the implementation uses for the two-way text binding. Static inflate methods create the tree
 * from R.layout.activity_retention_period, and bind methods wrap an existing view. The short
 * overloads pass the default component to the deprecated ones.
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

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.customViews.CustomBackButton;
import com.dorvivia.fynch.customViews.CustomInputField;
import com.dorvivia.fynch.ui.retentionPeriod.RetentionViewModel;

public abstract class ActivityRetentionPeriodBinding extends ViewDataBinding {
  @NonNull
  public final CustomBackButton imageViewBack;

  @NonNull
  public final ImageView imageViewSave;

  /**
   * Two-way bound: the implementation pushes the view model's text into this field and reads
   * edited text back out of it.
   */
  @NonNull
  public final CustomInputField retentionPeriodInput;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Writing this field directly is not observed. The subclass's setViewModel also sets a dirty bit
   * and schedules a rebind.
   */
  public RetentionViewModel viewModel;

  public ActivityRetentionPeriodBinding(DataBindingComponent _bindingComponent, View _root,
      CustomBackButton imageViewBack, ImageView imageViewSave,
      CustomInputField retentionPeriodInput, TextView textViewDesc, TextView textViewTitle) {
    // One local field slot: slot 0 holds the registration on the view model's text value, and
    // onFieldChange receives its changes under that index.
    super((Object) _bindingComponent, _root, 1);
    this.imageViewBack = imageViewBack;
    this.imageViewSave = imageViewSave;
    this.retentionPeriodInput = retentionPeriodInput;
    this.textViewDesc = textViewDesc;
    this.textViewTitle = textViewTitle;
  }

  @Nullable
  public RetentionViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable RetentionViewModel viewModel);

  @NonNull
  public static ActivityRetentionPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRetentionPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRetentionPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRetentionPeriodBinding>inflateInternal(inflater, R.layout.activity_retention_period, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRetentionPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached to one.
    return ViewDataBinding.<ActivityRetentionPeriodBinding>inflateInternal(inflater, R.layout.activity_retention_period, null, false, component);
  }

  public static ActivityRetentionPeriodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRetentionPeriodBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must have been inflated from activity_retention_period.
    return (ActivityRetentionPeriodBinding)bind(component, view, R.layout.activity_retention_period);
  }
}
