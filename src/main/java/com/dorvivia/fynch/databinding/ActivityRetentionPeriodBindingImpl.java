/*
 * Keeps the retention-period input in two-way sync with the view model's observable text. A dirty
 * mask records what changed: 0x1 when the observed field fires, 0x2 when a new view model is set,
 * and 0x4 for a full invalidate. executeBindings takes and clears the mask under the lock,
 * re-reads and re-registers the field, and then pushes the text. Edits flow back through an
 * inverse listener that writes the input's text into that same field, which in turn raises 0x1.
 */
package com.dorvivia.fynch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.fynch.R;

public class ActivityRetentionPeriodBindingImpl extends ActivityRetentionPeriodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 2 to 5. Slot 1, the input, is absent here because it is found by its
        // binding tag, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_title, 2);
        sViewsWithIds.put(R.id.textView_desc, 3);
        sViewsWithIds.put(R.id.imageView_save, 4);
        sViewsWithIds.put(R.id.imageView_back, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityRetentionPeriodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRetentionPeriodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.dorvivia.fynch.customViews.CustomBackButton) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.dorvivia.fynch.customViews.CustomInputField) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tag that let mapBindings place the input in slot 1.
        this.retentionPeriodInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that makes executeBindings attach the inverse listener, and
                // it also falls inside the 0x7 mask, so the text is pushed too.
                mDirtyFlags = 0x4L;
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
        if (17 == variableId) {
            setViewModel((com.dorvivia.fynch.ui.retentionPeriod.RetentionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorvivia.fynch.ui.retentionPeriod.RetentionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR keeps bits already pending, so a field change queued earlier still counts in the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the registration made by updateRegistration(0, ...) in executeBindings; no
        // other id is registered, so all others return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRetentionPeriodValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRetentionPeriodValue(androidx.databinding.ObservableField<java.lang.String> ViewModelRetentionPeriodValue, int fieldId) {
        // Only fieldId 0 marks 0x1 and returns true, which makes the base class schedule a rebind.
        // Other property ids are ignored.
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
        // Because the mask is copied and then cleared under the lock, a change arriving mid-pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRetentionPeriodValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRetentionPeriodValue = null;
        com.dorvivia.fynch.ui.retentionPeriod.RetentionViewModel viewModel = this.viewModel;

        // Any of the three bits causes a re-read. For example, after setViewModel alone the mask
        // is 0x2, and 0x2 & 0x7 is nonzero, so the new model's field is read and registered.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.retentionPeriodValue
                    viewModelRetentionPeriodValue = viewModel.getRetentionPeriodValue();
                }
                // With no view model this registers null, which drops any listener left on the
                // previous model's field.
                updateRegistration(0, viewModelRetentionPeriodValue);

                if (viewModelRetentionPeriodValue != null) {
                    // read viewModel.retentionPeriodValue.get()
                    viewModelRetentionPeriodValueGet = viewModelRetentionPeriodValue.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.dorvivia.fynch.customViews.CustomInputField.setEditTextText(this.retentionPeriodInput, viewModelRetentionPeriodValueGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Reached only on 0x4, so after construction or invalidateAll. A mask of 0x1 or 0x2
            // leaves the listener that is already set in place.
            com.dorvivia.fynch.customViews.CustomInputField.setListener(this.retentionPeriodInput, retentionPeriodInputeditTextTextAttrChanged);
        }
    }
    // callbacks
    private androidx.databinding.InverseBindingListener retentionPeriodInputeditTextTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the input's text into the view model's field only when both the model and the
        // field exist; otherwise the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.retentionPeriodValue.get()
            //         is viewModel.retentionPeriodValue.set((java.lang.String) editTextText)
            java.lang.String editTextText = com.dorvivia.fynch.customViews.CustomInputField.getEditTextText(retentionPeriodInput);
            // viewModel
            com.dorvivia.fynch.ui.retentionPeriod.RetentionViewModel viewModel = ActivityRetentionPeriodBindingImpl.this.viewModel;
            // viewModel.retentionPeriodValue != null
            boolean viewModelRetentionPeriodValueJavaLangObjectNull = false;
            // viewModel.retentionPeriodValue
            androidx.databinding.ObservableField<java.lang.String> viewModelRetentionPeriodValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelRetentionPeriodValue = viewModel.getRetentionPeriodValue();

                viewModelRetentionPeriodValueJavaLangObjectNull = (viewModelRetentionPeriodValue) != (null);
                if (viewModelRetentionPeriodValueJavaLangObjectNull) {

                    viewModelRetentionPeriodValue.set(((java.lang.String) (editTextText)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
