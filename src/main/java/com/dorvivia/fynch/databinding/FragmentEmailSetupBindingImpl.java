/*
 * Concrete binding for fragment_email_setup that keeps the progress bar's visibility in step with
 * the view model's isLoading flag and routes three clicks to view-model methods. Changes set bits
 * in mDirtyFlags under the object's lock: setViewModel sets 0x2, a change on the watched
 * ObservableBoolean sets 0x1 through onFieldChange, and invalidateAll sets 0x4. setViewModel and
 * invalidateAll request a rebind directly; onFieldChange returns true instead. executeBindings
 * later takes and clears the bits and updates only the views they cover. Clicks come back through
 * _internalCallbackOnClick with the id each OnClickListener was built with, and the view model is
 * read at click time.
 */
package com.dorvivia.fynch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentEmailSetupBindingImpl extends FragmentEmailSetupBinding implements com.dorvivia.fynch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings gets no included layouts and no extra id map for this
        // layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Back button held in slot 1; its listener is mCallback47, whose source id 1 leads to onBack.
     */
    @NonNull
    private final com.dorvivia.fynch.customViews.CustomBackButton mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    /**
     * mCallback47 (id 1) goes to the back button, mCallback48 (id 2) to continueCampaignCode and
     * mCallback49 (id 3) to sendVerifyEmailAgain.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;

    public FragmentEmailSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views into an array by slot, cast below as 0 root layout, 1 back
        // button, 2 continue button, 3 resend text, 4 progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentEmailSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[4]
            , (com.dorvivia.fynch.customViews.CustomButtonLarge) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Each bound view's tag is cleared after lookup; setRootTag then stores this binding on
        // the root view.
        this.addressLookingUp.setTag(null);
        this.continueCampaignCode.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dorvivia.fynch.customViews.CustomBackButton) bindings[1];
        this.mboundView1.setTag(null);
        this.sendVerifyEmailAgain.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 3);
        // These ids are the sourceId values _internalCallbackOnClick switches on; changing one
        // without the switch sends a click to the wrong view-model method.
        mCallback47 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 1);
        mCallback48 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 2);
        // Leaves only 0x4 set, so the first executeBindings attaches all three click listeners
        // and, through the 0x7 mask, also reads isLoading.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping 0x1 and 0x2, but the 0x7 mask in
                // executeBindings still covers 0x4, so every binding is redone.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work; the initial all-ones value counts as
            // pending until the first pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 17 returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        // 17: id of the viewModel variable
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch isLoading from the new object and move the field-0
            // registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the isLoading registration made by updateRegistration(0, ...) in
        // executeBindings; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // 0: change of any property
        if (fieldId == 0) {
            // Field id 0 means the ObservableBoolean's value changed; bit 0x1 makes the next pass
            // recompute the progress bar's visibility.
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
        // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits for
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsLoadingAddressLookingUpAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetViewVISIBLEViewGONE = 0;
        com.dorvivia.fynch.ui.accountsetup.AccountSetupViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;

        // Mask 0x7 covers isLoading, viewModel and full invalidation, and any of them forces a
        // fresh read; for example, after only setViewModel the flags are 0x2, and 0x2 & 0x7 is
        // nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                // Registers the current ObservableBoolean under local field id 0, replacing what
                // that id watched before; it runs even when the value is null.
                updateRegistration(0, viewModelIsLoading);


                // A null view model or null isLoading leaves viewModelIsLoadingGet false, so the
                // progress bar ends up GONE.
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

            // Example: isLoading true gives View.VISIBLE; false or missing gives View.GONE.
            this.addressLookingUp.setVisibility(viewModelIsLoadingAddressLookingUpAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetViewVISIBLEViewGONE);
        }
        // Listeners depend on no data, so they are attached only when 0x4 is set by invalidateAll,
        // not on view-model or isLoading changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.continueCampaignCode.setOnClickListener(mCallback48);
            this.mboundView1.setClickListener(mCallback47);
            this.sendVerifyEmailAgain.setOnClickListener(mCallback49);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 back, 2 continue,
        // 3 resend email.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_1 = false;
                // viewModel
                com.dorvivia.fynch.ui.accountsetup.AccountSetupViewModel viewModel_1 = mViewModel;



                // mViewModel is read once into a local, so the null check and the call use the
                // same object even if setViewModel runs meanwhile; with no view model the click is
                // ignored.
                viewModelJavaLangObjectNull_1 = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull_1) {




                    viewModel_1.onBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_2 = false;
                // viewModel
                com.dorvivia.fynch.ui.accountsetup.AccountSetupViewModel viewModel_2 = mViewModel;



                viewModelJavaLangObjectNull_2 = (viewModel_2) != (null);
                if (viewModelJavaLangObjectNull_2) {




                    viewModel_2.onContinue();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_3 = false;
                // viewModel
                com.dorvivia.fynch.ui.accountsetup.AccountSetupViewModel viewModel_3 = mViewModel;



                viewModelJavaLangObjectNull_3 = (viewModel_3) != (null);
                if (viewModelJavaLangObjectNull_3) {




                    viewModel_3.onSendEmailAgainClick();
                }
                break;
            }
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
