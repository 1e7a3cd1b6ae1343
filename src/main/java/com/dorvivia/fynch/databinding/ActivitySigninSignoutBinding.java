/*
 * Holds typed references to the twelve views of the sign-in/sign-up layout and offers static ways
 * to create or wrap such a binding. Each inflate and bind overload without a component argument
 * forwards to its deprecated twin with DataBindingUtil's default component. Those twins pass the
 * layout resource to ViewDataBinding, which produces the concrete binding. The constructor takes
 * views already found by a subclass and stores them in final fields, so the references never
 * change after creation.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.customViews.CustomButtonLarge;

public abstract class ActivitySigninSignoutBinding extends ViewDataBinding {

    @NonNull
    public final CustomButtonLarge buttonSignIn;

    @NonNull
    public final CustomButtonLarge buttonSignUp;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View clickableOverlay;

    @NonNull
    public final CardView createAccount;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final RelativeLayout layoutBusinessAccount;

    @NonNull
    public final RelativeLayout layoutBusinessIcon;

    @NonNull
    public final RelativeLayout layoutPersonalAccount;

    @NonNull
    public final RelativeLayout layoutPersonalIcon;

    @NonNull
    public final TextView textCreateAccount;

    @NonNull
    public final TextView txtBusinessAccount;

    @NonNull
    public final TextView txtPersonalAccount;

    public ActivitySigninSignoutBinding(DataBindingComponent _bindingComponent, View _root
        , CustomButtonLarge buttonSignIn, CustomButtonLarge buttonSignUp, View clickableOverlay
        , CardView createAccount, ImageView imgLogo, RelativeLayout layoutBusinessAccount
        , RelativeLayout layoutBusinessIcon, RelativeLayout layoutPersonalAccount
        , RelativeLayout layoutPersonalIcon, TextView textCreateAccount, TextView txtBusinessAccount
        , TextView txtPersonalAccount) {
        // Passes 0 as the local field count: no observable fields are tracked, which matches
        // onFieldChange always returning false in the implementation.
        super((Object) _bindingComponent, _root, 0);
        this.buttonSignIn = buttonSignIn;
        this.buttonSignUp = buttonSignUp;
        this.clickableOverlay = clickableOverlay;
        this.createAccount = createAccount;
        this.imgLogo = imgLogo;
        this.layoutBusinessAccount = layoutBusinessAccount;
        this.layoutBusinessIcon = layoutBusinessIcon;
        this.layoutPersonalAccount = layoutPersonalAccount;
        this.layoutPersonalIcon = layoutPersonalIcon;
        this.textCreateAccount = textCreateAccount;
        this.txtBusinessAccount = txtBusinessAccount;
        this.txtPersonalAccount = txtPersonalAccount;
    }

    @NonNull
    public static ActivitySigninSignoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach flag; with attachToRoot false the parent only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySigninSignoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which layout is inflated, and the result is returned as this binding
        // type.
        return ViewDataBinding.<ActivitySigninSignoutBinding>inflateInternal(inflater, R.layout.activity_signin_signout, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySigninSignoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySigninSignoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent the root gets no layout parameters from a parent until it is added
        // somewhere.
        return ViewDataBinding.<ActivitySigninSignoutBinding>inflateInternal(inflater, R.layout.activity_signin_signout, null, false, component);
    }

    public static ActivitySigninSignoutBinding bind(@NonNull View view) {
        // Wraps an already-inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySigninSignoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
        return (ActivitySigninSignoutBinding)bind(component, view, R.layout.activity_signin_signout);
    }
}
