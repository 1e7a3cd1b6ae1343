/*
 * Abstract data-binding base for retention_period_spinner. It exposes one TextView and a nullable
 * RetentionViewModel and provides static inflate and bind factories. Each factory without a
 * component argument supplies DataBindingUtil's default component and calls the deprecated
 * overload. That overload passes the layout id to ViewDataBinding.inflateInternal or bind, and the
 * concrete subclass maps the views.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.retentionPeriod.RetentionViewModel;

public abstract class RetentionPeriodSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * Set only by the subclass's setViewModel and null until that call. getViewModel returns it
   * unchanged.
   */
  public RetentionViewModel viewModel;

  public RetentionPeriodSpinnerBinding(DataBindingComponent component, View view,
      TextView textView) {
    // 0 observable slots: this binding never listens on any field.
    super((Object) component, view, 0);
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable RetentionViewModel viewModel);

  @Nullable
  public RetentionViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static RetentionPeriodSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RetentionPeriodSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates retention_period_spinner into root, or without a parent when root is null, and
    // returns it typed as this binding.
    return ViewDataBinding.<RetentionPeriodSpinnerBinding>inflateInternal(inflater, R.layout.retention_period_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static RetentionPeriodSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RetentionPeriodSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout params are applied.
    return ViewDataBinding.<RetentionPeriodSpinnerBinding>inflateInternal(inflater, R.layout.retention_period_spinner, null, false, component);
  }

  public static RetentionPeriodSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RetentionPeriodSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from retention_period_spinner and casts the result to this
    // type.
    return (RetentionPeriodSpinnerBinding)bind(component, view, R.layout.retention_period_spinner);
  }
}
