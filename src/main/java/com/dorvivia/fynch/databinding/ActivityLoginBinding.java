/*
 * Abstract base of the login layout's binding. It holds a final reference to each view with an id
 * in activity_login, along with the LoginViewModel variable; the concrete subclass picked through
 * the mapper does the binding work. Callers create it with inflate, or bind it to an existing
 * view, and then call setViewModel so the layout's expressions have data. The static methods
 * without a component argument use DataBindingUtil's default component, while the deprecated ones
 * take the component as a plain Object.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorvivia.fynch.R;
import com.dorvivia.fynch.customViews.CustomBackButton;
import com.dorvivia.fynch.customViews.CustomButtonLarge;
import com.dorvivia.fynch.customViews.CustomInputField;
import com.dorvivia.fynch.ui.login.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Every view field is final and set only by the constructor, one per view id in activity_login,
   * so none can be reassigned after inflation.
   */
  @NonNull
  public final CustomBackButton backButton;

  @NonNull
  public final ImageButton btnGoogleSignIn;

  @NonNull
  public final ImageButton btnMicrosoftSignIn;

  @NonNull
  public final CustomButtonLarge buttonContinue;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView emailTextDesc;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final View leftView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final CustomInputField loginInput;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView noInternet;

  @NonNull
  public final ConstraintLayout noInternetLayout;

  @NonNull
  public final CustomInputField passwordConfirmInput;

  @NonNull
  public final CustomInputField passwordInput;

  @NonNull
  public final RelativeLayout passwordRequirement;

  @NonNull
  public final ImageView passwordToggle;

  @NonNull
  public final TextView reload;

  @NonNull
  public final CheckBox rememberme;

  @NonNull
  public final View rightView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout signWithLayout;

  @NonNull
  public final TextView signWithTextView;

  @NonNull
  public final LinearLayout socialSignInContainer;

  /**
   * mViewModel is public and not final. getViewModel reads it back, and it stays null until a
   * model is stored.
   */
  public LoginViewModel mViewModel;

  /**
   * The views arrive in the alphabetical order of their ids. Swapping two arguments of the same
   * type would still compile, but the wrong views would be bound.
   */
  public ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root,
      CustomBackButton backButton,
      ImageButton btnGoogleSignIn,
      ImageButton btnMicrosoftSignIn,
      CustomButtonLarge buttonContinue,
      CheckBox checkBox,
      TextView emailTextDesc,
      TextView forgotPassword,
      View leftView,
      LinearLayout linearLayout1,
      CustomInputField loginInput,
      ImageView logo,
      LinearLayout mainLayout,
      TextView noInternet,
      ConstraintLayout noInternetLayout,
      CustomInputField passwordConfirmInput,
      CustomInputField passwordInput,
      RelativeLayout passwordRequirement,
      ImageView passwordToggle,
      TextView reload,
      CheckBox rememberme,
      View rightView,
      ScrollView scrollView,
      RelativeLayout signWithLayout,
      TextView signWithTextView,
      LinearLayout socialSignInContainer) {
    // Eleven observable fields of LoginViewModel are watched (onFieldChange ids 0 to 10).
    super((Object) _bindingComponent, _root, 11);
    this.backButton = backButton;
    this.btnGoogleSignIn = btnGoogleSignIn;
    this.btnMicrosoftSignIn = btnMicrosoftSignIn;
    this.buttonContinue = buttonContinue;
    this.checkBox = checkBox;
    this.emailTextDesc = emailTextDesc;
    this.forgotPassword = forgotPassword;
    this.leftView = leftView;
    this.linearLayout1 = linearLayout1;
    this.loginInput = loginInput;
    this.logo = logo;
    this.mainLayout = mainLayout;
    this.noInternet = noInternet;
    this.noInternetLayout = noInternetLayout;
    this.passwordConfirmInput = passwordConfirmInput;
    this.passwordInput = passwordInput;
    this.passwordRequirement = passwordRequirement;
    this.passwordToggle = passwordToggle;
    this.reload = reload;
    this.rememberme = rememberme;
    this.rightView = rightView;
    this.scrollView = scrollView;
    this.signWithLayout = signWithLayout;
    this.signWithTextView = signWithTextView;
    this.socialSignInContainer = socialSignInContainer;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; attachToRoot decides whether
    // the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Works only on a view inflated from activity_login, since the three-argument form looks up
    // that layout's binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal goes through DataBindingUtil, which looks the layout id up in the mappers;
    // the object returned is therefore the concrete subclass.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns the binding class registered for
    // R.layout.activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
