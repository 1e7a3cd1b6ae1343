/*
 * Concrete binding for fragment_map_full_screen that shows the progress bar while the view model's
 * isLoading flag is true and sends back-button clicks to onBack. setViewModel, invalidateAll and
 * changes to the observed ObservableBoolean set bits in mDirtyFlags under the object's lock.
 * executeBindings takes and clears those bits and re-reads isLoading when any of 0x1, 0x2 or 0x4
 * is set; it attaches the click listener only on 0x4. The single callback reaches
 * _internalCallbackOnClick, which reads mViewModel when the click happens.
 */
package com.dorvivia.fynch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvivia.fynch.ui.trip.mapfullscreen.MapFullScreenViewModel;

public class FragmentMapFullScreenBindingImpl extends FragmentMapFullScreenBinding implements com.dorvivia.fynch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Back button held in slot 1 and wired to mCallback5.
     */
    @NonNull
    private final com.dorvivia.fynch.customViews.CustomBackButton mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentMapFullScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected by slot: 0 root layout, 1 back button, 2 progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMapFullScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
            );
        this.addressLookingUp.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dorvivia.fynch.customViews.CustomBackButton) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view once the child tags are cleared.
        setRootTag(root);
        // listeners
        mCallback5 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 1);
        // Leaves 0x4 set so the first pass reads isLoading and attaches the back-button listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x4, which the 0x7 mask still treats as needing
                // every binding redone.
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
        // 17: id of the viewModel variable
        if (17 == variableId) {
            setViewModel((MapFullScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MapFullScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 forces executeBindings to fetch isLoading from the new view model and move
            // the field-0 registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0 is ever registered, by executeBindings, so any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // 0: change of any property
        if (fieldId == 0) {
            // Marks the loading state dirty; returning true reports that the change affects this
            // layout.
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
        // Snapshot and reset under the lock so bits set by a concurrent change survive for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsLoadingAddressLookingUpAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetViewVISIBLEViewGONE = 0;
        MapFullScreenViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                // Re-registers field id 0 on every relevant pass, including with null when the
                // view model or its isLoading is missing.
                updateRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsLoadingGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
            viewModelIsLoadingAddressLookingUpAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: isLoading.get() true sets VISIBLE; false, or no view model, sets GONE.
            this.addressLookingUp.setVisibility(viewModelIsLoadingAddressLookingUpAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetViewVISIBLEViewGONE);
        }
        // The listener does not depend on the view model, so it is attached only on full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setClickListener(mCallback5);
        }
    }
    /**
     * sourceId is not checked because only one callback, built with id 1, exists here.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        MapFullScreenViewModel viewModel = mViewModel;



        // The local copy keeps the null check and the onBack call on the same object; a click
        // before any view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isLoading.get() is false
        flag 4 (0x10L): viewModel.isLoading.get() is true
    flag mapping end*/
}
