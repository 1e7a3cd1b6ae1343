/*
 * Abstract binding for the fragment_map_full_screen layout that exposes its single
 * ContentLoadingProgressBar and the MapFullScreenViewModel it binds to. The bind and inflate
 * overloads end in ViewDataBinding.bind or inflateInternal with R.layout.fragment_map_full_screen.
 * They use DataBindingUtil's default component when none is passed and cast the result to this
 * type. FragmentMapFullScreenBindingImpl supplies setViewModel and the binding logic.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.trip.mapfullscreen.MapFullScreenViewModel;

public abstract class FragmentMapFullScreenBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar addressLookingUp;

  /**
   * Written by the subclass's setViewModel and read by getViewModel and the click handler; null
   * until a view model is set.
   */
  public MapFullScreenViewModel mViewModel;

  /**
   * Only the progress bar is passed up; the root layout and back button stay private in the
   * subclass.
   */
  public FragmentMapFullScreenBinding(DataBindingComponent _bindingComponent, View _root,
      ContentLoadingProgressBar addressLookingUp) {
    // one observed local field: viewModel.isLoading
    super((Object) _bindingComponent, _root, 1);
    this.addressLookingUp = addressLookingUp;
  }

  /**
   * FragmentMapFullScreenBindingImpl stores the view model, sets dirty bit 0x2 and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable MapFullScreenViewModel viewModel);

  @Nullable
  public MapFullScreenViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentMapFullScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapFullScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMapFullScreenBinding)ViewDataBinding.bind(component, view, R.layout.fragment_map_full_screen);
  }

  @NonNull
  public static FragmentMapFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMapFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMapFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMapFullScreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_map_full_screen, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMapFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root view is not attached
    // anywhere.
    return (FragmentMapFullScreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_map_full_screen, null, false, component);
  }
}
