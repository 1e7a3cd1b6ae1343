/*
 * Binds an input-field layout (a RelativeLayout root, an EditText and two ImageViews) to a set of
 * variables, of which only the text and hint ever reach the views. The text and hint setters set a
 * bit in mDirtyFlags and request a rebind. executeBindings then takes and clears the flags and
 * updates only the views whose bits are set. The full-refresh bit 0x200 also installs a text
 * watcher that writes typed text back through setEditTextText, so the text flows both ways.
 */
package com.dorvivia.fynch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvivia.fynch.R;

public class CustomInputFieldBindingImpl extends CustomInputFieldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the two ImageView ids in slots 2 and 3. Slots 0 and 1 (the root and the EditText)
        // are found through their tags rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_image_view_prefix_icon, 2);
        sViewsWithIds.put(R.id.input_image_view, 3);
    }

    public CustomInputFieldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots. Note that the private constructor passes slot 3 to super before
        // slot 2, and it casts each slot, so the layout's view types must match those casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomInputFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RelativeLayout) bindings[0]
            , (EditText) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            );
        // Clears the tags that mapBindings used to find the root and the EditText.
        this.editRelativelayoutId.setTag(null);
        this.editTextId.setTag(null);
        setRootTag(root);
        // Overwrites the field's initial all-ones value with just 0x200, so the first pass sets
        // the text, installs the watcher and sets the hint.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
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
        // Any id not listed returns false. A value of the wrong type throws ClassCastException at
        // the cast.
        if (4 == variableId) {
            setEditTextDesign((String) variable);
        }
        else if (11 == variableId) {
            setEditTextShowSuffixIcon((Boolean) variable);
        }
        else if (7 == variableId) {
            setEditTextInputType((String) variable);
        }
        else if (12 == variableId) {
            setEditTextText((String) variable);
        }
        else if (6 == variableId) {
            setEditTextHint((String) variable);
        }
        else if (8 == variableId) {
            setEditTextMaxLength((Integer) variable);
        }
        else if (5 == variableId) {
            setEditTextFocusable((Boolean) variable);
        }
        else if (10 == variableId) {
            setEditTextShowPrefixIcon((Boolean) variable);
        }
        else if (9 == variableId) {
            setEditTextPopUp((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditTextFocusable(@Nullable Boolean EditTextFocusable) {
        // This setter, like every setter here other than text and hint, only stores the value: it
        // sets no dirty bit, and executeBindings never reads the field.
        this.editTextFocusable = EditTextFocusable;
    }
    @Override
    public void setEditTextShowPrefixIcon(@Nullable Boolean EditTextShowPrefixIcon) {
        this.editTextShowPrefixIcon = EditTextShowPrefixIcon;
    }
    @Override
    public void setEditTextMaxLength(@Nullable Integer EditTextMaxLength) {
        this.editTextMaxLength = EditTextMaxLength;
    }
    @Override
    public void setEditTextShowSuffixIcon(@Nullable Boolean EditTextShowSuffixIcon) {
        this.editTextShowSuffixIcon = EditTextShowSuffixIcon;
    }
    @Override
    public void setEditTextText(@Nullable String EditTextText) {
        this.editTextText = EditTextText;
        synchronized(this) {
            // Bit 0x8 marks the text as changed. It is set under the same lock that
            // executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setEditTextInputType(@Nullable String EditTextInputType) {
        this.editTextInputType = EditTextInputType;
    }
    @Override
    public void setEditTextHint(@Nullable String EditTextHint) {
        this.editTextHint = EditTextHint;
        synchronized(this) {
            // Bit 0x10 marks the hint. For example, flags of 0x10 pass the 0x210 mask but not
            // 0x208, so only setHint runs.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setEditTextPopUp(@Nullable Boolean EditTextPopup) {
        this.editTextPopUp = EditTextPopup;
    }
    @Override
    public void setEditTextDesign(@Nullable String EditTextDesign) {
        this.editTextDesign = EditTextDesign;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never makes this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so bits set by a setter while the views
        // are updating stay for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String editTextText = this.editTextText;
        String editTextHint = this.editTextHint;
        // Example: after setEditTextText the flags are 0x8, and 0x8 & 0x208 is nonzero, so the
        // text is applied and the 0x200-only watcher step is skipped.
        if ((dirtyFlags & 0x208L) != 0) {
            TextViewBindingAdapter.setText(this.editTextId, editTextText);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // This runs only on a full refresh, so the watcher is installed once and not again on
            // every text change.
            TextViewBindingAdapter.setTextWatcher(this.editTextId, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextIdandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.editTextId.setHint(editTextHint);
        }
    }

    // Two-way binding: pushes text typed into the EditText back into the text variable
    private InverseBindingListener editTextIdandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the EditText's current text and stores it through setEditTextText, which marks 0x8
        // and rebinds. TextViewBindingAdapter.setText leaves the view alone when the text is
        // unchanged, so the write-back does not loop.
        @Override
        public void onChange() {
            CustomInputFieldBindingImpl binding = CustomInputFieldBindingImpl.this;
            String text = TextViewBindingAdapter.getTextString(binding.editTextId);
            String currentText = binding.editTextText;
            if (binding != null) {
                binding.setEditTextText(text);
            }
        }
    };

    /**
     * Every read and write of this field happens inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
