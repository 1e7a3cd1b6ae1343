/*
 * Binds the transaction screen's layout to a TransactionViewModel. The constructor collects the
 * screen's views into a 17-slot array, passes them to the parent binding and creates three click
 * listeners that call back into the view model. State lives in mDirtyFlags: bit 0x1 marks a change
 * in the view model's current-month LiveData, 0x2 a new view model and 0x4 a full refresh. Setters
 * and LiveData callbacks set bits and request a rebind; executeBindings later reads and clears the
 * bits under the object lock before it sets the month text or attaches listeners.
 */
package com.dorvivia.fynch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvivia.fynch.R;

public class FragmentTransactionBindingImpl extends FragmentTransactionBinding implements com.dorvivia.fynch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array, for slots 4 to 16. Slots 0
        // to 3 hold the root and the three views that have bindings, which are found by their
        // layout tags instead; that gives the 17 slots passed to mapBindings.
        sViewsWithIds.put(R.id.noInternetLayout, 4);
        sViewsWithIds.put(R.id.noInternet, 5);
        sViewsWithIds.put(R.id.reload, 6);
        sViewsWithIds.put(R.id.title_layout, 7);
        sViewsWithIds.put(R.id.new_button_frame, 8);
        sViewsWithIds.put(R.id.new_transaction_badge, 9);
        sViewsWithIds.put(R.id.month_layout, 10);
        sViewsWithIds.put(R.id.info, 11);
        sViewsWithIds.put(R.id.rv_transactions, 12);
        sViewsWithIds.put(R.id.tv_noItem_layout, 13);
        sViewsWithIds.put(R.id.tv_noItem, 14);
        sViewsWithIds.put(R.id.tv_noItem_desc, 15);
        sViewsWithIds.put(R.id.progressBar, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public FragmentTransactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 17 entries, one for each index read by
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the parent constructor's parameter order, since each
        // position becomes a specific view field.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.dorvivia.fynch.customViews.CustomButtonSmall) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            );
        // Bound views are found by their tags, which are cleared once the views are captured.
        this.datePickerTransaction.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newTransactionButton.setTag(null);
        this.tvMonth.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 2);
        mCallback33 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 1);
        // This sets bit 0x4, so the first executeBindings attaches all listeners and also sets the
        // month text, because 0x4 falls inside the 0x7 mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, because a full refresh covers every
                // other bit.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a binding pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the variable id for viewModel. Any other id leaves the binding unchanged and
        // returns false so the caller knows it was not handled.
        if (17 == variableId) {
            setViewModel((com.dorvivia.fynch.ui.transactions.TransactionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorvivia.fynch.ui.transactions.TransactionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read currentMonth from the new view model and move
            // the LiveData observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot that executeBindings registers through
        // updateLiveDataRegistration(0, ...); any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentMonth((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentMonth(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurrentMonth, int fieldId) {
        // Returning true tells the caller to schedule a rebind, and bit 0x1 makes that pass
        // refresh the month text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCurrentMonth = null;
        com.dorvivia.fynch.ui.transactions.TransactionViewModel viewModel = this.mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCurrentMonth1 = null;

        // The mask 0x7 covers all three bits, so a month change, a new view model or a full
        // refresh each re-read the month.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.currentMonth
                    viewModelCurrentMonth1 = viewModel.getCurrentMonth();
                }
                // This points slot 0 at the current LiveData; when the view model is null it
                // passes null and stops observing the earlier one.
                updateLiveDataRegistration(0, viewModelCurrentMonth1);


                if (viewModelCurrentMonth1 != null) {
                    // read viewModel.currentMonth.getValue()
                    viewModelCurrentMonth = viewModelCurrentMonth1.getValue();
                }
        }
        // Listeners are attached only on a full refresh, because the callback fields are final and
        // never change after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.datePickerTransaction.setOnClickListener(mCallback33);
            this.newTransactionButton.setOnClickListener(mCallback31);
            this.tvMonth.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or no value, viewModelCurrentMonth stays null and the text is set
            // from null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonth, viewModelCurrentMonth);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId matches the number given in the constructor: 1 for the new-transaction button,
        // 2 for the month text and 3 for the date picker. Cases 2 and 3 both call onMonthClicked.
        switch(sourceId) {
            case 2: {
                // viewModel
                com.dorvivia.fynch.ui.transactions.TransactionViewModel viewModel1 = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;


                // The view model is read once into a local, so a click that comes before it is
                // set, or after it is cleared, does nothing.
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {



                    viewModel1.onMonthClicked();
                }
                break;
            }
            case 3: {
                // viewModel
                com.dorvivia.fynch.ui.transactions.TransactionViewModel viewModel3 = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull3 = false;


                viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {



                    viewModel3.onMonthClicked();
                }
                break;
            }
            case 1: {
                // viewModel
                com.dorvivia.fynch.ui.transactions.TransactionViewModel viewModel2 = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;


                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {



                    viewModel2.onNewTransactionButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentMonth
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
