/*
 * Holds typed references to the views of the fragment_new_transactions layout and to a
 * NewTransactionsViewModel. The static inflate and bind methods create or attach an instance for
 * that layout through ViewDataBinding. The view fields are fixed at construction, and a subclass
 * implements setViewModel.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.dorvivia.fynch.ui.transactions.newTransactions.NewTransactionsViewModel;

/**
 * Subclasses supply the view objects to the constructor and decide in setViewModel how the view
 * model reaches these views.
 */
public abstract class FragmentNewTransactionsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout newButtonFrame;
    @NonNull
    public final CustomButtonSmall newTransactionButton;
    @NonNull
    public final TextView newTransactionsDesc;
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
    public final TextView tvNoItem;
    @NonNull
    public final TextView tvNoItemDesc;
    @NonNull
    public final RelativeLayout tvNoItemLayout;
    /**
     * Public and not final, so it can be reassigned directly; getViewModel returns whatever was
     * last stored here, or null.
     */
    public NewTransactionsViewModel viewModel;

    public FragmentNewTransactionsBinding(DataBindingComponent _bindingComponent, View _root,
                                             FrameLayout newButtonFrame,
                                             CustomButtonSmall newTransactionButton,
                                             TextView newTransactionsDesc,
                                             TextView noInternet,
                                             ConstraintLayout noInternetLayout,
                                             ContentLoadingProgressBar progressBar,
                                             TextView reload,
                                             RecyclerView rvTransactions,
                                             LinearLayout titleLayout,
                                             TextView tvNoItem,
                                             TextView tvNoItemDesc,
                                             RelativeLayout tvNoItemLayout) {
        // The third argument 0 tells ViewDataBinding that this class registers no observable
        // fields of its own.
        super((Object) _bindingComponent, _root, 0);
        this.newButtonFrame = newButtonFrame;
        this.newTransactionButton = newTransactionButton;
        this.newTransactionsDesc = newTransactionsDesc;
        this.noInternet = noInternet;
        this.noInternetLayout = noInternetLayout;
        this.progressBar = progressBar;
        this.reload = reload;
        this.rvTransactions = rvTransactions;
        this.titleLayout = titleLayout;
        this.tvNoItem = tvNoItem;
        this.tvNoItemDesc = tvNoItemDesc;
        this.tvNoItemLayout = tvNoItemLayout;
    }

    @Nullable
    public NewTransactionsViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable NewTransactionsViewModel viewModel);

    /**
     * Uses the default DataBindingComponent. When attachToRoot is true, the inflated layout is
     * added to root.
     */
    @NonNull
    public static FragmentNewTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.fragment_new_transactions with the given component. The result is cast, so
     * the binding registered for that layout must be this type.
     */
    @Deprecated
    @NonNull
    public static FragmentNewTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((FragmentNewTransactionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_transactions, root, attachToRoot, component));
    }

    /**
     * Inflates with no parent and does not attach, so the caller must add the root view somewhere.
     */
    @NonNull
    public static FragmentNewTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNewTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((FragmentNewTransactionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_transactions, null, false, component));
    }

    /**
     * Binds an already inflated view of this layout, using the default component.
     */
    public static FragmentNewTransactionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewTransactionsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentNewTransactionsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_new_transactions);
    }
}
