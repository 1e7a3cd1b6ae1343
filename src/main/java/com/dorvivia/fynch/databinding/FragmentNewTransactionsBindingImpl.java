/*
 * Binds the new-transactions layout to a NewTransactionsViewModel. The constructor collects the
 * layout's views into an indexed array, passes them to the parent binding and schedules a first
 * bind. executeBindings consumes the dirty flags set by invalidateAll or setViewModel. Its only
 * work is to attach one click listener to newTransactionButton, and only when the full-invalidate
 * bit is set. A tap on that button goes through _internalCallbackOnClick, which reads the current
 * view model at click time and calls onBackClick on it. The dirty flags are state shared across
 * threads, guarded by synchronizing on this binding.
 */
package com.dorvivia.fynch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvivia.fynch.R;

public class FragmentNewTransactionsBindingImpl extends FragmentNewTransactionsBinding implements com.dorvivia.fynch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 2 to 12 of the bindings array. The root (slot 0) and
        // newTransactionButton (slot 1) have no entry here and are located through their binding
        // tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.noInternetLayout, 2);
        sViewsWithIds.put(R.id.noInternet, 3);
        sViewsWithIds.put(R.id.reload, 4);
        sViewsWithIds.put(R.id.title_layout, 5);
        sViewsWithIds.put(R.id.new_button_frame, 6);
        sViewsWithIds.put(R.id.new_transactions_desc, 7);
        sViewsWithIds.put(R.id.rv_transactions, 8);
        sViewsWithIds.put(R.id.tv_noItem_layout, 9);
        sViewsWithIds.put(R.id.tv_noItem, 10);
        sViewsWithIds.put(R.id.tv_noItem_desc, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public FragmentNewTransactionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: one slot for each index from 0 to 12 that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentNewTransactionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[6]
            , (com.dorvivia.fynch.customViews.CustomButtonSmall) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The binding tags used to find these two views are cleared once the views are held in
        // fields.
        this.mboundView0.setTag(null);
        this.newTransactionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback46 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 1);
        // Sets the invalidate-all bit and requests a rebind, so the listener is attached on the
        // first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x2 is the only bit executeBindings acts on, so
                // dropping a pending 0x1 from setViewModel loses no work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is recognised. Any other id returns false, so the caller knows the
        // value was not applied.
        if (17 == variableId) {
            setViewModel((com.dorvivia.fynch.ui.transactions.newTransactions.NewTransactionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorvivia.fynch.ui.transactions.newTransactions.NewTransactionsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marks the view model dirty. executeBindings reads no view-model value, so this bit
            // only keeps hasPendingBindings true until the next pass clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock. A change made while bindings run then
            // sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.newTransactionButton.setOnClickListener(mCallback46);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // viewModel
        com.dorvivia.fynch.ui.transactions.newTransactions.NewTransactionsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read into a local at click time, so a tap while it is null (not yet
        // set, or set to null) does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onBackClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
