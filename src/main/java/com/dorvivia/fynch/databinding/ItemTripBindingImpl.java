/*
 * Keeps the views of one trip row in step with a TripItemViewModel and sends taps on that row back
 * to it. The constructor locates views once from the array that mapBindings fills. After that,
 * executeBindings reads the model's observable fields and writes text, checked states, visibility
 * and BindingUtils results into those views. The state shared between these steps is the long
 * mDirtyFlags. setViewModel, invalidateAll and the onChange handlers set bits in it under a lock
 * on this, and executeBindings takes a snapshot, clears it and refreshes only the views whose
 * masks match. Each tappable view gets a callback OnClickListener that carries a source id, and
 * _internalCallbackOnClick turns that id into a view model call.
 */
package com.dorvivia.fynch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvivia.fynch.R;

/**
 * Concrete ItemTripBinding that is also the Listener for its own click wrappers, so every tap on a
 * wired view ends in _internalCallbackOnClick on this same instance.
 */
public class ItemTripBindingImpl extends ItemTripBinding implements com.dorvivia.fynch.generated.callback.OnClickListener.Listener {

    /**
     * Stays null; mapBindings receives it as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression. Each id maps to the slot in the bindings
     * array where mapBindings stores that view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 23 to 34 hold the id-only views, after the bound views at 0 to 22. Together they
        // make the 35 slots requested from mapBindings in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dash, 23);
        sViewsWithIds.put(R.id.tripType, 24);
        sViewsWithIds.put(R.id.expandImg, 25);
        sViewsWithIds.put(R.id.expandedView, 26);
        sViewsWithIds.put(R.id.llLines, 27);
        sViewsWithIds.put(R.id.card_core, 28);
        sViewsWithIds.put(R.id.arrival, 29);
        sViewsWithIds.put(R.id.dash3, 30);
        sViewsWithIds.put(R.id.modalities, 31);
        sViewsWithIds.put(R.id.departure, 32);
        sViewsWithIds.put(R.id.dash2, 33);
        sViewsWithIds.put(R.id.bottomLayout, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bound views with no public field, written only by this class. mboundView14 takes the item
     * click, mboundView15 the distance text, mboundView22 the delete click and the canDelete
     * state, and mboundView9 the combined carpool and shared-modality helper call.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each wrapper is built once in the constructor with a fixed source id; for example
     * mCallback15 carries 4 and mCallback22 carries 11. Every id must match a case in
     * _internalCallbackOnClick, or taps on that view do nothing.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * Walks the view tree under root into a 35-slot array, finding id-only views through
     * sViewsWithIds, and hands the array to the private constructor.
     */
    public ItemTripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the view type that ItemTripBinding expects at that parameter position.
     * An index paired with the wrong class fails here with a ClassCastException instead of later
     * during a bind.
     */
    private ItemTripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[34]
            , (com.dorvivia.fynch.customViews.CustomButtonSmall) bindings[19]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.CheckBox) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dorvivia.fynch.customViews.CustomButtonSmall) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (com.dorvivia.fynch.customViews.CustomButtonSmall) bindings[21]
            , (android.widget.CheckBox) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[24]
            );
        // Clears the layout tags on the bound views in slots 0 to 22 once they have been mapped.
        // The id-only views in slots 23 to 34 keep their tags untouched.
        this.arrivalvalue.setTag(null);
        this.businessButton.setTag(null);
        this.carpoolCheckbox.setTag(null);
        this.carpoolLayout.setTag(null);
        this.collapseImg.setTag(null);
        this.collapsedView.setTag(null);
        this.commuteButton.setTag(null);
        this.departurevalue.setTag(null);
        this.destination.setTag(null);
        this.editIcon.setTag(null);
        this.editStartTimeIcon.setTag(null);
        this.end.setTag(null);
        // The private bound views are assigned from the same array and then have their tags
        // cleared, just like the inherited fields above.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.modailtyImg.setTag(null);
        this.personalButton.setTag(null);
        this.sharedModalityCheckbox.setTag(null);
        this.sharedModalityLayout.setTag(null);
        this.source.setTag(null);
        this.start.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 4);
        mCallback16 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 5);
        mCallback13 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 3);
        mCallback19 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 8);
        mCallback12 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 6);
        mCallback21 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 10);
        mCallback20 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 9);
        mCallback22 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 11);
        mCallback18 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 7);
        // The field initializer has already set mDirtyFlags to all ones. This call overwrites it
        // with 0x4000 and requests the first bind, so the first pass both fills every view and
        // attaches the listeners.
        invalidateAll();
    }

    /**
     * Sets exactly flag 14 (0x4000). Every refresh mask in executeBindings contains this bit, so
     * the next pass recomputes every view and also reattaches the click listeners. It assigns
     * rather than ORs, which drops any pending bits, but 0x4000 alone already selects every block.
     */
    @Override
    public void invalidateAll() {
        // Setters, field callbacks and executeBindings all read and modify this same long, so each
        // access holds the monitor on this.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Only schedules executeBindings. Several invalidations before it runs merge into one mask
        // and cause a single pass.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is waiting. For example, it becomes true right after
     * setViewModel sets 0x2000 and stays true until executeBindings swaps the mask to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own mask is checked, since sIncludes is null and there are no
            // child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable by numeric id. Id 17 goes through setViewModel, and the cast throws a
     * ClassCastException if the value is not a TripItemViewModel. Any other id returns false,
     * which tells the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id of the viewModel variable
        if (17 == variableId) {
            setViewModel((com.dorvivia.fynch.ui.trip.TripItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. With a null model, the next pass sets every text to an empty string, unchecks
     * both checkboxes, sets sharedModalityLayout to GONE and passes 0 or false to the BindingUtils
     * calls. It sets flag 13 (0x2000), which every field mask contains, so all observables of the
     * new model are reread and their listeners moved. The click listeners are not reattached,
     * because 0x4000 stays clear.
     */
    @Override
    public void setViewModel(@Nullable com.dorvivia.fynch.ui.trip.TripItemViewModel ViewModel) {
        // The field is written outside the lock. executeBindings and each click case copy it into
        // a local once and use only that copy.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Tells observers of this binding that property 17, the view model, has changed.
        notifyPropertyChanged(17);
        // Schedules the pass rather than binding inline, so a model set during layout is applied
        // on the next frame.
        super.requestRebind();
    }

    /**
     * Called when a registered observable fires. localFieldId is the slot number that
     * executeBindings passed to updateRegistration, so each case's cast must match the observable
     * registered in that slot. Returning true marks the binding for a rebind. Unknown slots return
     * false and request nothing.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelModalityImageType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsCarpool((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDestination((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowSharedModality((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelDepartureTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelShowCarpool((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelCanDelete((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelSource((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelArrivalTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelCanEdit((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelSharedModality((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelIsManuallyAddedTrip((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelModalityImageType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelModalityImageType, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the field; any other property id returns
        // false. Every handler below follows this pattern with its own bit from the flag map at
        // the end of the class.
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0 (0x1) selects mask 0x6001, which leads to the setModality call on
                    // modailtyImg.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCarpool(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCarpool, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 refreshes only the checked state of carpoolCheckbox.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDestination(androidx.databinding.ObservableField<java.lang.String> ViewModelDestination, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 refreshes only the destination text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSharedModality(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowSharedModality, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 falls inside mask 0x6028, so both carpool helpers rerun and the
                    // visibility of sharedModalityLayout is also recomputed under 0x6008.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDepartureTime(androidx.databinding.ObservableField<java.lang.String> ViewModelDepartureTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 refreshes departurevalue and start together.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCarpool(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowCarpool, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x20 is also inside 0x6028 but not inside 0x6008, so the visibility of
                    // sharedModalityLayout is left as it is.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanDelete(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCanDelete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x40 refreshes only the delete view, through the single-value
                    // showTripEditIcon call.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSource(androidx.databinding.ObservableField<java.lang.String> ViewModelSource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x80 refreshes only the source text.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelArrivalTime(androidx.databinding.ObservableField<java.lang.String> ViewModelArrivalTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x100 refreshes arrivalvalue and end together.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDistance(androidx.databinding.ObservableField<java.lang.String> ViewModelDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x200 refreshes the distance text in mboundView15.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanEdit(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCanEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x400 shares mask 0x7400 with 0x1000, so both edit icons are recomputed from
                    // canEdit and isManuallyAddedTrip together.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSharedModality(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSharedModality, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x800 refreshes only the checked state of sharedModalityCheckbox.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsManuallyAddedTrip(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsManuallyAddedTrip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1000 is the other half of the 0x7400 mask it shares with canEdit.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a change arriving mid-pass sets fresh bits
     * for the next pass instead of being lost. The pass then runs in two phases. First, each dirty
     * group reads its observables, registers them and unboxes or null-checks their values; second,
     * the computed values are written into views. Example: only source changed, so dirtyFlags is
     * 0x80. Then 0x80 & 0x6080 is nonzero, so source is read and the source TextView is set, while
     * every other mask gives zero.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, 0 or false. Each later use is guarded by the same mask as the
        // block that fills it, so a default value reaches a view only when the model is null, its
        // observable is null, or the observable holds null.
        androidx.databinding.ObservableField<java.lang.Integer> viewModelModalityImageType = null;
        java.lang.Integer viewModelModalityImageTypeGet = null;
        int viewModelModalityImageTypeGetUnboxed = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCarpool = null;
        java.lang.Boolean viewModelIsCarpoolGetBoxed = null;
        boolean viewModelIsCarpoolGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelDestination = null;
        java.lang.String viewModelDestinationGet = null;
        boolean viewModelDestinationGetJavaLangObjectNull = false;
        java.lang.String viewModelDestinationText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowSharedModality = null;
        java.lang.Boolean viewModelShowSharedModalityGetBoxed = null;
        boolean viewModelShowSharedModalityGet = false;
        int viewModelShowSharedModalityGetJavaLangBooleanViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowCarpool = null;
        java.lang.Boolean viewModelShowCarpoolGetBoxed = null;
        boolean viewModelShowCarpoolGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelDepartureTime = null;
        java.lang.String viewModelDepartureTimeGet = null;
        boolean viewModelDepartureTimeGetJavaLangObjectNull = false;
        java.lang.String viewModelDepartureTimeText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCanDelete = null;
        java.lang.Boolean viewModelCanDeleteGetBoxed = null;
        boolean viewModelCanDeleteGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelSource = null;
        java.lang.String viewModelSourceGet = null;
        boolean viewModelSourceGetJavaLangObjectNull = false;
        java.lang.String viewModelSourceText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelArrivalTime = null;
        java.lang.String viewModelArrivalTimeGet = null;
        boolean viewModelArrivalTimeGetJavaLangObjectNull = false;
        java.lang.String viewModelArrivalTimeText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDistance = null;
        java.lang.String viewModelDistanceGet = null;
        boolean viewModelDistanceGetJavaLangObjectNull = false;
        java.lang.String viewModelDistanceText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCanEdit = null;
        java.lang.Boolean viewModelCanEditGetBoxed = null;
        boolean viewModelCanEditGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsManuallyAddedTrip = null;
        java.lang.Boolean viewModelIsManuallyAddedTripGetBoxed = null;
        boolean viewModelIsManuallyAddedTripGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSharedModality = null;
        java.lang.Boolean viewModelSharedModalityGetBoxed = null;
        boolean viewModelSharedModalityGet = false;
        // Read once, so every block in this pass sees the same model even if setViewModel runs at
        // the same time.
        com.dorvivia.fynch.ui.trip.TripItemViewModel viewModel = mViewModel;

        // 0x7fff covers flags 0 to 14, the bits that the setters, handlers and invalidateAll can
        // set. When none of them is set, nothing is read.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each group mask is its own field bit plus 0x2000 (new model) and 0x4000 (full
            // invalidate). For example, 0x6001 = 0x4000 | 0x2000 | 0x1.
            if ((dirtyFlags & 0x6001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.modalityImageType
                        viewModelModalityImageType = viewModel.getModalityImageType();
                    }
                    // Moves the slot 0 listener to the current observable. When the model is null,
                    // the slot is left without a source, so a field of an earlier model no longer
                    // marks this row dirty.
                    updateRegistration(0, viewModelModalityImageType);


                    if (viewModelModalityImageType != null) {
                        // read viewModel.modalityImageType.get()
                        viewModelModalityImageTypeGet = viewModelModalityImageType.get();
                    }

                // safeUnbox turns a null Integer into 0, so a missing modality reaches setModality
                // as 0 instead of throwing a NullPointerException.
                if((dirtyFlags & 0x6001L) != 0) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.modalityImageType.get())
                        viewModelModalityImageTypeGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelModalityImageTypeGet);
                }
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCarpool
                        viewModelIsCarpool = viewModel.isCarpool;
                    }
                    // Slot 1 must stay paired with case 1 of onFieldChange, which casts to
                    // ObservableField<Boolean>.
                    updateRegistration(1, viewModelIsCarpool);


                    if (viewModelIsCarpool != null) {
                        // read viewModel.isCarpool.get()
                        viewModelIsCarpoolGetBoxed = viewModelIsCarpool.get();
                    }

                // A null Boolean unboxes to false, which leaves the checkbox unchecked.
                if((dirtyFlags & 0x6002L) != 0) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCarpool.get())
                        viewModelIsCarpoolGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCarpoolGetBoxed);
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.destination
                        viewModelDestination = viewModel.destination;
                    }
                    updateRegistration(2, viewModelDestination);


                    if (viewModelDestination != null) {
                        // read viewModel.destination.get()
                        viewModelDestinationGet = viewModelDestination.get();
                    }


                    // read (viewModel.destination.get()) != null
                    viewModelDestinationGetJavaLangObjectNull = (viewModelDestinationGet) != (null);
                // Records in the local copy which branch of the null test applies: 0x400000 for
                // non-null, 0x200000 for null. The text written later is chosen from the boolean,
                // not from these bits.
                if((dirtyFlags & 0x6004L) != 0) {
                    if(viewModelDestinationGetJavaLangObjectNull) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
            // showSharedModality and showCarpool are read in one block because both helper calls
            // need both values. A change to either one, 0x8 or 0x20, reloads the pair.
            if ((dirtyFlags & 0x6028L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSharedModality
                        viewModelShowSharedModality = viewModel.showSharedModality;
                        // read viewModel.showCarpool
                        viewModelShowCarpool = viewModel.showCarpool;
                    }
                    // Slots 3 and 5 are registered together, so a new model moves both listeners
                    // at once.
                    updateRegistration(3, viewModelShowSharedModality);
                    updateRegistration(5, viewModelShowCarpool);


                    if (viewModelShowSharedModality != null) {
                        // read viewModel.showSharedModality.get()
                        viewModelShowSharedModalityGetBoxed = viewModelShowSharedModality.get();
                    }
                    if (viewModelShowCarpool != null) {
                        // read viewModel.showCarpool.get()
                        viewModelShowCarpoolGetBoxed = viewModelShowCarpool.get();
                    }

                if((dirtyFlags & 0x6028L) != 0) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showSharedModality.get())
                        viewModelShowSharedModalityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowSharedModalityGetBoxed);
                }
                if((dirtyFlags & 0x6028L) != 0) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showCarpool.get())
                        viewModelShowCarpoolGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowCarpoolGetBoxed);
                }
                // Uses the narrower mask 0x6008. Example: a change that sets only 0x20 gives 0x20
                // & 0x6008 == 0, so no visibility is picked and the setVisibility call further
                // down is skipped by the same mask.
                if((dirtyFlags & 0x6008L) != 0) {
                    if(viewModelShowSharedModalityGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // true maps to View.VISIBLE; false, or a null that unboxed to false, maps to
                // View.GONE, which takes the layout out of measurement entirely.
                if((dirtyFlags & 0x6008L) != 0) {
                        // read viewModel.showSharedModality.get() ? View.VISIBLE : View.GONE
                        viewModelShowSharedModalityGetJavaLangBooleanViewVISIBLEViewGONE = ((viewModelShowSharedModalityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.departureTime
                        viewModelDepartureTime = viewModel.departureTime;
                    }
                    updateRegistration(4, viewModelDepartureTime);


                    if (viewModelDepartureTime != null) {
                        // read viewModel.departureTime.get()
                        viewModelDepartureTimeGet = viewModelDepartureTime.get();
                    }


                    // read (viewModel.departureTime.get()) != null
                    viewModelDepartureTimeGetJavaLangObjectNull = (viewModelDepartureTimeGet) != (null);
                // Same bookkeeping as destination, with 0x40000 for non-null and 0x20000 for null.
                if((dirtyFlags & 0x6010L) != 0) {
                    if(viewModelDepartureTimeGetJavaLangObjectNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            // canDelete is read through a getter and unboxed without a second mask check; null
            // becomes false.
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canDelete
                        viewModelCanDelete = viewModel.getCanDelete();
                    }
                    updateRegistration(6, viewModelCanDelete);


                    if (viewModelCanDelete != null) {
                        // read viewModel.canDelete.get()
                        viewModelCanDeleteGetBoxed = viewModelCanDelete.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canDelete.get())
                    viewModelCanDeleteGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanDeleteGetBoxed);
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.source
                        viewModelSource = viewModel.source;
                    }
                    updateRegistration(7, viewModelSource);


                    if (viewModelSource != null) {
                        // read viewModel.source.get()
                        viewModelSourceGet = viewModelSource.get();
                    }


                    // read (viewModel.source.get()) != null
                    viewModelSourceGetJavaLangObjectNull = (viewModelSourceGet) != (null);
                // Same bookkeeping, with 0x1000000 for non-null and 0x800000 for null.
                if((dirtyFlags & 0x6080L) != 0) {
                    if(viewModelSourceGetJavaLangObjectNull) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.arrivalTime
                        viewModelArrivalTime = viewModel.arrivalTime;
                    }
                    updateRegistration(8, viewModelArrivalTime);


                    if (viewModelArrivalTime != null) {
                        // read viewModel.arrivalTime.get()
                        viewModelArrivalTimeGet = viewModelArrivalTime.get();
                    }


                    // read (viewModel.arrivalTime.get()) != null
                    viewModelArrivalTimeGetJavaLangObjectNull = (viewModelArrivalTimeGet) != (null);
                // Same bookkeeping, with 0x100000 for non-null and 0x80000 for null.
                if((dirtyFlags & 0x6100L) != 0) {
                    if(viewModelArrivalTimeGetJavaLangObjectNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.distance
                        viewModelDistance = viewModel.distance;
                    }
                    updateRegistration(9, viewModelDistance);


                    if (viewModelDistance != null) {
                        // read viewModel.distance.get()
                        viewModelDistanceGet = viewModelDistance.get();
                    }


                    // read (viewModel.distance.get()) != null
                    viewModelDistanceGetJavaLangObjectNull = (viewModelDistanceGet) != (null);
                // Same bookkeeping, with 0x10000 for non-null and 0x8000 for null.
                if((dirtyFlags & 0x6200L) != 0) {
                    if(viewModelDistanceGetJavaLangObjectNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            // 0x7400 joins canEdit (0x400) and isManuallyAddedTrip (0x1000), because both edit
            // icons depend on the pair. A change to either one rereads both.
            if ((dirtyFlags & 0x7400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canEdit
                        viewModelCanEdit = viewModel.getCanEdit();
                        // read viewModel.isManuallyAddedTrip
                        viewModelIsManuallyAddedTrip = viewModel.getIsManuallyAddedTrip();
                    }
                    // Slots 10 and 12 belong to this block, while slot 11 belongs to
                    // sharedModality below. The slot numbers follow the cases of onFieldChange,
                    // not the order of the blocks.
                    updateRegistration(10, viewModelCanEdit);
                    updateRegistration(12, viewModelIsManuallyAddedTrip);


                    if (viewModelCanEdit != null) {
                        // read viewModel.canEdit.get()
                        viewModelCanEditGetBoxed = viewModelCanEdit.get();
                    }
                    if (viewModelIsManuallyAddedTrip != null) {
                        // read viewModel.isManuallyAddedTrip.get()
                        viewModelIsManuallyAddedTripGetBoxed = viewModelIsManuallyAddedTrip.get();
                    }

                if((dirtyFlags & 0x7400L) != 0) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canEdit.get())
                        viewModelCanEditGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanEditGetBoxed);
                }
                if((dirtyFlags & 0x7400L) != 0) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isManuallyAddedTrip.get())
                        viewModelIsManuallyAddedTripGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsManuallyAddedTripGetBoxed);
                }
            }
            // sharedModality (0x800) feeds only sharedModalityCheckbox.
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sharedModality
                        viewModelSharedModality = viewModel.getSharedModality();
                    }
                    updateRegistration(11, viewModelSharedModality);


                    if (viewModelSharedModality != null) {
                        // read viewModel.sharedModality.get()
                        viewModelSharedModalityGetBoxed = viewModelSharedModality.get();
                    }

                if((dirtyFlags & 0x6800L) != 0) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sharedModality.get())
                        viewModelSharedModalityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSharedModalityGetBoxed);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6200L) != 0) {

                // read (viewModel.distance.get()) != null ? viewModel.distance.get() : ""
                viewModelDistanceText = ((viewModelDistanceGetJavaLangObjectNull) ? (viewModelDistanceGet) : (""));
        }
        // Each text local replaces null with an empty string. For example, a departureTime holding
        // null gives start the text "", while departurevalue below gets the unchanged value, null.
        if ((dirtyFlags & 0x6010L) != 0) {

                // read (viewModel.departureTime.get()) != null ? viewModel.departureTime.get() : ""
                viewModelDepartureTimeText = ((viewModelDepartureTimeGetJavaLangObjectNull) ? (viewModelDepartureTimeGet) : (""));
        }
        if ((dirtyFlags & 0x6100L) != 0) {

                // read (viewModel.arrivalTime.get()) != null ? viewModel.arrivalTime.get() : ""
                viewModelArrivalTimeText = ((viewModelArrivalTimeGetJavaLangObjectNull) ? (viewModelArrivalTimeGet) : (""));
        }
        if ((dirtyFlags & 0x6004L) != 0) {

                // read (viewModel.destination.get()) != null ? viewModel.destination.get() : ""
                viewModelDestinationText = ((viewModelDestinationGetJavaLangObjectNull) ? (viewModelDestinationGet) : (""));
        }
        if ((dirtyFlags & 0x6080L) != 0) {

                // read (viewModel.source.get()) != null ? viewModel.source.get() : ""
                viewModelSourceText = ((viewModelSourceGetJavaLangObjectNull) ? (viewModelSourceGet) : (""));
        }
        // arrivalvalue gets the unchanged arrival value, which may be null, while end gets the
        // null-safe text. Both update under the same mask.
        if ((dirtyFlags & 0x6100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalvalue, viewModelArrivalTimeGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.end, viewModelArrivalTimeText);
        }
        // The click listeners depend only on flag 14, so they are attached on the first pass and
        // after invalidateAll, but not on a model change. The handler reads mViewModel at tap
        // time, so the attached wrappers keep working with a new model.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.businessButton.setOnClickListener(mCallback19);
            this.carpoolLayout.setOnClickListener(mCallback16);
            this.collapseImg.setOnClickListener(mCallback14);
            this.collapsedView.setOnClickListener(mCallback12);
            this.commuteButton.setOnClickListener(mCallback20);
            this.editIcon.setOnClickListener(mCallback13);
            this.editStartTimeIcon.setOnClickListener(mCallback18);
            this.mboundView14.setOnClickListener(mCallback17);
            this.mboundView22.setOnClickListener(mCallback22);
            this.personalButton.setOnClickListener(mCallback21);
            this.sharedModalityLayout.setOnClickListener(mCallback15);
        }
        // Under 0x6002 only, so a carpool visibility change does not touch the checked state.
        if ((dirtyFlags & 0x6002L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.carpoolCheckbox, viewModelIsCarpoolGet);
        }
        // carpoolLayout and mboundView9 receive the same two booleans, in the order showCarpool,
        // then showSharedModality.
        if ((dirtyFlags & 0x6028L) != 0) {

            com.dorvivia.fynch.utils.BindingUtils.showCarpool(this.carpoolLayout, viewModelShowCarpoolGet, viewModelShowSharedModalityGet);
            com.dorvivia.fynch.utils.BindingUtils.showCarpoolSharedModality(this.mboundView9, viewModelShowCarpoolGet, viewModelShowSharedModalityGet);
        }
        // departurevalue receives the possibly-null value, while start receives the null-safe
        // text.
        if ((dirtyFlags & 0x6010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departurevalue, viewModelDepartureTimeGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.start, viewModelDepartureTimeText);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.destination, viewModelDestinationText);
        }
        // Both edit icons get the same pair of canEdit and isManuallyAddedTrip values, so they
        // always update together.
        if ((dirtyFlags & 0x7400L) != 0) {

            com.dorvivia.fynch.utils.BindingUtils.showTripEditIcon(this.editIcon, viewModelCanEditGet, viewModelIsManuallyAddedTripGet);
            com.dorvivia.fynch.utils.BindingUtils.showTripEditIcon(this.editStartTimeIcon, viewModelCanEditGet, viewModelIsManuallyAddedTripGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelDistanceText);
        }
        // The delete view uses the single-value showTripEditIcon call with canDelete, unlike the
        // two-value calls above.
        if ((dirtyFlags & 0x6040L) != 0) {

            com.dorvivia.fynch.utils.BindingUtils.showTripEditIcon(this.mboundView22, viewModelCanDeleteGet);
        }
        // modalityImageType arrives unboxed here, and is 0 when absent.
        if ((dirtyFlags & 0x6001L) != 0) {

            com.dorvivia.fynch.utils.BindingUtils.setModality(this.modailtyImg, viewModelModalityImageTypeGetUnboxed);
        }
        // Under 0x6800 only, so this checkbox is independent of carpoolCheckbox.
        if ((dirtyFlags & 0x6800L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sharedModalityCheckbox, viewModelSharedModalityGet);
        }
        // Applies the value picked under 0x6008. The matching guard means the local's initial 0 is
        // never applied after a showCarpool-only change.
        if ((dirtyFlags & 0x6008L) != 0) {

            this.sharedModalityLayout.setVisibility(viewModelShowSharedModalityGetJavaLangBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.source, viewModelSourceText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids are the second constructor argument of each wrapper: 1 collapsedView, 2
        // editIcon, 3 collapseImg, 4 sharedModalityLayout, 5 carpoolLayout, 6 mboundView14, 7
        // editStartTimeIcon, 8 businessButton, 9 commuteButton, 10 personalButton, 11
        // mboundView22. Each case copies mViewModel once so the null check and the call use the
        // same reference; with no model set, the tap is ignored. An id with no case does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dorvivia.fynch.ui.trip.TripItemViewModel viewModel = mViewModel;



                if (viewModel != null) {
                    // collapsedView (id 1) calls onExpandClick, while collapseImg (id 3) calls
                    // onCollapseClick.
                    viewModel.onExpandClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.dorvivia.fynch.ui.trip.TripItemViewModel viewModel = mViewModel;



                if (viewModel != null) {
                    viewModel.onCarpoolClick();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.dorvivia.fynch.ui.trip.TripItemViewModel viewModel = mViewModel;



                if (viewModel != null) {
                    viewModel.onCommuteClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.dorvivia.fynch.ui.trip.TripItemViewModel viewModel = mViewModel;



                if (viewModel != null) {
                    viewModel.onEditStarttimeClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.dorvivia.fynch.ui.trip.TripItemViewModel viewModel = mViewModel;



                if (viewModel != null) {
                    viewModel.onCollapseClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dorvivia.fynch.ui.trip.TripItemViewModel viewModel = mViewModel;



                if (viewModel != null) {
                    // editIcon (id 2) leads to onEditEndtimeClick, while editStartTimeIcon (id 7)
                    // leads to onEditStarttimeClick. Both icons get their state from the same
                    // showTripEditIcon pair.
                    viewModel.onEditEndtimeClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.dorvivia.fynch.ui.trip.TripItemViewModel viewModel = mViewModel;



                if (viewModel != null) {
                    // mboundView14 (id 6) calls onItemClick.
                    viewModel.onItemClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.dorvivia.fynch.ui.trip.TripItemViewModel viewModel = mViewModel;



                if (viewModel != null) {
                    // sharedModalityLayout (id 4) stays tappable only while it is VISIBLE; under
                    // GONE it cannot be tapped.
                    viewModel.onSharedModalityClick();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // viewModel
                com.dorvivia.fynch.ui.trip.TripItemViewModel viewModel = mViewModel;



                if (viewModel != null) {
                    viewModel.onPersonalClick();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // viewModel
                com.dorvivia.fynch.ui.trip.TripItemViewModel viewModel = mViewModel;



                if (viewModel != null) {
                    // mboundView22 (id 11), whose state comes from canDelete, calls onDeleteClick.
                    viewModel.onDeleteClick();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.dorvivia.fynch.ui.trip.TripItemViewModel viewModel = mViewModel;



                if (viewModel != null) {
                    // businessButton (id 8), commuteButton (id 9) and personalButton (id 10) each
                    // call their own model method.
                    viewModel.onBusinessClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.modalityImageType
        flag 1 (0x2L): viewModel.isCarpool
        flag 2 (0x4L): viewModel.destination
        flag 3 (0x8L): viewModel.showSharedModality
        flag 4 (0x10L): viewModel.departureTime
        flag 5 (0x20L): viewModel.showCarpool
        flag 6 (0x40L): viewModel.canDelete
        flag 7 (0x80L): viewModel.source
        flag 8 (0x100L): viewModel.arrivalTime
        flag 9 (0x200L): viewModel.distance
        flag 10 (0x400L): viewModel.canEdit
        flag 11 (0x800L): viewModel.sharedModality
        flag 12 (0x1000L): viewModel.isManuallyAddedTrip
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
        flag 15 (0x8000L): viewModel.distance == null ? "" : viewModel.distance
        flag 16 (0x10000L): viewModel.distance == null ? "" : viewModel.distance
        flag 17 (0x20000L): viewModel.departureTime == null ? "" : viewModel.departureTime
        flag 18 (0x40000L): viewModel.departureTime == null ? "" : viewModel.departureTime
        flag 19 (0x80000L): viewModel.arrivalTime == null ? "" : viewModel.arrivalTime
        flag 20 (0x100000L): viewModel.arrivalTime == null ? "" : viewModel.arrivalTime
        flag 21 (0x200000L): viewModel.destination == null ? "" : viewModel.destination
        flag 22 (0x400000L): viewModel.destination == null ? "" : viewModel.destination
        flag 23 (0x800000L): viewModel.source == null ? "" : viewModel.source
        flag 24 (0x1000000L): viewModel.source == null ? "" : viewModel.source
        flag 25 (0x2000000L): viewModel.showSharedModality ? View.VISIBLE : View.GONE
        flag 26 (0x4000000L): viewModel.showSharedModality ? View.VISIBLE : View.GONE
    flag mapping end*/
}
