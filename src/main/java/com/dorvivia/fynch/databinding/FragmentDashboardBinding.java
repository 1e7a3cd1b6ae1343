/*
 * Holds typed references to the views of the fragment_dashboard layout and to the
 * DashboardViewModel bound to it. It also offers static entry points that either inflate that
 * layout or wrap a view that is already inflated. Each inflate or bind overload without a
 * component argument fills in DataBindingUtil's default component and forwards to the deprecated
 * overload that takes one. That overload hands the layout id to the ViewDataBinding base class,
 * which builds the concrete subclass and passes the looked-up views into the constructor. The
 * public view fields are therefore set once and never reassigned, and writing view-model values to
 * the views is left to the subclass through setViewModel.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.dashboard.fragment.DashboardViewModel;
import com.dorvivia.fynch.ui.slidingtabs.SegmentTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar addressLookingUp;

  @NonNull
  public final ConstraintLayout banner;

  @NonNull
  public final TextView bannerButton;

  @NonNull
  public final TextView bannerClose;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView helloTxt;

  @NonNull
  public final TextView noInternet;

  @NonNull
  public final ConstraintLayout noInternetLayout;

  @NonNull
  public final RecyclerView periodicActivityKpi;

  @NonNull
  public final RecyclerView periodicCo2Kpi;

  @NonNull
  public final RecyclerView periodicKpi;

  @NonNull
  public final TextView reload;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SegmentTabLayout tabsDay;

  @NonNull
  public final ConstraintLayout transparentBarView;

  @NonNull
  public final TextView userFirstName;

  @NonNull
  public final ConstraintLayout userInfoLayout;

  @NonNull
  public final CircleImageView userProfileImage;

  /**
   * Last model passed to setViewModel, kept so getViewModel can return it; it stays null until a
   * subclass assigns it, and the class never checks it against the views.
   */
  public DashboardViewModel mViewModel;

  public FragmentDashboardBinding(DataBindingComponent _bindingComponent, View _root,
      ContentLoadingProgressBar addressLookingUp, ConstraintLayout banner,
      TextView bannerButton, TextView bannerClose, TextView bannerText,
      LinearLayout buttonLayout, TextView helloTxt, TextView noInternet,
      ConstraintLayout noInternetLayout, RecyclerView periodicActivityKpi,
      RecyclerView periodicCo2Kpi, RecyclerView periodicKpi, TextView reload,
      NestedScrollView scrollView, SegmentTabLayout tabsDay,
      ConstraintLayout transparentBarView, TextView userFirstName, ConstraintLayout userInfoLayout,
      CircleImageView userProfileImage) {
    // The 12 is the number of observable slots the subclass can register, matching the local field
    // ids 0 to 11 handled in its onFieldChange.
    super((Object) _bindingComponent, _root, 12);
    this.addressLookingUp = addressLookingUp;
    this.banner = banner;
    this.bannerButton = bannerButton;
    this.bannerClose = bannerClose;
    this.bannerText = bannerText;
    this.buttonLayout = buttonLayout;
    this.helloTxt = helloTxt;
    this.noInternet = noInternet;
    this.noInternetLayout = noInternetLayout;
    this.periodicActivityKpi = periodicActivityKpi;
    this.periodicCo2Kpi = periodicCo2Kpi;
    this.periodicKpi = periodicKpi;
    this.reload = reload;
    this.scrollView = scrollView;
    this.tabsDay = tabsDay;
    this.transparentBarView = transparentBarView;
    this.userFirstName = userFirstName;
    this.userInfoLayout = userInfoLayout;
    this.userProfileImage = userProfileImage;
  }

  /**
   * Subclasses store the model and schedule a rebind; null is accepted and leads to null values on
   * the next pass.
   */
  public abstract void setViewModel(@Nullable DashboardViewModel viewModel);

  @Nullable
  public DashboardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form uses the default component and no parent, so it delegates to the
    // overload below with only the component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view tree, so layout params declared
    // on the layout's root are not applied until the caller adds it to a parent.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root and the
    // binding still refers to the layout's own root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  public static FragmentDashboardBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated from fragment_dashboard, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Forwards the layout id so the base class can build the binding for this root view; the cast
    // narrows the base class's general return type.
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }
}
