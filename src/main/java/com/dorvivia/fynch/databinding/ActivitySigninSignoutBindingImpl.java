/*
 * Builds the sign-in/sign-up binding by mapping the layout's views into an array and handing each
 * slot, cast to its view type, to the parent constructor. A static table gives each view id a
 * fixed slot from 1 to 12, and slot 0 holds the root. Nothing is bound from data here. setVariable
 * stores nothing, onFieldChange reports no change and executeBindings only clears the dirty mask
 * that invalidateAll set.
 */
package com.dorvivia.fynch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.fynch.R;

public class ActivitySigninSignoutBindingImpl extends ActivitySigninSignoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers are positions in the array mapBindings fills, so they must stay unique and
        // below the size passed to it.
        sViewsWithIds.put(R.id.img_logo, 1);
        sViewsWithIds.put(R.id.button_signIn, 2);
        sViewsWithIds.put(R.id.button_signUp, 3);
        sViewsWithIds.put(R.id.create_account, 4);
        sViewsWithIds.put(R.id.text_createAccount, 5);
        sViewsWithIds.put(R.id.layout_businessAccount, 6);
        sViewsWithIds.put(R.id.layout_businessIcon, 7);
        sViewsWithIds.put(R.id.txt_businessAccount, 8);
        sViewsWithIds.put(R.id.layout_personalAccount, 9);
        sViewsWithIds.put(R.id.layout_personalIcon, 10);
        sViewsWithIds.put(R.id.txt_personalAccount, 11);
        sViewsWithIds.put(R.id.clickableOverlay, 12);
    }

    @NonNull
    private final RelativeLayout rootView;

    public ActivitySigninSignoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 13 slots: the root at index 0 plus the twelve ids in sViewsWithIds. Adding an id
        // means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySigninSignoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, not slot order. For example, slot 2 (button_signIn)
        // becomes buttonSignIn, and slot 1 (img_logo) becomes imgLogo, the fifth argument after
        // the root.
        super(bindingComponent, root
            , (com.dorvivia.fynch.customViews.CustomButtonLarge) bindings[2]
            , (com.dorvivia.fynch.customViews.CustomButtonLarge) bindings[3]
            , (android.view.View) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        this.rootView = (RelativeLayout) bindings[0];
        // The root's tag is cleared and then setRootTag attaches this binding to root, before
        // invalidateAll schedules the first rebind.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With nothing to bind, the single bit 0x1 is enough to mark the binding as
                // pending.
                mDirtyFlags = 0x1L;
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
        // Accepts every variable id and returns true without storing the value.
        boolean variableSet = true;
            return variableSet;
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
