/*
 * Abstract binding for the activity_java_subscription layout: it holds final references to ten
 * views from that layout plus a viewModel reference. Its static inflate and bind methods create
 * the concrete binding through the data binding library. Subclasses implement setViewModel, and
 * getViewModel returns whatever was last stored.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.customViews.CustomBackButton;
import com.dorvivia.fynch.customViews.CustomButtonLarge;
import com.dorvivia.fynch.ui.javaSubscription.JavaSubscriptionViewModel;

public abstract class ActivityJavaSubscriptionBinding extends ViewDataBinding {

    /**
     * These fields are assigned once in the constructor from views the subclass has already
     * mapped, and they never change afterwards.
     */
    @NonNull
    public final TableLayout TableLayout01;
    @NonNull
    public final TableLayout TableLayout02;
    @NonNull
    public final CustomButtonLarge buttonStartTrial;
    @NonNull
    public final ImageView checkboxMonthlyImage;
    @NonNull
    public final ImageView checkboxYearlyImage;
    @NonNull
    public final CustomBackButton imageBackSubscription;
    @NonNull
    public final RelativeLayout monthlyCard;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView textViewTitle;
    @NonNull
    public final RelativeLayout yearlyCard;

    /**
     * Public and non-final. A subclass's setViewModel assigns it, and it stays null until then.
     */
    public JavaSubscriptionViewModel viewModel;

    public ActivityJavaSubscriptionBinding(DataBindingComponent _bindingComponent, View _root
        , TableLayout TableLayout01, TableLayout TableLayout02, CustomButtonLarge buttonStartTrial
        , ImageView checkboxMonthlyImage, ImageView checkboxYearlyImage, CustomBackButton imageBackSubscription
        , RelativeLayout monthlyCard, ScrollView scrollView, TextView textViewTitle
        , RelativeLayout yearlyCard) {
        // The final 0 tells ViewDataBinding that this binding tracks no observable fields.
        super((Object) _bindingComponent, _root, 0);
        this.TableLayout01 = TableLayout01;
        this.TableLayout02 = TableLayout02;
        this.buttonStartTrial = buttonStartTrial;
        this.checkboxMonthlyImage = checkboxMonthlyImage;
        this.checkboxYearlyImage = checkboxYearlyImage;
        this.imageBackSubscription = imageBackSubscription;
        this.monthlyCard = monthlyCard;
        this.scrollView = scrollView;
        this.textViewTitle = textViewTitle;
        this.yearlyCard = yearlyCard;
    }

    /**
     * A subclass implements this. Whether any views are refreshed afterwards depends on that
     * implementation.
     */
    public abstract void setViewModel(@Nullable JavaSubscriptionViewModel viewModel);

    @Nullable
    public JavaSubscriptionViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil. attachToRoot decides whether the
     * inflated view is added to root.
     */
    @NonNull
    public static ActivityJavaSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and does not attach the view.
     */
    @NonNull
    public static ActivityJavaSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both deprecated overloads call inflateInternal with this layout's id, which builds the
     * concrete binding for it.
     */
    @NonNull
    @Deprecated
    public static ActivityJavaSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_java_subscription, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ActivityJavaSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_java_subscription, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static ActivityJavaSubscriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityJavaSubscriptionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The library looks up the binding registered for this layout id, and the result is cast
        // to this type.
        return (ActivityJavaSubscriptionBinding)bind(bindingComponent, view, R.layout.activity_java_subscription);
    }
}
