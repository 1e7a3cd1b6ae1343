/*
 * Abstract data-binding base for the item_trip_modality layout. It holds typed references to four
 * views and a nullable TripItemModalitiesViewModel, and it provides static factories that either
 * inflate the layout or bind a view that already exists. Each factory that takes no component
 * argument supplies DataBindingUtil's default component and calls the deprecated overload. That
 * overload passes the layout id to ViewDataBinding.inflateInternal or bind, and the concrete
 * subclass fills the view fields. setViewModel is left abstract for that subclass to implement.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.trip.TripItemModalitiesViewModel;

public abstract class ItemTripModalityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView collapseImg;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ImageView modailtyImg;

  @NonNull
  public final TextView modalityName;

  /**
   * Holds the model most recently passed to the subclass's setViewModel. It is null until that
   * call, and getViewModel returns it as is.
   */
  public TripItemModalitiesViewModel viewModel;

  public ItemTripModalityBinding(DataBindingComponent component, View view,
      ImageView collapseImg, ConstraintLayout layout2, ImageView modailtyImg,
      TextView modalityName) {
    // The 4 is the number of observable slots this binding can listen on. The implementation's
    // onFieldChange handles local ids 0 to 3.
    super((Object) component, view, 4);
    this.collapseImg = collapseImg;
    this.layout2 = layout2;
    this.modailtyImg = modailtyImg;
    this.modalityName = modalityName;
  }

  public abstract void setViewModel(@Nullable TripItemModalitiesViewModel viewModel);

  @Nullable
  public TripItemModalitiesViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ItemTripModalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both overloads
    // produce the same result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTripModalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_trip_modality into root, or without a parent when root is null, and returns
    // the binding typed as this class. attachToRoot is passed through unchanged.
    return ViewDataBinding.<ItemTripModalityBinding>inflateInternal(inflater, R.layout.item_trip_modality, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTripModalityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTripModalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the view gets no layout params from a
    // container until it is added to one.
    return ViewDataBinding.<ItemTripModalityBinding>inflateInternal(inflater, R.layout.item_trip_modality, null, false, component);
  }

  public static ItemTripModalityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTripModalityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from item_trip_modality, using the layout id to
    // select the binding, and casts the result to this type.
    return (ItemTripModalityBinding)bind(component, view, R.layout.item_trip_modality);
  }
}
