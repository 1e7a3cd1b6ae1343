/*
 * Binds the primary access-information layout's title and description text views to two
 * ObservableField<String> values of a PermissionSetupViewModel. setViewModel and onFieldChange
 * record what changed as bits in mDirtyFlags and request a rebind. executeBindings snapshots and
 * clears the bits under the lock, re-reads only the affected fields and moves observer
 * registrations to the current view model. Unlike the battery binding, bit 0x1 here is the
 * description and 0x2 the title, so the same masks select the opposite views.
 */
package com.dorvivia.fynch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupViewModel;

public class FragmentAccessInfoPrimaryBindingImpl extends FragmentAccessInfoPrimaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the cancel view is found by id, at slot 3; slot 2 holds the description and slot 1
        // the title passed to the superclass, and slot 0 is the root.
        sViewsWithIds.put(R.id.cancel, 3);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentAccessInfoPrimaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAccessInfoPrimaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.infoDescription.setTag(null);
        this.infoTitle.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x8 so the first pass fills both texts and registers both fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because masks 0xd and 0xe both include it.
                mDirtyFlags = 0x8L;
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
        // 17 is this binding's id for viewModel, the same id raised by notifyPropertyChanged;
        // other ids return false.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in both masks, so swapping the model refreshes both texts on the next
            // pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the description and slot 1 the title, the reverse of the battery binding, and
        // these slots must match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfoDescription((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelInfoTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInfoDescription(ObservableField<String> localFieldId, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the text dirty; other ids leave the flags untouched and return
            // false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelInfoTitle(ObservableField<String> localFieldId, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock lets changes made during this pass set new bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelInfoDescription = null;
        String viewModelInfoTitle = null;
        PermissionSetupViewModel viewModel = mViewModel;
        ObservableField<String> viewModelInfoDescription1 = null;
        ObservableField<String> viewModelInfoTitle1 = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: a title change sets 0x2; 0x2 & 0xd is zero and 0x2 & 0xe is nonzero, so
            // only the title is fetched and set.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelInfoDescription1 = viewModel.getInfoDescription();
                }
                // Registering even a null field releases slot 0 from a previous model's
                // description field.
                updateRegistration(0, viewModelInfoDescription1);

                if (viewModelInfoDescription1 != null) {
                    viewModelInfoDescription = viewModelInfoDescription1.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelInfoTitle1 = viewModel.getInfoTitle();
                }
                updateRegistration(1, viewModelInfoTitle1);

                if (viewModelInfoTitle1 != null) {
                    viewModelInfoTitle = viewModelInfoTitle1.get();
                }
            }
        }
        // Uses the same masks as the fetch above, so a view is written only when its string was
        // just read; a null model or field passes null to setText.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.infoDescription, viewModelInfoDescription);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.infoTitle, viewModelInfoTitle);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.infoDescription
        flag 1 (0x2L): viewModel.infoTitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
