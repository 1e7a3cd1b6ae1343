/*
 * Abstract binding for the fragment_email_setup layout that exposes a progress bar, a large button
 * and a text view as final fields, together with the AccountSetupViewModel the layout binds to.
 * Every static bind and inflate overload ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.fragment_email_setup. They substitute DataBindingUtil's default component when the
 * caller gives none, and cast the result to this type. FragmentEmailSetupBindingImpl fills in
 * setViewModel and the actual binding logic.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.customViews.CustomButtonLarge;
import com.dorvivia.fynch.ui.accountsetup.AccountSetupViewModel;

public abstract class FragmentEmailSetupBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar addressLookingUp;

  @NonNull
  public final CustomButtonLarge continueCampaignCode;

  @NonNull
  public final TextView sendVerifyEmailAgain;

  /**
   * Read by getViewModel and written by the subclass's setViewModel; it stays null until a view
   * model is set, so readers must handle null.
   */
  public AccountSetupViewModel mViewModel;

  /**
   * Views arrive already located by the subclass's mapBindings call; they are only stored here
   * and, being final, are never replaced afterwards.
   */
  public FragmentEmailSetupBinding(DataBindingComponent _bindingComponent, View _root,
      ContentLoadingProgressBar addressLookingUp, CustomButtonLarge continueCampaignCode,
      TextView sendVerifyEmailAgain) {
    // one observed local field: viewModel.isLoading
    super((Object) _bindingComponent, _root, 1);
    this.addressLookingUp = addressLookingUp;
    this.continueCampaignCode = continueCampaignCode;
    this.sendVerifyEmailAgain = sendVerifyEmailAgain;
  }

  /**
   * FragmentEmailSetupBindingImpl implements this by storing the view model, setting dirty bit 0x2
   * and requesting a rebind.
   */
  public abstract void setViewModel(@Nullable AccountSetupViewModel viewModel);

  @Nullable
  public AccountSetupViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentEmailSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmailSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_email_setup, since that layout id is what bind
    // is asked to match.
    return (FragmentEmailSetupBinding)ViewDataBinding.bind(component, view, R.layout.fragment_email_setup);
  }

  @NonNull
  public static FragmentEmailSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEmailSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmailSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentEmailSetupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_email_setup, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEmailSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the caller must
    // attach the returned root view itself.
    return (FragmentEmailSetupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_email_setup, null, false, component);
  }
}
