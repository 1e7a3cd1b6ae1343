/*
 * Holds direct references to the sixteen views of the transactions layout, passed in through the
 * constructor, and the TransactionViewModel slot that getViewModel reads. The static inflate
 * factories load R.layout.fragment_transaction, and the bind factories attach to an already
 * inflated view; both cast the result to this abstract type. Overloads without a component
 * argument delegate with DataBindingUtil's default component, so all four deprecated overloads do
 * the work.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.customViews.CustomButtonSmall;
import com.dorvivia.fynch.ui.transactions.TransactionViewModel;

public abstract class FragmentTransactionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView datePickerTransaction;

    @NonNull
    public final LinearLayout info;

    @NonNull
    public final ConstraintLayout monthLayout;

    @NonNull
    public final FrameLayout newButtonFrame;

    @NonNull
    public final TextView newTransactionBadge;

    @NonNull
    public final CustomButtonSmall newTransactionButton;

    @NonNull
    public final TextView noInternet;

    @NonNull
    public final ConstraintLayout noInternetLayout;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final TextView reload;

    @NonNull
    public final RecyclerView rvTransactions;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvNoItem;

    @NonNull
    public final TextView tvNoItemDesc;

    @NonNull
    public final RelativeLayout tvNoItemLayout;

    /**
     * Public and mutable. It is null until a model is stored here, and getViewModel returns it
     * unchanged.
     */
    public TransactionViewModel mViewModel;

    public FragmentTransactionBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView datePickerTransaction, LinearLayout info, ConstraintLayout monthLayout,
        FrameLayout newButtonFrame, TextView newTransactionBadge,
        CustomButtonSmall newTransactionButton, TextView noInternet,
        ConstraintLayout noInternetLayout, ContentLoadingProgressBar progressBar, TextView reload,
        RecyclerView rvTransactions, LinearLayout titleLayout, TextView tvMonth, TextView tvNoItem,
        TextView tvNoItemDesc, RelativeLayout tvNoItemLayout) {
        // The 1 reserves a single slot for observable-field listeners in the base binding.
        super((Object) _bindingComponent, _root, 1);
        this.datePickerTransaction = datePickerTransaction;
        this.info = info;
        this.monthLayout = monthLayout;
        this.newButtonFrame = newButtonFrame;
        this.newTransactionBadge = newTransactionBadge;
        this.newTransactionButton = newTransactionButton;
        this.noInternet = noInternet;
        this.noInternetLayout = noInternetLayout;
        this.progressBar = progressBar;
        this.reload = reload;
        this.rvTransactions = rvTransactions;
        this.titleLayout = titleLayout;
        this.tvMonth = tvMonth;
        this.tvNoItem = tvNoItem;
        this.tvNoItemDesc = tvNoItemDesc;
        this.tvNoItemLayout = tvNoItemLayout;
    }

    /**
     * Abstract, so each concrete binding decides how a new model is stored and how the rebind is
     * scheduled. getViewModel below only reads mViewModel.
     */
    public abstract void setViewModel(@Nullable TransactionViewModel viewModel);

    @Nullable
    public TransactionViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Inflates using root's layout params. With attachToRoot true, the view is also added to root.
     */
    @NonNull
    public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root view has no parent and no layout
        // params taken from a parent.
        return (FragmentTransactionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transaction, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentTransactionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transaction, root, attachToRoot, component);
    }
    /**
     * Wraps an already inflated view of this layout instead of inflating a new one, using the
     * default component.
     */
    public static FragmentTransactionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTransactionBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTransactionBinding)ViewDataBinding.bind(component, view, R.layout.fragment_transaction);
    }
}
