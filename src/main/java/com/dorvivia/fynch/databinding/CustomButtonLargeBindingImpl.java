/*
 * Keeps the large button's text view and buttonText in two-way sync. setButtonText stores the
 * string, sets dirty bit 0x2 and requests a rebind, after which executeBindings copies the text
 * into buttonLargeTextId. On a full rebind (bit 0x4), executeBindings also installs a text watcher
 * that feeds edits back through the inverse listener into setButtonText. buttonState is stored by
 * its setter, but no flag or view update depends on it. The flag word is the state that setters
 * and the binding pass share, and the object lock guards it.
 */
package com.dorvivia.fynch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.fynch.R;

public class CustomButtonLargeBindingImpl extends CustomButtonLargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the coin image and price label get explicit slots, 2 and 3; the root and text view
        // fill slots 0 and 1 without this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coinImage, 2);
        sViewsWithIds.put(R.id.priceLabel, 3);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener buttonLargeTextIdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of buttonText: copies the text view's content back into buttonText
            CustomButtonLargeBindingImpl binding = CustomButtonLargeBindingImpl.this;
            // Reads the view's current text as a String and passes it to setButtonText, which sets
            // bit 0x2 and schedules another pass that writes that same text to the view.
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.buttonLargeTextId);
            java.lang.String buttonText = binding.buttonText;
            if (binding != null) {
                binding.setButtonText((java.lang.String) callbackArg0);
            }
        }
    };

    // update flags: 0x2L buttonText, 0x4L full rebind
    private long mDirtyFlags = -1L;

    public CustomButtonLargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root layout, text view, coin image and price label, cast in that order by
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomButtonLargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only the root and text view have their tags cleared; the two views from the id map are
        // left as they are.
        this.buttonLargeId.setTag(null);
        this.buttonLargeTextId.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first pass both writes the text and installs the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 1 and 2 select buttonState and buttonText; any other id returns false and leaves
        // state unchanged.
        if (1 == variableId) {
            setButtonState((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setButtonText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonState(@Nullable java.lang.String ButtonState) {
        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads it.
        this.buttonState = ButtonState;
    }
    @Override
    public void setButtonText(@Nullable java.lang.String ButtonText) {
        this.buttonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a setter running during the
            // pass sets fresh bits that the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String buttonText = this.buttonText;

        // Mask 0x6 is the text bit 0x2 plus the full-rebind bit 0x4. After setButtonText alone the
        // flags are 0x2, so the text is set but the watcher branch below is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonLargeTextId, buttonText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when bit 0x4 is set, that is after invalidateAll, so passes that only
            // change the text leave the existing watcher in place. The null before, on and after
            // callbacks leave the inverse listener as the only hook.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.buttonLargeTextId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, buttonLargeTextIdandroidTextAttrChanged);
        }
    }
}
