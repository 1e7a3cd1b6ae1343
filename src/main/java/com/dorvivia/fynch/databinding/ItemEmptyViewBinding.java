/*
 * Holds the single message TextView of the item_empty_view layout and the EmptyItemViewModel
 * assigned to it. The inflate and bind entry points fill in DataBindingUtil's default component
 * and delegate to the component-taking overloads, which name the layout resource.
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
import com.dorvivia.fynch.ui.dashboard.fragment.EmptyItemViewModel;

@SuppressWarnings("all")
public abstract class ItemEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  /**
   * Set through the abstract setViewModel and read back unchanged by getViewModel; null until a
   * model is assigned.
   */
  public EmptyItemViewModel mViewModel;

  public ItemEmptyViewBinding(DataBindingComponent _bindingComponent, View _root,
      TextView tvMessage) {
    // Zero observable-field slots, so this binding registers no listeners on the model's fields.
    super((Object) _bindingComponent, _root, 0);
    this.tvMessage = tvMessage;
  }

  public abstract void setViewModel(@Nullable EmptyItemViewModel viewModel);

  @Nullable
  public EmptyItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the four-argument overload inflates item_empty_view and
    // attaches it to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEmptyViewBinding>inflateInternal(inflater, R.layout.item_empty_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root
    // itself.
    return ViewDataBinding.<ItemEmptyViewBinding>inflateInternal(inflater, R.layout.item_empty_view, null, false, component);
  }

  @Deprecated
  public static ItemEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_empty_view.
    return (ItemEmptyViewBinding)bind(component, view, R.layout.item_empty_view);
  }
}
