/*
 * Concrete binding for the subscription layout: it maps eleven views, passes ten to the base class
 * and keeps the root RelativeLayout itself. It stores a view model reference but never reads from
 * it, and executeBindings only clears the pending flag, so this binding updates no view from the
 * view model.
 */
package com.dorvivia.fynch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvivia.fynch.R;

public class ActivityJavaSubscriptionBindingImpl extends ActivityJavaSubscriptionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 10 are found by id, and slot 0 is the root RelativeLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.imageBack_subscription, 2);
        sViewsWithIds.put(R.id.textView_title, 3);
        sViewsWithIds.put(R.id.monthly_card, 4);
        sViewsWithIds.put(R.id.checkboxMonthlyImage, 5);
        sViewsWithIds.put(R.id.TableLayout02, 6);
        sViewsWithIds.put(R.id.yearly_card, 7);
        sViewsWithIds.put(R.id.checkboxYearlyImage, 8);
        sViewsWithIds.put(R.id.TableLayout01, 9);
        sViewsWithIds.put(R.id.button_startTrial, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts at -1. invalidateAll sets it to 0x2, the only bit this class uses, and
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public ActivityJavaSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the number of slots, indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityJavaSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TableLayout) bindings[9]
            , (android.widget.TableLayout) bindings[6]
            , (com.dorvivia.fynch.customViews.CustomButtonLarge) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.dorvivia.fynch.customViews.CustomBackButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root needs its tag cleared, since all other views are reached by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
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
        // As in other bindings here, only id 17 is accepted. Other ids return false, and a wrong
        // type throws ClassCastException at the cast.
        if (17 == variableId) {
            setViewModel((com.dorvivia.fynch.ui.javaSubscription.JavaSubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorvivia.fynch.ui.javaSubscription.JavaSubscriptionViewModel ViewModel) {
        // Stores the model and nothing more: no dirty bit, notification or rebind request follows.
        this.viewModel = ViewModel;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is declined.
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the whole rebind, because no view reads from the
            // view model.
            mDirtyFlags = 0;
        }
    }
}
