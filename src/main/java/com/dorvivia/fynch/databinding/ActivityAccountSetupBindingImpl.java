/*
 * Implements the account setup binding over a RelativeLayout root with one bound child, the
 * cl_root_view FrameLayout. The public constructor scans the root into a two-slot array, and the
 * private one casts those slots, tags the root and schedules a first rebind. A dirty-flag long,
 * guarded by synchronizing on the binding, tracks pending work. invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reports whether it is nonzero.
 */
package com.dorvivia.fynch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.fynch.R;

public class ActivityAccountSetupBindingImpl extends ActivityAccountSetupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings puts the FrameLayout in slot 1, and the private constructor reads it from
        // bindings[1]; slot 0 holds the root.
        sViewsWithIds.put(R.id.cl_root_view, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAccountSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 17 is accepted; any other id is ignored and false is returned.
        if (17 == variableId) {
            setViewModel((com.dorvivia.fynch.ui.accountsetup.AccountSetupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorvivia.fynch.ui.accountsetup.AccountSetupViewModel ViewModel) {
        // Only stores the model: no flag is set and no rebind is requested, so this call updates
        // no views.
        this.mViewModel = ViewModel;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
