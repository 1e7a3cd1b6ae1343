/*
 * Connects the trip-adding screen's views to a TripAddViewModel in both directions. A change to a
 * view model property sets a bit in the shared mask mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears that mask, re-reads only the properties whose bits are
 * set, and pushes text, checked state and visibility into the views. Text typed into six input
 * fields flows back into the view model through InverseBindingListener fields, and clicks and
 * checkbox toggles are routed by source id to view model methods. The constructor must map the
 * views, create the callbacks and call invalidateAll before any binding pass runs.
 */
package com.dorvivia.fynch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dorvivia.fynch.R;

/**
 * Implements both callback listener interfaces so the callback objects built in the constructor
 * can hand events back here, tagged with a source id of 1, 2 or 3; the two _internalCallback
 * methods switch on that id to pick the view model method.
 */
public class FragmentTripAddBindingImpl extends FragmentTripAddBinding implements com.dorvivia.fynch.generated.callback.OnClickListener.Listener, com.dorvivia.fynch.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * Stays null, so mapBindings has no included layouts to bind beyond this one.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that are needed by id but carry no
     * binding expression of their own.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes are declared, so only sViewsWithIds feeds extra slots to mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put reserves one slot, and the slot must agree with the cast in the private
        // constructor. For example, addTripNestedScrollView takes slot 15, and bindings[15] is
        // cast to NestedScrollView; slots 16 to 18 follow the same rule.
        sViewsWithIds.put(R.id.addTripNestedScrollView, 15);
        sViewsWithIds.put(R.id.add_return_trip_input, 16);
        sViewsWithIds.put(R.id.share_modality_layout, 17);
        sViewsWithIds.put(R.id.modality_recycler_view, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Back button at slot 1. Its click listener is mCallback28, attached only on a full binding
     * pass.
     */
    @NonNull
    private final com.dorvivia.fynch.customViews.CustomBackButton mboundView1;
    /**
     * Button at slot 13. Its clicks go to mCallback30, source id 3, which calls onSaveClick on the
     * view model.
     */
    @NonNull
    private final com.dorvivia.fynch.customViews.CustomButtonLarge mboundView13;
    /**
     * Layout at slot 7. Its visibility follows showReturnTripStartTime: VISIBLE when true, GONE
     * when false or null.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    /**
     * Click callback with source id 1, set on mboundView1, which leads to viewModel.onBack();
     * mCallback30 above works the same way with source id 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    /**
     * Checked-change callback with source id 2, set on returnTripCheckbox. It passes the box's new
     * checked state to onReturnTripCheckedChanged.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback29;

    /**
     * mapBindings walks the root view and fills an array of 19 slots (0 to 18). Slots 0 to 14 come
     * from the layout and slots 15 to 18 from sViewsWithIds, and the array goes to the private
     * constructor.
     */
    public FragmentTripAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes them to the superclass in its field order. If a
     * slot number drifts from the layout or from sViewsWithIds, a cast fails here or the wrong
     * view gets bound.
     */
    private FragmentTripAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.dorvivia.fynch.customViews.CustomInputField) bindings[16]
            , (com.dorvivia.fynch.customViews.CustomInputField) bindings[8]
            , (com.dorvivia.fynch.customViews.CustomInputField) bindings[12]
            , (com.dorvivia.fynch.customViews.CustomInputField) bindings[3]
            , (com.dorvivia.fynch.customViews.CustomInputField) bindings[5]
            , (com.dorvivia.fynch.customViews.CustomInputField) bindings[4]
            , (com.dorvivia.fynch.customViews.CustomInputField) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[14]
            , (android.widget.CheckBox) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.CheckBox) bindings[10]
            );
        // Clears the tag that mapBindings used to find each bound view, so the view's tag is free
        // again once mapping is done.
        this.addReturnTripStartTime.setTag(null);
        this.addTripInputObjective.setTag(null);
        this.addTripInputStartLocation.setTag(null);
        this.addTripInputStartTime.setTag(null);
        this.addTripInputStopLocation.setTag(null);
        this.addTripModality.setTag(null);
        this.addressLookingUp.setTag(null);
        this.carpoolCheckbox.setTag(null);
        // Views in slots 0, 1, 7 and 13 are held only by this class, not by the superclass,
        // because binding expressions or listeners reach them directly.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dorvivia.fynch.customViews.CustomBackButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (com.dorvivia.fynch.customViews.CustomButtonLarge) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.returnTripCheckbox.setTag(null);
        this.rootLayout.setTag(null);
        this.sharedModalityCheckbox.setTag(null);
        // Marks the root as belonging to this binding so the binding can later be found from the
        // view.
        setRootTag(root);
        // listeners
        mCallback30 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 3);
        // Each number passed here is the source id that the dispatch methods switch on: 3 for the
        // save button, 1 for the back button, 2 for the return-trip checkbox.
        mCallback28 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 1);
        mCallback29 = new com.dorvivia.fynch.generated.callback.OnCheckedChangeListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with the full-rebind bit 0x1000 and
        // schedules the first binding pass. The listeners and the inverse-listener fields already
        // exist at this point, so that pass can attach them.
        invalidateAll();
    }

    /**
     * Sets the mask to 0x1000 instead of OR-ing it in, so pending bits are dropped. This is
     * harmless because every block in executeBindings includes 0x1000 in its mask. For example, a
     * pending 0x2 becomes 0x1000, yet the objective block's mask 0x1802 still matches, so the
     * objective text is re-read anyway.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags is written from observable change callbacks, setters and executeBindings, so
        // every access locks this object.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is set, including the 0x1000 left by the constructor before
     * the first pass runs.
     */
    @Override
    public boolean hasPendingBindings() {
        // Only the read of the mask is locked; the result is returned after the lock is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 17 is known. Its value must be a TripAddViewModel or null, or the cast
     * throws ClassCastException. Any other id changes nothing and returns false, so the caller can
     * tell the variable was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the binding variable id of viewModel
        if (17 == variableId) {
            setViewModel((com.dorvivia.fynch.ui.trip.add.TripAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and sets bit 0x800. Every per-property mask in executeBindings
     * includes 0x800, so the next pass re-reads and re-registers each property from the new
     * object. A null view model is allowed: every read then yields null, texts become null, the
     * checkbox is unchecked and each flag-driven visibility takes its false case.
     */
    @Override
    public void setViewModel(@Nullable com.dorvivia.fynch.ui.trip.add.TripAddViewModel ViewModel) {
        this.viewModel = ViewModel;
        // The field is assigned before the lock is taken; only the mask update is synchronized.
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that property 17, the view model, changed.
        notifyPropertyChanged(17);
        // Schedules executeBindings instead of running it now, so several changes made before the
        // pass are handled in one pass.
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes. localFieldId is the slot passed to
     * updateRegistration or updateLiveDataRegistration in executeBindings. Slots 3, 8 and 10 are
     * LiveData (start address, stop address and return-trip flag); the rest are observable fields.
     * Returns true only if a dirty bit was set; an id outside 0 to 10 returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowCarpool((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelObjectiveTypeInValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelReturnTripStartTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelStartAddress((androidx.lifecycle.MutableLiveData<com.dorvivia.fynch.data.model.api.trip.TripLocation>) object, fieldId);
            case 4 :
                return onChangeViewModelModalityTypeInValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelShowSharedModality((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelShowReturnTripStartTime((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelStopAddress((androidx.lifecycle.MutableLiveData<com.dorvivia.fynch.data.model.api.trip.TripLocation>) object, fieldId);
            case 9 :
                return onChangeViewModelStartTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelIsReturnTrip((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets one bit, equal to 1 shifted left by its slot: slot 0 gives 0x1 and
     * slot 10 gives 0x400. A handler marks its bit only when fieldId is 0, the id for a change of
     * the whole value; any other field id returns false and marks nothing.
     */
    private boolean onChangeViewModelShowCarpool(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowCarpool, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reaches the objective read block (mask 0x1802) and the objective text write.
     */
    private boolean onChangeViewModelObjectiveTypeInValue(androidx.databinding.ObservableField<java.lang.String> ViewModelObjectiveTypeInValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the return-trip start time text, mask 0x1804.
     */
    private boolean onChangeViewModelReturnTripStartTime(androidx.databinding.ObservableField<java.lang.String> ViewModelReturnTripStartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-reads the start TripLocation and rewrites the start location text, mask 0x1808.
     */
    private boolean onChangeViewModelStartAddress(androidx.lifecycle.MutableLiveData<com.dorvivia.fynch.data.model.api.trip.TripLocation> ViewModelStartAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the modality text, mask 0x1810.
     */
    private boolean onChangeViewModelModalityTypeInValue(androidx.databinding.ObservableField<java.lang.String> ViewModelModalityTypeInValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives sharedModalityCheckbox visibility, mask 0x1820.
     */
    private boolean onChangeViewModelShowSharedModality(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowSharedModality, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the visibility of the layout at slot 7, mask 0x1840.
     */
    private boolean onChangeViewModelShowReturnTripStartTime(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowReturnTripStartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives two visibilities at once, addressLookingUp and rootLayout, mask 0x1880.
     */
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives the stop location text, mask 0x1900.
     */
    private boolean onChangeViewModelStopAddress(androidx.lifecycle.MutableLiveData<com.dorvivia.fynch.data.model.api.trip.TripLocation> ViewModelStopAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives the start time text, mask 0x1a00.
     */
    private boolean onChangeViewModelStartTime(androidx.databinding.ObservableField<java.lang.String> ViewModelStartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives the checked state of returnTripCheckbox, mask 0x1c00.
     */
    private boolean onChangeViewModelIsReturnTrip(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsReturnTrip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: it first reads every property whose mask matches into locals, then
     * writes those values into the views under the same masks. Each mask is one property bit plus
     * 0x800 (view model replaced) and 0x1000 (full rebind).
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, then does the work without holding it. A
        // change that arrives during the pass sets a fresh bit and leads to another pass instead
        // of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every read value starts as null, false or 0, so a read skipped because its parent is
        // null leaves a defined default for the write phase.
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowCarpoolGet = null;
        java.lang.String viewModelObjectiveTypeInValueGet = null;
        java.lang.String stringValueStopAddress = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowSharedModalityGet = null;
        java.lang.String viewModelReturnTripStartTimeGet = null;
        java.lang.String stringValueStartAddress = null;
        boolean viewModelIsLoadingGet = false;
        java.lang.String viewModelModalityTypeInValueGet = null;
        java.lang.String viewModelStartTimeGet = null;
        androidx.lifecycle.LiveData<com.dorvivia.fynch.data.model.api.trip.TripLocation> viewModelStartAddress = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowReturnTripStartTimeGet = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxIsReturnTrip = null;
        androidx.lifecycle.LiveData<com.dorvivia.fynch.data.model.api.trip.TripLocation> viewModelStopAddress = null;
        boolean javaLangStringViewModelIsReturnTrip = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsReturnTrip = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        int viewModelIsLoadingViewVISIBLERootLayoutViewINVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowCarpoolGetViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowSharedModalityGetViewVISIBLEViewGONE = 0;
        int viewModelIsLoadingViewINVISIBLEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowCarpool = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowReturnTripStartTime = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowSharedModality = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelReturnTripStartTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStartTime = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowReturnTripStartTimeGetViewVISIBLEViewGONE = 0;
        com.dorvivia.fynch.data.model.api.trip.TripLocation stringValueStopAddressStopAddressGetValue = null;
        com.dorvivia.fynch.data.model.api.trip.TripLocation stringValueStartAddressStartAddressGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelObjectiveTypeInValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelModalityTypeInValue = null;

        // 0x1fff covers bits 0x1 through 0x1000, that is, every property bit plus the view model
        // and full-rebind bits; when none is set, no property is read.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1801 combines showCarpool's bit 0x1 with 0x800 and 0x1000. The block runs when the
            // field changed, the view model was replaced or everything was invalidated.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showCarpool
                        viewModelShowCarpool = viewModel.getShowCarpool();
                    }
                    // Registers the current field in slot 0 and replaces any listener on an
                    // earlier object in that slot. From then on, a change to the field calls
                    // onChangeViewModelShowCarpool and sets bit 0x1.
                    updateRegistration(0, viewModelShowCarpool);


                    if (viewModelShowCarpool != null) {
                        // read viewModel.showCarpool.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelShowCarpoolGet = viewModelShowCarpool.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showCarpool.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowCarpoolGet = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelShowCarpoolGet);
                if((dirtyFlags & 0x1801L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowCarpoolGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // safeUnbox has already turned a null Boolean into false. A missing view model or
                // a field holding null therefore hides the carpool checkbox with GONE instead of
                // throwing on unboxing.
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowCarpoolGetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowCarpoolGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Objective text block: bit 0x2 with the view model and full-rebind bits.
            if ((dirtyFlags & 0x1802L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.objectiveTypeInValue
                        viewModelObjectiveTypeInValue = viewModel.getObjectiveTypeInValue();
                    }
                    // Registering in slot 1 is what lets a later set() on this field mark bit 0x2
                    // through onFieldChange.
                    updateRegistration(1, viewModelObjectiveTypeInValue);


                    // The text may stay null; it is passed to setEditTextText unchanged.
                    if (viewModelObjectiveTypeInValue != null) {
                        // read viewModel.objectiveTypeInValue.get()
                        viewModelObjectiveTypeInValueGet = viewModelObjectiveTypeInValue.get();
                    }
            }
            // Return-trip start time block, bit 0x4, registered in slot 2.
            if ((dirtyFlags & 0x1804L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.returnTripStartTime
                        viewModelReturnTripStartTime = viewModel.getReturnTripStartTime();
                    }
                    updateRegistration(2, viewModelReturnTripStartTime);


                    if (viewModelReturnTripStartTime != null) {
                        // read viewModel.returnTripStartTime.get()
                        viewModelReturnTripStartTimeGet = viewModelReturnTripStartTime.get();
                    }
            }
            // Start address block, bit 0x8. It reads through three levels (view model, LiveData,
            // TripLocation), and a null at any level leaves the text null.
            if ((dirtyFlags & 0x1808L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.startAddress
                        viewModelStartAddress = viewModel.getStartAddress();
                    }
                    // LiveData is registered with updateLiveDataRegistration. The data binding
                    // library only delivers LiveData updates once a lifecycle owner has been set
                    // on the binding.
                    updateLiveDataRegistration(3, viewModelStartAddress);


                    if (viewModelStartAddress != null) {
                        // read viewModel.startAddress.getValue()
                        stringValueStartAddressStartAddressGetValue = viewModelStartAddress.getValue();
                    }


                    // The text shown is the TripLocation's full address, not the object itself.
                    if (stringValueStartAddressStartAddressGetValue != null) {
                        // read viewModel.startAddress.getValue().getFullAddress()
                        stringValueStartAddress = stringValueStartAddressStartAddressGetValue.getFullAddress();
                    }
            }
            // Modality text block, bit 0x10, registered in slot 4.
            if ((dirtyFlags & 0x1810L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.modalityTypeInValue
                        viewModelModalityTypeInValue = viewModel.getModalityTypeInValue();
                    }
                    updateRegistration(4, viewModelModalityTypeInValue);


                    if (viewModelModalityTypeInValue != null) {
                        // read viewModel.modalityTypeInValue.get()
                        viewModelModalityTypeInValueGet = viewModelModalityTypeInValue.get();
                    }
            }
            // Shared-modality visibility block, bit 0x20, registered in slot 5.
            if ((dirtyFlags & 0x1820L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showSharedModality
                        viewModelShowSharedModality = viewModel.getShowSharedModality();
                    }
                    updateRegistration(5, viewModelShowSharedModality);


                    if (viewModelShowSharedModality != null) {
                        // read viewModel.showSharedModality.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelShowSharedModalityGet = viewModelShowSharedModality.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showSharedModality.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowSharedModalityGet = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelShowSharedModalityGet);
                if((dirtyFlags & 0x1820L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowSharedModalityGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // A true flag gives VISIBLE; false or null gives GONE, which also frees the
                // checkbox's space in the layout.
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowSharedModalityGetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowSharedModalityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Visibility block for the slot 7 layout, bit 0x40, registered in slot 6, using the
            // same null-to-GONE rule.
            if ((dirtyFlags & 0x1840L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showReturnTripStartTime
                        viewModelShowReturnTripStartTime = viewModel.getShowReturnTripStartTime();
                    }
                    updateRegistration(6, viewModelShowReturnTripStartTime);


                    if (viewModelShowReturnTripStartTime != null) {
                        // read viewModel.showReturnTripStartTime.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelShowReturnTripStartTimeGet = viewModelShowReturnTripStartTime.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showReturnTripStartTime.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowReturnTripStartTimeGet = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelShowReturnTripStartTimeGet);
                if((dirtyFlags & 0x1840L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowReturnTripStartTimeGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowReturnTripStartTimeGetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowReturnTripStartTimeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isLoading, bit 0x80, drives two views in opposite directions. While loading,
            // addressLookingUp is VISIBLE and rootLayout INVISIBLE; otherwise addressLookingUp is
            // GONE and rootLayout VISIBLE. INVISIBLE keeps rootLayout's space in the layout while
            // it is hidden.
            if ((dirtyFlags & 0x1880L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.getIsLoading();
                    }
                    updateRegistration(7, viewModelIsLoading);


                    // ObservableBoolean.get() returns a primitive, so no unboxing is needed. A
                    // null field leaves false, which means not loading.
                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                if((dirtyFlags & 0x1880L) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x104000L;
                    }
                    else {
                            dirtyFlags |= 0x82000L;
                    }
                }
                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLERootLayoutViewINVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isLoading.get() ? View.INVISIBLE : View.VISIBLE
                    viewModelIsLoadingViewINVISIBLEViewVISIBLE = ((viewModelIsLoadingGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // Stop address block, bit 0x100. It mirrors the start address block, with LiveData
            // slot 8.
            if ((dirtyFlags & 0x1900L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.stopAddress
                        viewModelStopAddress = viewModel.getStopAddress();
                    }
                    updateLiveDataRegistration(8, viewModelStopAddress);


                    if (viewModelStopAddress != null) {
                        // read viewModel.stopAddress.getValue()
                        stringValueStopAddressStopAddressGetValue = viewModelStopAddress.getValue();
                    }


                    if (stringValueStopAddressStopAddressGetValue != null) {
                        // read viewModel.stopAddress.getValue().getFullAddress()
                        stringValueStopAddress = stringValueStopAddressStopAddressGetValue.getFullAddress();
                    }
            }
            // Start time block, bit 0x200, registered in slot 9.
            if ((dirtyFlags & 0x1a00L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.startTime
                        viewModelStartTime = viewModel.getStartTime();
                    }
                    updateRegistration(9, viewModelStartTime);


                    if (viewModelStartTime != null) {
                        // read viewModel.startTime.get()
                        viewModelStartTimeGet = viewModelStartTime.get();
                    }
            }
            // Return-trip flag block, bit 0x400, LiveData slot 10. safeUnbox turns a null value
            // into false, so the checkbox shows unchecked.
            if ((dirtyFlags & 0x1c00L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isReturnTrip
                        viewModelIsReturnTrip = viewModel.getIsReturnTrip();
                    }
                    updateLiveDataRegistration(10, viewModelIsReturnTrip);


                    if (viewModelIsReturnTrip != null) {
                        // read viewModel.isReturnTrip.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxIsReturnTrip = viewModelIsReturnTrip.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isReturnTrip.getValue())
                    javaLangStringViewModelIsReturnTrip = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxIsReturnTrip);
            }
        }
        // Write phase. Each write uses the mask of the read block that produced its value, so a
        // view is only touched when its input could have changed.
        if ((dirtyFlags & 0x1804L) != 0) {

            com.dorvivia.fynch.customViews.CustomInputField.setEditTextText(this.addReturnTripStartTime, viewModelReturnTripStartTimeGet);
        }
        // Only bit 0x1000 attaches listeners, so this happens on the first pass and after
        // invalidateAll, but not on setViewModel alone. The listeners read this.viewModel when an
        // event arrives, so they follow a replaced view model without being attached again.
        if ((dirtyFlags & 0x1000L) != 0) {

            // Each inverse listener fires when its field's text changes and writes that text back
            // into the view model property the field shows.
            com.dorvivia.fynch.customViews.CustomInputField.setListener(this.addReturnTripStartTime, addReturnTripStartTimeeditTextTextAttrChanged);
            com.dorvivia.fynch.customViews.CustomInputField.setListener(this.addTripInputObjective, addTripInputObjectiveeditTextTextAttrChanged);
            com.dorvivia.fynch.customViews.CustomInputField.setListener(this.addTripInputStartLocation, addTripInputStartLocationeditTextTextAttrChanged);
            com.dorvivia.fynch.customViews.CustomInputField.setListener(this.addTripInputStartTime, addTripInputStartTimeeditTextTextAttrChanged);
            com.dorvivia.fynch.customViews.CustomInputField.setListener(this.addTripInputStopLocation, addTripInputStopLocationeditTextTextAttrChanged);
            com.dorvivia.fynch.customViews.CustomInputField.setListener(this.addTripModality, addTripModalityeditTextTextAttrChanged);
            // The back button takes its listener through its own setClickListener, while the save
            // button uses the standard setOnClickListener.
            this.mboundView1.setClickListener(mCallback28);
            this.mboundView13.setOnClickListener(mCallback30);
            // The null InverseBindingListener means toggles are not written back into isReturnTrip
            // here. They reach the view model only through mCallback29 and
            // onReturnTripCheckedChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.returnTripCheckbox, mCallback29, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            com.dorvivia.fynch.customViews.CustomInputField.setEditTextText(this.addTripInputObjective, viewModelObjectiveTypeInValueGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // Shows the start TripLocation's full address, or null when there is no location.
            com.dorvivia.fynch.customViews.CustomInputField.setEditTextText(this.addTripInputStartLocation, stringValueStartAddress);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            com.dorvivia.fynch.customViews.CustomInputField.setEditTextText(this.addTripInputStartTime, viewModelStartTimeGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            // Shows the stop TripLocation's full address, or null when there is no location.
            com.dorvivia.fynch.customViews.CustomInputField.setEditTextText(this.addTripInputStopLocation, stringValueStopAddress);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            com.dorvivia.fynch.customViews.CustomInputField.setEditTextText(this.addTripModality, viewModelModalityTypeInValueGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            // Both visibilities come from the same isLoading value and are applied together, so
            // the progress view and the form never disagree after a pass.
            this.addressLookingUp.setVisibility(viewModelIsLoadingViewVISIBLERootLayoutViewINVISIBLEViewGONE);
            this.rootLayout.setVisibility(viewModelIsLoadingViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            this.carpoolCheckbox.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowCarpoolGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // The layout at slot 7 appears only while showReturnTripStartTime is true.
            this.mboundView7.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowReturnTripStartTimeGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            // Sets the checkbox from isReturnTrip. A toggle calls onReturnTripCheckedChanged
            // through mCallback29; if the view model then updates isReturnTrip, bit 0x400 brings
            // the new value back to this line.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.returnTripCheckbox, javaLangStringViewModelIsReturnTrip);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            this.sharedModalityCheckbox.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowSharedModalityGetViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dorvivia.fynch.ui.trip.add.TripAddViewModel viewModel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local, so a setViewModel(null) running alongside
        // cannot null it between the check and the call. Clicks made while no view model is set
        // are ignored. Id 3 is the save button and id 1 the back button; any other id does
        // nothing.
        switch(sourceId) {
            case 3: {
                // viewModel

                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSaveClick();
                }
                break;
            }
            case 1: {
                // viewModel

                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBack();
                }
                break;
            }
        }
    }
    /**
     * Only one checked-change callback exists (source id 2), so sourceId is not checked.
     * callbackArg_1 is the box's new checked state and is passed on unchanged.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.dorvivia.fynch.ui.trip.add.TripAddViewModel viewModel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel

        viewModel = this.viewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A toggle made while no view model is set changes only the checkbox itself.
        if (viewModelJavaLangObjectNull) {




            viewModel.onReturnTripCheckedChanged(callbackArg_1);
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener addReturnTripStartTimeeditTextTextAttrChanged = new InverseBindingListener() {
        // Fires when the return-trip start time field's text changes. It stores the text in
        // returnTripStartTime; if the new value differs, the set marks bit 0x4 and the next pass
        // hands the same text to setEditTextText.
        @Override
        public void onChange() {
            // Inverse of viewModel.returnTripStartTime.get()
            //         is viewModel.returnTripStartTime.set((java.lang.String) callbackArg_0)
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dorvivia.fynch.ui.trip.add.TripAddViewModel viewModel = null;
            // viewModel.returnTripStartTime
            androidx.databinding.ObservableField<java.lang.String> viewModelReturnTripStartTime = null;
            // callbackArg_0
            java.lang.String callbackArg0 = null;
            // viewModel.returnTripStartTime != null
            boolean viewModelReturnTripStartTimeJavaLangObjectNull = false;



            // The text is read from the view when the change happens, not taken from an argument.
            callbackArg0 = com.dorvivia.fynch.customViews.CustomInputField.getEditTextText(addReturnTripStartTime);
            viewModel = FragmentTripAddBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Nothing is written when the view model or its field is null; the typed text then
            // stays only in the view.
            if (viewModelJavaLangObjectNull) {


                viewModelReturnTripStartTime = viewModel.getReturnTripStartTime();

                viewModelReturnTripStartTimeJavaLangObjectNull = (viewModelReturnTripStartTime) != (null);
                if (viewModelReturnTripStartTimeJavaLangObjectNull) {




                    viewModelReturnTripStartTime.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Writes the objective field's text into objectiveTypeInValue, following the same null checks
     * as the other inverse listeners.
     */
    private InverseBindingListener addTripInputObjectiveeditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.objectiveTypeInValue.get()
            //         is viewModel.objectiveTypeInValue.set((java.lang.String) callbackArg_0)
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dorvivia.fynch.ui.trip.add.TripAddViewModel viewModel = null;
            // viewModel.objectiveTypeInValue
            androidx.databinding.ObservableField<java.lang.String> viewModelObjectiveTypeInValue = null;
            // callbackArg_0
            java.lang.String callbackArg0 = null;
            // viewModel.objectiveTypeInValue != null
            boolean viewModelObjectiveTypeInValueJavaLangObjectNull = false;



            callbackArg0 = com.dorvivia.fynch.customViews.CustomInputField.getEditTextText(addTripInputObjective);
            viewModel = FragmentTripAddBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelObjectiveTypeInValue = viewModel.getObjectiveTypeInValue();

                viewModelObjectiveTypeInValueJavaLangObjectNull = (viewModelObjectiveTypeInValue) != (null);
                // A null field skips the write, so a view model without this field cannot throw
                // here.
                if (viewModelObjectiveTypeInValueJavaLangObjectNull) {




                    viewModelObjectiveTypeInValue.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Writes the start location text into the current TripLocation through setFullAddress. This
     * changes the object held by the LiveData in place rather than calling setValue on the
     * LiveData.
     */
    private InverseBindingListener addTripInputStartLocationeditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.startAddress.getValue().getFullAddress()
            //         is viewModel.startAddress.getValue().setFullAddress((java.lang.String) callbackArg_0)
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.startAddress.getValue() != null
            boolean viewModelStartAddressGetValueJavaLangObjectNull = false;
            // viewModel.startAddress.getValue()
            com.dorvivia.fynch.data.model.api.trip.TripLocation viewModelStartAddressGetValue = null;
            // viewModel.startAddress
            androidx.lifecycle.MutableLiveData<com.dorvivia.fynch.data.model.api.trip.TripLocation> viewModelStartAddress = null;
            // viewModel
            com.dorvivia.fynch.ui.trip.add.TripAddViewModel viewModel = null;
            // callbackArg_0
            java.lang.String callbackArg0 = null;
            // viewModel.startAddress != null
            boolean viewModelStartAddressJavaLangObjectNull = false;



            callbackArg0 = com.dorvivia.fynch.customViews.CustomInputField.getEditTextText(addTripInputStartLocation);
            viewModel = FragmentTripAddBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStartAddress = viewModel.getStartAddress();

                viewModelStartAddressJavaLangObjectNull = (viewModelStartAddress) != (null);
                // The write needs both the LiveData and its current value. With no TripLocation
                // held yet, the typed address is not stored anywhere.
                if (viewModelStartAddressJavaLangObjectNull) {


                    viewModelStartAddressGetValue = viewModelStartAddress.getValue();

                    viewModelStartAddressGetValueJavaLangObjectNull = (viewModelStartAddressGetValue) != (null);
                    if (viewModelStartAddressGetValueJavaLangObjectNull) {




                        viewModelStartAddressGetValue.setFullAddress(((java.lang.String) (callbackArg0)));
                    }
                }
            }
        }
    };
    /**
     * Writes the start time field's text into startTime; a change marks bit 0x200 through
     * onFieldChange.
     */
    private InverseBindingListener addTripInputStartTimeeditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.startTime.get()
            //         is viewModel.startTime.set((java.lang.String) callbackArg_0)
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.startTime != null
            boolean viewModelStartTimeJavaLangObjectNull = false;
            // viewModel.startTime
            androidx.databinding.ObservableField<java.lang.String> viewModelStartTime = null;
            // viewModel
            com.dorvivia.fynch.ui.trip.add.TripAddViewModel viewModel = null;
            // callbackArg_0
            java.lang.String callbackArg0 = null;



            callbackArg0 = com.dorvivia.fynch.customViews.CustomInputField.getEditTextText(addTripInputStartTime);
            viewModel = FragmentTripAddBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStartTime = viewModel.getStartTime();

                viewModelStartTimeJavaLangObjectNull = (viewModelStartTime) != (null);
                if (viewModelStartTimeJavaLangObjectNull) {




                    viewModelStartTime.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Writes the stop location text into the stop TripLocation in place, with the same rules as
     * the start location listener.
     */
    private InverseBindingListener addTripInputStopLocationeditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.stopAddress.getValue().getFullAddress()
            //         is viewModel.stopAddress.getValue().setFullAddress((java.lang.String) callbackArg_0)
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.stopAddress != null
            boolean viewModelStopAddressJavaLangObjectNull = false;
            // viewModel
            com.dorvivia.fynch.ui.trip.add.TripAddViewModel viewModel = null;
            // viewModel.stopAddress.getValue()
            com.dorvivia.fynch.data.model.api.trip.TripLocation viewModelStopAddressGetValue = null;
            // viewModel.stopAddress.getValue() != null
            boolean viewModelStopAddressGetValueJavaLangObjectNull = false;
            // viewModel.stopAddress
            androidx.lifecycle.MutableLiveData<com.dorvivia.fynch.data.model.api.trip.TripLocation> viewModelStopAddress = null;
            // callbackArg_0
            java.lang.String callbackArg0 = null;



            callbackArg0 = com.dorvivia.fynch.customViews.CustomInputField.getEditTextText(addTripInputStopLocation);
            viewModel = FragmentTripAddBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStopAddress = viewModel.getStopAddress();

                viewModelStopAddressJavaLangObjectNull = (viewModelStopAddress) != (null);
                if (viewModelStopAddressJavaLangObjectNull) {


                    viewModelStopAddressGetValue = viewModelStopAddress.getValue();

                    viewModelStopAddressGetValueJavaLangObjectNull = (viewModelStopAddressGetValue) != (null);
                    // A null TripLocation skips the write, so the field's text is kept only in the
                    // view.
                    if (viewModelStopAddressGetValueJavaLangObjectNull) {




                        viewModelStopAddressGetValue.setFullAddress(((java.lang.String) (callbackArg0)));
                    }
                }
            }
        }
    };
    /**
     * Writes the modality field's text into modalityTypeInValue; a change marks bit 0x10.
     */
    private InverseBindingListener addTripModalityeditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.modalityTypeInValue.get()
            //         is viewModel.modalityTypeInValue.set((java.lang.String) callbackArg_0)
            // localize variables for thread safety
            // viewModel.modalityTypeInValue
            androidx.databinding.ObservableField<java.lang.String> viewModelModalityTypeInValue = null;
            // viewModel.modalityTypeInValue != null
            boolean viewModelModalityTypeInValueJavaLangObjectNull = false;
            // viewModel
            com.dorvivia.fynch.ui.trip.add.TripAddViewModel viewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // callbackArg_0
            java.lang.String callbackArg0 = null;



            callbackArg0 = com.dorvivia.fynch.customViews.CustomInputField.getEditTextText(addTripModality);
            viewModel = FragmentTripAddBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelModalityTypeInValue = viewModel.getModalityTypeInValue();

                viewModelModalityTypeInValueJavaLangObjectNull = (viewModelModalityTypeInValue) != (null);
                if (viewModelModalityTypeInValueJavaLangObjectNull) {




                    // The cast is to String, which is already the text's type, so it never fails.
                    viewModelModalityTypeInValue.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
