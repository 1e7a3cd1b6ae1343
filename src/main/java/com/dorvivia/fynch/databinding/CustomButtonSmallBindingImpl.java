/*
 * Keeps the small button's text view and smallButtonText in two-way sync. Only the text setter
 * sets a dirty bit (0x1) and requests a rebind; the selected, size and type setters just store
 * their values. executeBindings writes the text when bit 0x1 or 0x10 is set. On a full rebind
 * (0x10) it also installs a watcher whose inverse listener copies user edits back through
 * setSmallButtonText. The flag word, guarded by the object lock, is the state shared between the
 * setters and the binding pass.
 */
package com.dorvivia.fynch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.fynch.R;

public class CustomButtonSmallBindingImpl extends CustomButtonSmallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the prefix icon gets an explicit slot (2); the root and text view take slots 0 and
        // 1.
        sViewsWithIds.put(R.id.buttonSmallPrefixIcon, 2);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener buttonSmallTextIdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of smallButtonText: copies the text view's content back into smallButtonText
            CustomButtonSmallBindingImpl binding = CustomButtonSmallBindingImpl.this;
            // Reads the view's text and routes it through setSmallButtonText, which marks bit 0x1
            // and schedules a pass that writes the same text back to the view.
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.buttonSmallTextId);
            java.lang.String smallButtonText = binding.smallButtonText;
            if (binding != null) {
                binding.setSmallButtonText(((java.lang.String) (callbackArg0)));
            }
        }
    };

    // update flags: 0x1L smallButtonText, 0x10L full rebind
    private long mDirtyFlags = -1L;

    public CustomButtonSmallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the text view and the prefix icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CustomButtonSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to the ImageView and slot 1 to the TextView, matching the id map above;
        // swapping the indices would make the casts fail.
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.buttonSmallId.setTag(null);
        // Clears the tags of the root and text view after they are stored in fields; the mapped
        // icon is left untouched.
        this.buttonSmallTextId.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Ids 14, 13, 15 and 16 select text, selected, text size and type; any other id returns
        // false without changing state.
        if (14 == variableId) {
            setSmallButtonText((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setSmallButtonSelected((java.lang.Boolean) variable);
        }
        else if (15 == variableId) {
            setSmallButtonTextSize((java.lang.Integer) variable);
        }
        else if (16 == variableId) {
            setSmallButtonType((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSmallButtonText(@Nullable java.lang.String SmallButtonText) {
        this.smallButtonText = SmallButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setSmallButtonSelected(@Nullable java.lang.Boolean SmallButtonSelected) {
        // Stores the value only; no flag is set, no rebind is requested, and executeBindings does
        // not read it.
        this.smallButtonSelected = SmallButtonSelected;
    }
    @Override
    public void setSmallButtonTextSize(@Nullable java.lang.Integer SmallButtonTextSize) {
        this.smallButtonTextSize = SmallButtonTextSize;
    }
    @Override
    public void setSmallButtonType(@Nullable java.lang.String SmallButtonType) {
        this.smallButtonType = SmallButtonType;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means bits set during the pass survive for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String smallButtonText = this.smallButtonText;

        // Mask 0x11 combines the text bit and the full-rebind bit. For example, flags 0x1 from
        // setSmallButtonText match (0x1 & 0x11 = 0x1), but fail the 0x10 test below, so only the
        // text is written.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonSmallTextId, smallButtonText);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installed only on a full rebind, so text-only passes keep the existing watcher; the
            // null callbacks leave the inverse listener as the only hook.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.buttonSmallTextId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, buttonSmallTextIdandroidTextAttrChanged);
        }
    }
}
