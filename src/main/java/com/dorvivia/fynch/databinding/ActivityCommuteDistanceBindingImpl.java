/*
 * Binds the commute-distance screen to a CommuteDistanceViewModel in both directions:
 * executeBindings copies four text values and a loading flag from the view model into the views,
 * four InverseBindingListener fields write edited text back, and _internalCallbackOnClick passes
 * three clicks on to view-model methods. Bits in mDirtyFlags record what changed; invalidateAll,
 * setViewModel and the onChange helpers set them under this object's lock. executeBindings takes
 * and clears those bits, then updates only the views whose mask matches. Each path reads
 * mViewModel when it runs, and with no view model it either does nothing or pushes null text.
 */
package com.dorvivia.fynch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dorvivia.fynch.R;

/**
 * Implementing the click callback interface lets the three OnClickListener forwarders built in the
 * constructor pass clicks, tagged 1 to 3, back into _internalCallbackOnClick.
 */
public class ActivityCommuteDistanceBindingImpl extends ActivityCommuteDistanceBinding implements com.dorvivia.fynch.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. The views listed here fill slots 9 to 17 and
     * are found by id. Slots 0 to 8 are read in the constructor, which also clears their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.homeAddressTitle, 9);
        sViewsWithIds.put(R.id.homeAddressText, 10);
        sViewsWithIds.put(R.id.deleteHomeAddress, 11);
        sViewsWithIds.put(R.id.departure, 12);
        sViewsWithIds.put(R.id.nearestStationText, 13);
        sViewsWithIds.put(R.id.deleteTrainStation, 14);
        sViewsWithIds.put(R.id.publicTransportCheckbox, 15);
        sViewsWithIds.put(R.id.defaultOfficeAddressTitle, 16);
        sViewsWithIds.put(R.id.defaultModalityTitle, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.dorvivia.fynch.customViews.CustomBackButton mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Click forwarders, each carrying its own source id: mCallback1 goes on the back button,
     * mCallback2 on mboundView4 and mCallback3 on next. executeBindings attaches all three only
     * when the 0x40 bit is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private InverseBindingListener defaultOfficeModalityInputeditTextTextAttrChanged = new InverseBindingListener() {
        // Copies the current text of defaultOfficeModalityInput into the view model's
        // modalityTypeInValue. If the view model or that field is null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.getModalityTypeInValue()
            //         is viewModel.getModalityTypeInValue().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dorvivia.fynch.customViews.CustomInputField.getEditTextText(defaultOfficeModalityInput);
            // localize variables for thread safety
            // viewModel.getModalityTypeInValue()
            androidx.databinding.ObservableField<java.lang.String> viewModelModalityTypeInValue = null;
            // viewModel.getModalityTypeInValue() != null
            boolean viewModelModalityTypeInValueJavaLangObjectNull = false;
            // viewModel
            com.dorvivia.fynch.ui.commutedistance.CommuteDistanceViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelModalityTypeInValue = viewModel.getModalityTypeInValue();

                viewModelModalityTypeInValueJavaLangObjectNull = (viewModelModalityTypeInValue) != (null);
                if (viewModelModalityTypeInValueJavaLangObjectNull) {




                    // If this changes the value, the ObservableField notifies the slot-1
                    // registration made in executeBindings, which sets bit 0x2 for the next
                    // rebind.
                    viewModelModalityTypeInValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener homeAddressInputeditTextTextAttrChanged = new InverseBindingListener() {
        // Copies homeAddressInput's text into the view model's homeAddressData LiveData. The edit
        // is lost while the view model or the LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.getHomeAddressData()
            //         is viewModel.getHomeAddressData().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dorvivia.fynch.customViews.CustomInputField.getEditTextText(homeAddressInput);
            // localize variables for thread safety
            // viewModel
            com.dorvivia.fynch.ui.commutedistance.CommuteDistanceViewModel viewModel = mViewModel;
            // viewModel.getHomeAddressData()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHomeAddressData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getHomeAddressData() != null
            boolean viewModelHomeAddressDataJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelHomeAddressData = viewModel.getHomeAddressData();

                viewModelHomeAddressDataJavaLangObjectNull = (viewModelHomeAddressData) != (null);
                if (viewModelHomeAddressDataJavaLangObjectNull) {




                    // MutableLiveData.setValue must be called on the main thread. Observers
                    // registered through slot 4 then set bit 0x10.
                    viewModelHomeAddressData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener officeAddressInputeditTextTextAttrChanged = new InverseBindingListener() {
        // Copies officeAddressInput's text into defaultOfficeInValue, under the same two null
        // guards as the other inverse listeners.
        @Override
        public void onChange() {
            // Inverse of viewModel.getDefaultOfficeInValue()
            //         is viewModel.getDefaultOfficeInValue().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dorvivia.fynch.customViews.CustomInputField.getEditTextText(officeAddressInput);
            // localize variables for thread safety
            // viewModel
            com.dorvivia.fynch.ui.commutedistance.CommuteDistanceViewModel viewModel = mViewModel;
            // viewModel.getDefaultOfficeInValue() != null
            boolean viewModelDefaultOfficeInValueJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getDefaultOfficeInValue()
            androidx.databinding.ObservableField<java.lang.String> viewModelDefaultOfficeInValue = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDefaultOfficeInValue = viewModel.getDefaultOfficeInValue();

                viewModelDefaultOfficeInValueJavaLangObjectNull = (viewModelDefaultOfficeInValue) != (null);
                if (viewModelDefaultOfficeInValueJavaLangObjectNull) {




                    // A changed value reaches the slot-0 registration and sets bit 0x1.
                    viewModelDefaultOfficeInValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener stationAddressInputeditTextTextAttrChanged = new InverseBindingListener() {
        // Copies stationAddressInput's text into the stationAddress LiveData. Nothing is stored
        // while either reference is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.getStationAddress()
            //         is viewModel.getStationAddress().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dorvivia.fynch.customViews.CustomInputField.getEditTextText(stationAddressInput);
            // localize variables for thread safety
            // viewModel.getStationAddress()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStationAddress = null;
            // viewModel.getStationAddress() != null
            boolean viewModelStationAddressJavaLangObjectNull = false;
            // viewModel
            com.dorvivia.fynch.ui.commutedistance.CommuteDistanceViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStationAddress = viewModel.getStationAddress();

                viewModelStationAddressJavaLangObjectNull = (viewModelStationAddress) != (null);
                if (viewModelStationAddressJavaLangObjectNull) {




                    // Like the home address, this setValue must run on the main thread. It reaches
                    // the slot-2 observer and sets bit 0x4.
                    viewModelStationAddress.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pending-work bits: 0x1 defaultOfficeInValue, 0x2 modalityTypeInValue, 0x4 stationAddress,
     * 0x8 isLoading, 0x10 homeAddressData, 0x20 view model replaced, 0x40 full rebind. The field
     * starts at -1 (every bit set), and the constructor's invalidateAll then sets it to exactly
     * 0x40.
     */
    private long mDirtyFlags = -1;

    public ActivityCommuteDistanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 is the size of the bindings array, one slot per mapped view, indices 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCommuteDistanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The typed views are passed in the base constructor's parameter order, which is not slot
        // order.
        super(bindingComponent, root
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (com.dorvivia.fynch.customViews.CustomInputField) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (com.dorvivia.fynch.customViews.CustomInputField) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (com.dorvivia.fynch.customViews.CustomInputField) bindings[5]
            , (android.widget.CheckBox) bindings[15]
            , (com.dorvivia.fynch.customViews.CustomInputField) bindings[3]
            );
        // Clears the tags on the mapped views that have no sViewsWithIds entry, including the
        // three kept here as mboundView0, mboundView1 and mboundView4.
        this.addressLookingUp.setTag(null);
        this.defaultOfficeModalityInput.setTag(null);
        this.homeAddressInput.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dorvivia.fynch.customViews.CustomBackButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.next.setTag(null);
        this.officeAddressInput.setTag(null);
        this.stationAddressInput.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 2);
        // The numbers 1 to 3 become the sourceId that _internalCallbackOnClick switches on.
        mCallback3 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 1);
        // The first pass must carry the 0x40 bit, because only that bit attaches the text
        // listeners and click forwarders.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x40 alone matches every mask in executeBindings
                // (0x61, 0x62, 0x64, 0x68, 0x70 and 0x40), so all views are refreshed and every
                // handler is attached again.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the starting -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is accepted, and it is cast to CommuteDistanceViewModel. Any other
        // id returns false and changes nothing. A value of another type makes the cast throw
        // ClassCastException.
        if (17 == variableId) {
            setViewModel((com.dorvivia.fynch.ui.commutedistance.CommuteDistanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorvivia.fynch.ui.commutedistance.CommuteDistanceViewModel ViewModel) {
        // Assigned outside the lock. executeBindings, the inverse listeners and the click handler
        // all read mViewModel without taking it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every per-field mask, so the next rebind re-reads all five view-model
            // members and moves each registration to the new model's objects. The handlers under
            // 0x40 are not attached again, because they look up mViewModel when they fire.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that variable 17 changed, then schedules the rebind.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings: 0 office, 1 modality, 2 station, 3 loading, 4 home address. Returning
        // true reports that a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDefaultOfficeInValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelModalityTypeInValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStationAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelHomeAddressData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDefaultOfficeInValue(androidx.databinding.ObservableField<java.lang.String> ViewModelDefaultOfficeInValue, int fieldId) {
        // Only fieldId 0 marks the field dirty. Other ids return false and leave mDirtyFlags
        // unchanged, and the four helpers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModalityTypeInValue(androidx.databinding.ObservableField<java.lang.String> ViewModelModalityTypeInValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStationAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStationAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // The loading bit 0x8 drives only the visibility of addressLookingUp.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHomeAddressData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHomeAddressData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it under the lock means changes that arrive while views
        // are being updated set new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field viewModel
        com.dorvivia.fynch.ui.commutedistance.CommuteDistanceViewModel viewModel = mViewModel;
        // read viewModel.defaultOfficeInValue.get()
        java.lang.String viewModelDefaultOfficeInValueGet = null;
        // read viewModel.modalityTypeInValue.get()
        java.lang.String viewModelModalityTypeInValueGet = null;
        // read viewModel.stationAddress.getValue()
        java.lang.String viewModelStationAddressGetValue = null;
        // read viewModel.homeAddressData.getValue()
        java.lang.String viewModelHomeAddressDataGetValue = null;
        // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;

        // 0x7f covers bits 0x1 through 0x40. When none of them is set, nothing is read from the
        // view model, and every later mask also fails, so no view changes.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The 0x61 mask is this field's bit 0x1 plus 0x20 and 0x40. Example: after only an
            // office-text change the flags are 0x1, so this block and the officeAddressInput
            // update run while the other four blocks are skipped.
            if ((dirtyFlags & 0x61L) != 0) {
                // field viewModel.defaultOfficeInValue
                androidx.databinding.ObservableField<java.lang.String> viewModelDefaultOfficeInValue = null;

                if (viewModel != null) {
                    // read viewModel.defaultOfficeInValue
                    viewModelDefaultOfficeInValue = viewModel.getDefaultOfficeInValue();
                }
                // Moves the slot-0 observer to whichever field object the view model returns now,
                // so a swapped-in field is the one watched. With no view model the value read
                // stays null.
                updateRegistration(0, viewModelDefaultOfficeInValue);


                if (viewModelDefaultOfficeInValue != null) {
                    viewModelDefaultOfficeInValueGet = viewModelDefaultOfficeInValue.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // field viewModel.modalityTypeInValue
                androidx.databinding.ObservableField<java.lang.String> viewModelModalityTypeInValue = null;

                if (viewModel != null) {
                    // read viewModel.modalityTypeInValue
                    viewModelModalityTypeInValue = viewModel.getModalityTypeInValue();
                }
                updateRegistration(1, viewModelModalityTypeInValue);


                if (viewModelModalityTypeInValue != null) {
                    viewModelModalityTypeInValueGet = viewModelModalityTypeInValue.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // field viewModel.stationAddress
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStationAddress = null;

                if (viewModel != null) {
                    // read viewModel.stationAddress
                    viewModelStationAddress = viewModel.getStationAddress();
                }
                // LiveData members go through updateLiveDataRegistration, which needs a lifecycle
                // owner set on this binding before it can observe them.
                updateLiveDataRegistration(2, viewModelStationAddress);


                if (viewModelStationAddress != null) {
                    viewModelStationAddressGetValue = viewModelStationAddress.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // field viewModel.isLoading
                androidx.databinding.ObservableBoolean viewModelIsLoading = null;
                // read viewModel.isLoading.get()
                boolean viewModelIsLoadingGet = false;

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                // The loading flag is an ObservableBoolean, so it uses a plain property
                // registration in slot 3.
                updateRegistration(3, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModelIsLoadingGet) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // Gives VISIBLE only when isLoading reads true. A null view model or null field
                // leaves viewModelIsLoadingGet false, which gives GONE.
                viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // field viewModel.homeAddressData
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHomeAddressData = null;

                if (viewModel != null) {
                    // read viewModel.homeAddressData
                    viewModelHomeAddressData = viewModel.getHomeAddressData();
                }
                updateLiveDataRegistration(4, viewModelHomeAddressData);


                if (viewModelHomeAddressData != null) {
                    viewModelHomeAddressDataGetValue = viewModelHomeAddressData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The 0x68 mask is the loading bit 0x8 plus 0x20 and 0x40.
            this.addressLookingUp.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // A null view model or field passes null text here.
            com.dorvivia.fynch.customViews.CustomInputField.setEditTextText(this.defaultOfficeModalityInput, viewModelModalityTypeInValueGet);
        }
        // These are attached only on a full rebind. They resolve mViewModel at event time, so they
        // need no refresh when the model changes.
        if ((dirtyFlags & 0x40L) != 0) {

            com.dorvivia.fynch.customViews.CustomInputField.setListener(this.defaultOfficeModalityInput, defaultOfficeModalityInputeditTextTextAttrChanged);
            com.dorvivia.fynch.customViews.CustomInputField.setListener(this.homeAddressInput, homeAddressInputeditTextTextAttrChanged);
            this.mboundView1.setClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.next.setOnClickListener(mCallback3);
            com.dorvivia.fynch.customViews.CustomInputField.setListener(this.officeAddressInput, officeAddressInputeditTextTextAttrChanged);
            com.dorvivia.fynch.customViews.CustomInputField.setListener(this.stationAddressInput, stationAddressInputeditTextTextAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The 0x70 mask is the home-address bit 0x10 plus 0x20 and 0x40.
            com.dorvivia.fynch.customViews.CustomInputField.setEditTextText(this.homeAddressInput, viewModelHomeAddressDataGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.dorvivia.fynch.customViews.CustomInputField.setEditTextText(this.officeAddressInput, viewModelDefaultOfficeInValueGet);
        }
        // The 0x64 mask is the station bit 0x4 plus 0x20 and 0x40.
        if ((dirtyFlags & 0x64L) != 0) {

            com.dorvivia.fynch.customViews.CustomInputField.setEditTextText(this.stationAddressInput, viewModelStationAddressGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each forwarder in the constructor. Ids other than 1 to 3
        // fall through and do nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dorvivia.fynch.ui.commutedistance.CommuteDistanceViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Handles a click on mboundView4. The click is ignored while no view model is
                    // set.
                    viewModel.onDefaultOfficeClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dorvivia.fynch.ui.commutedistance.CommuteDistanceViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Handles a click on the next view. It is likewise ignored without a view
                    // model.
                    viewModel.onNext();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dorvivia.fynch.ui.commutedistance.CommuteDistanceViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Handles a click on the back button in mboundView1.
                    viewModel.onBackClick();
                }
                break;
            }
        }
    }
}
