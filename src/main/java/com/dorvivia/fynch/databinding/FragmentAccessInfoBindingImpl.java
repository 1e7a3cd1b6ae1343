/*
 * Concrete binding for the access-information layout that only locates views: it maps six views by
 * id plus the root RelativeLayout and binds no data. The view model is stored but never read, so
 * setViewModel, onFieldChange and executeBindings do no view work beyond clearing the single
 * invalidate-all flag.
 */
package com.dorvivia.fynch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupViewModel;

public class FragmentAccessInfoBindingImpl extends FragmentAccessInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the seven-entry array, with slot 0 as the root, and the
        // casts in the private constructor rely on these exact slot numbers.
        sViewsWithIds.put(R.id.gpsAccessInfo, 1);
        sViewsWithIds.put(R.id.backgroundLocationInfo, 2);
        sViewsWithIds.put(R.id.motionSensorInfo, 3);
        sViewsWithIds.put(R.id.optimizationInfo, 4);
        sViewsWithIds.put(R.id.autoTripInfo, 5);
        sViewsWithIds.put(R.id.cancel, 6);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentAccessInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAccessInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Only sets the 0x2 flag, and the rebind it triggers just clears that flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding defines, so hasPendingBindings stays true
                // until executeBindings runs.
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
        // Id 17 is accepted and routed to setViewModel; any other id returns false.
        if (17 == variableId) {
            setViewModel((PermissionSetupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PermissionSetupViewModel ViewModel) {
        // No dirty bit and no rebind, because nothing in this layout reads the model and changing
        // it needs no view update.
        this.mViewModel = ViewModel;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, as the slot count is 0, so no change is ever reported.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; without it hasPendingBindings would keep
            // returning true.
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
