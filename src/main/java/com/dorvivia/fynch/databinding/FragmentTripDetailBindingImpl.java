/*
 * Binds the trip-detail screen's views to a TripDetailViewModel through androidx data binding. The
 * constructors collect the layout's views into slots, then invalidateAll schedules a first pass.
 * Seventeen observable fields of the view model each own one bit of mDirtyFlags. When one fires,
 * its onChangeViewModel handler sets that bit, and executeBindings later snapshots and clears the
 * flags, re-reads only the dirty fields, re-registers listeners on them, and writes texts,
 * visibilities, a height and an image. Setting a new view model marks every field dirty, and a
 * click on the back button is forwarded to the view model's onBack.
 */
package com.dorvivia.fynch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvivia.fynch.R;

/**
 * Subclass of the FragmentTripDetailBinding holder that also acts as the target for click
 * callbacks built with this binding; those callbacks arrive in _internalCallbackOnClick.
 */
public class FragmentTripDetailBindingImpl extends FragmentTripDetailBinding implements com.dorvivia.fynch.generated.callback.OnClickListener.Listener {

    /**
     * No other layouts are included, so mapBindings gets null for included-layout data.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry ids but no bound expressions are located by resource id and placed in slots
     * 20 through 27. The values here are slot indexes into the bindings array, not ids.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tripsNestedScrollView, 20);
        sViewsWithIds.put(R.id.mapCard, 21);
        sViewsWithIds.put(R.id.llLines, 22);
        sViewsWithIds.put(R.id.card_core, 23);
        sViewsWithIds.put(R.id.arrival, 24);
        sViewsWithIds.put(R.id.dash3, 25);
        sViewsWithIds.put(R.id.departure, 26);
        sViewsWithIds.put(R.id.dash2, 27);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Each mboundViewN field keeps the view from slot N of the bindings array that has a bound
     * expression but no field in the superclass; the other bound views are handed to the
     * superclass constructor.
     */
    @NonNull
    private final com.dorvivia.fynch.customViews.CustomBackButton mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    // variable values
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    /**
     * Public entry point: maps the view tree under root into an array of 28 view slots and hands
     * it to the private constructor.
     */
    public FragmentTripDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots cover indexes 0 to 27, the highest being 27 for dash2 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slots array and keeps a fixed order: superclass fields first, then the
     * local view fields, then the root tag and click listener, and last the first invalidation.
     */
    private FragmentTripDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes thirteen slots to the superclass in its constructor's parameter order; the casts
        // throw ClassCastException if the layout's view types at these indexes change.
        super(bindingComponent, root
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            );
        // Clears the tag each view carried for slot lookup, leaving the view's tag null once
        // bound; the same is done for every bound view below.
        this.addressLookingUp.setTag(null);
        this.arrivalvalue.setTag(null);
        this.departurevalue.setTag(null);
        this.destination.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dorvivia.fynch.customViews.CustomBackButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        // The ImageView in slot 5 later receives the modality image through
        // BindingUtils.setModality.
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.source.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback53 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 1);
        // Called last so that every field above is assigned before the first rebind is requested.
        // It sets only the 0x40000 bit, which every block of executeBindings tests.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 0x40000 rather than ORing into them, so the all-ones starting
     * value of mDirtyFlags is gone before the first pass. Because every mask tested in
     * executeBindings contains 0x40000, the next pass re-reads every field and also attaches the
     * back-button listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        // Called outside the lock; requestRebind schedules the pass, and executeBindings later
        // takes the flags under the same lock.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit, from a field change, a new view model or invalidateAll,
     * has not yet been consumed by executeBindings, which zeroes mDirtyFlags at its start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Setter keyed by variable id; it returns true only when it recognises the id and applies the
     * value. The cast throws ClassCastException if an object of another type is passed for id 17.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id this binding uses for its viewModel variable, the same id sent to
        // notifyPropertyChanged in setViewModel.
        if (17 == variableId) {
            setViewModel((com.dorvivia.fynch.ui.trip.detail.TripDetailViewModel) variable);
        }
        else {
            // Any other id leaves the binding untouched and reports false, so callers can tell the
            // value was ignored.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model without comparing it to the current one, so setting the same instance
     * again still forces a full re-read of the observable fields. A null view model is accepted:
     * every field read then yields null, texts are set from null, and the flagged rows become
     * GONE.
     */
    @Override
    public void setViewModel(@Nullable com.dorvivia.fynch.ui.trip.detail.TripDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20000 appears in all seventeen field masks of executeBindings but not in the
            // click-listener check, which needs 0x40000. The listener need not change, because the
            // click handler reads mViewModel when the click happens.
            mDirtyFlags |= 0x20000L;
        }
        // Tells observers of this binding that property 17 changed, before the rebind is
        // requested.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Dispatches a change from a registered observable to its handler. localFieldId is the index
     * given to updateRegistration in executeBindings, and each handler sets bit 1 << localFieldId;
     * for example, local id 11 (viewHeight) sets 0x800. The casts rely on each index always being
     * registered with the same observable type.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSource((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelModalityImageType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelObjectiveText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsCarpool((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelModalityText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelDestination((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelEmission((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelEpochAtStop((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelEpochAtStart((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelViewHeight((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelSharedModality((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelSharedModalityText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelCarpoolPassengerText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelCarpoolPeopleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Unknown local ids report no change, so no rebind follows.
        return false;
    }
    /**
     * fieldId 0 means the whole value changed, which is what an ObservableField or
     * ObservableBoolean reports when its value is set. Notifications for any other property id are
     * ignored.
     */
    private boolean onChangeViewModelSource(androidx.databinding.ObservableField<java.lang.String> ViewModelSource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base binding that a change was recorded, so it requests a
            // rebind. The bit stays set until executeBindings takes it.
            return true;
        }
        // Nothing is marked, so the source text is not re-read for this notification.
        return false;
    }
    /**
     * Bit 0x2 makes executeBindings re-read modalityImageType and re-apply the modality image.
     */
    private boolean onChangeViewModelModalityImageType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelModalityImageType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObjectiveText(androidx.databinding.ObservableField<java.lang.String> ViewModelObjectiveText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDistance(androidx.databinding.ObservableField<java.lang.String> ViewModelDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the visibility of both carpool rows, slots 9 and 11.
     */
    private boolean onChangeViewModelIsCarpool(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCarpool, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModalityText(androidx.databinding.ObservableField<java.lang.String> ViewModelModalityText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDuration(androidx.databinding.ObservableField<java.lang.String> ViewModelDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 rewrites the destination text.
     */
    private boolean onChangeViewModelDestination(androidx.databinding.ObservableField<java.lang.String> ViewModelDestination, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmission(androidx.databinding.ObservableField<java.lang.String> ViewModelEmission, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEpochAtStop(androidx.databinding.ObservableField<java.lang.String> ViewModelEpochAtStop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 refreshes the departure text from epochAtStart.
     */
    private boolean onChangeViewModelEpochAtStart(androidx.databinding.ObservableField<java.lang.String> ViewModelEpochAtStart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 re-runs setDynamicHeight on the view in slot 2.
     */
    private boolean onChangeViewModelViewHeight(androidx.databinding.ObservableField<java.lang.Integer> ViewModelViewHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSharedModality(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSharedModality, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles an ObservableBoolean, the one field not held as an ObservableField; bit 0x2000
     * refreshes the visibility of addressLookingUp.
     */
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSharedModalityText(androidx.databinding.ObservableField<java.lang.String> ViewModelSharedModalityText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCarpoolPassengerText(androidx.databinding.ObservableField<java.lang.String> ViewModelCarpoolPassengerText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 is the highest field bit; the next two, 0x20000 and 0x40000, belong to
     * setViewModel and invalidateAll.
     */
    private boolean onChangeViewModelCarpoolPeopleText(androidx.databinding.ObservableField<java.lang.String> ViewModelCarpoolPeopleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views. Each mask is the field's bit plus 0x60000, that is,
     * the view-model bit 0x20000 and the invalidate-all bit 0x40000. For example, if only distance
     * fired, dirtyFlags is 0x8: only the distance block (mask 0x60008) runs, and only the text of
     * mboundView13 is written.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a field change that arrives while views are
        // being written sets a fresh bit and leads to another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSourceGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDuration = null;
        java.lang.String viewModelModalityTextGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSharedModality = null;
        java.lang.String viewModelSharedModalityTextGet = null;
        java.lang.String viewModelObjectiveTextGet = null;
        java.lang.Boolean viewModelIsCarpoolGet = null;
        boolean safeUnboxViewModelIsCarpoolGet = false;
        int viewModelIsCarpoolGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelEpochAtStop = null;
        java.lang.Integer viewModelModalityImageTypeGet = null;
        int safeUnboxViewModelModalityImageTypeGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelObjectiveText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDistance = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmission = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelViewHeight1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEpochAtStart = null;
        java.lang.String viewModelDurationGet = null;
        // Read once so that a view model set during this pass does not mix two instances; the new
        // one is applied by the pass its own flag triggers.
        com.dorvivia.fynch.ui.trip.detail.TripDetailViewModel viewModel = mViewModel;
        boolean safeUnboxViewModelSharedModalityGet = false;
        int viewModelSharedModalityGetViewVISIBLEViewGONE = 0;
        java.lang.String viewModelCarpoolPassengerTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDestination = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSource = null;
        java.lang.String viewModelEmissionGet = null;
        java.lang.String viewModelEpochAtStopGetContentToString = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSharedModalityText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelModalityText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCarpool = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelModalityImageType = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCarpoolPeopleText = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        java.lang.Integer viewModelViewHeightGet = null;
        java.lang.String viewModelEpochAtStartGet = null;
        java.lang.String viewModelDestinationGet = null;
        java.lang.Boolean viewModelSharedModalityGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCarpoolPassengerText = null;
        java.lang.String viewModelCarpoolPeopleTextGet = null;
        boolean viewModelIsLoadingGet = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelEpochAtStartGetContentToString = null;
        java.lang.String viewModelDistanceGet = null;
        java.lang.String viewModelEpochAtStopGet = null;

        // 0x7ffff spans the seventeen field bits plus 0x20000 and 0x40000. When none of them is
        // set, the value-reading section is skipped entirely.
        if ((dirtyFlags & 0x7ffffL) != 0) {


            // Each block runs when its own field fired, when a new view model was set, or after
            // invalidateAll.
            if ((dirtyFlags & 0x60001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.source
                        viewModelSource = viewModel.getSource();
                    }
                    // Registers the change listener for local id 0 on the current source object,
                    // replacing one on an earlier object, so later set calls reach
                    // onChangeViewModelSource. With a null viewModel the field is null, and any
                    // earlier registration for id 0 is removed.
                    updateRegistration(0, viewModelSource);


                    // A null field leaves the text null instead of throwing.
                    if (viewModelSource != null) {
                        // read viewModel.source.get()
                        viewModelSourceGet = viewModelSource.get();
                    }
            }
            if ((dirtyFlags & 0x60002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.modalityImageType
                        viewModelModalityImageType = viewModel.getModalityImageType();
                    }
                    updateRegistration(1, viewModelModalityImageType);


                    // If the field or its value is null, safeUnbox turns the Integer into 0, so
                    // setModality always receives a plain int.
                    if (viewModelModalityImageType != null) {
                        // read viewModel.modalityImageType.get()
                        viewModelModalityImageTypeGet = viewModelModalityImageType.get();
                    }


                    // read safeUnbox(viewModel.modalityImageType.get())
                    safeUnboxViewModelModalityImageTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelModalityImageTypeGet);
            }
            if ((dirtyFlags & 0x60004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.objectiveText
                        viewModelObjectiveText = viewModel.getObjectiveText();
                    }
                    updateRegistration(2, viewModelObjectiveText);


                    if (viewModelObjectiveText != null) {
                        // read viewModel.objectiveText.get()
                        viewModelObjectiveTextGet = viewModelObjectiveText.get();
                    }
            }
            if ((dirtyFlags & 0x60008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.distance
                        viewModelDistance = viewModel.getDistance();
                    }
                    updateRegistration(3, viewModelDistance);


                    if (viewModelDistance != null) {
                        // read viewModel.distance.get()
                        viewModelDistanceGet = viewModelDistance.get();
                    }
            }
            // A null isCarpool field or value unboxes to false, and the carpool rows are hidden.
            if ((dirtyFlags & 0x60010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCarpool
                        viewModelIsCarpool = viewModel.getIsCarpool();
                    }
                    updateRegistration(4, viewModelIsCarpool);


                    if (viewModelIsCarpool != null) {
                        // read viewModel.isCarpool.get()
                        viewModelIsCarpoolGet = viewModelIsCarpool.get();
                    }


                    // read safeUnbox(viewModel.isCarpool.get())
                    safeUnboxViewModelIsCarpoolGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCarpoolGet);
                // Only the local copy of the flags is marked here, with 0x1000000 for true and
                // 0x800000 for false; mDirtyFlags is not touched.
                if((dirtyFlags & 0x60010L) != 0) {
                    if(safeUnboxViewModelIsCarpoolGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read safeUnbox(viewModel.isCarpool.get()) ? View.VISIBLE : View.GONE
                    viewModelIsCarpoolGetViewVISIBLEViewGONE = ((safeUnboxViewModelIsCarpoolGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x60020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.modalityText
                        viewModelModalityText = viewModel.getModalityText();
                    }
                    updateRegistration(5, viewModelModalityText);


                    if (viewModelModalityText != null) {
                        // read viewModel.modalityText.get()
                        viewModelModalityTextGet = viewModelModalityText.get();
                    }
            }
            if ((dirtyFlags & 0x60040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.duration
                        viewModelDuration = viewModel.getDuration();
                    }
                    updateRegistration(6, viewModelDuration);


                    if (viewModelDuration != null) {
                        // read viewModel.duration.get()
                        viewModelDurationGet = viewModelDuration.get();
                    }
            }
            if ((dirtyFlags & 0x60080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.destination
                        viewModelDestination = viewModel.getDestination();
                    }
                    updateRegistration(7, viewModelDestination);


                    if (viewModelDestination != null) {
                        // read viewModel.destination.get()
                        viewModelDestinationGet = viewModelDestination.get();
                    }
            }
            if ((dirtyFlags & 0x60100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emission
                        viewModelEmission = viewModel.getEmission();
                    }
                    updateRegistration(8, viewModelEmission);


                    if (viewModelEmission != null) {
                        // read viewModel.emission.get()
                        viewModelEmissionGet = viewModelEmission.get();
                    }
            }
            if ((dirtyFlags & 0x60200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.epochAtStop
                        viewModelEpochAtStop = viewModel.getEpochAtStop();
                    }
                    updateRegistration(9, viewModelEpochAtStop);


                    if (viewModelEpochAtStop != null) {
                        // read viewModel.epochAtStop.get()
                        viewModelEpochAtStopGet = viewModelEpochAtStop.get();
                    }


                    // epochAtStop already holds a String, so toString returns its content; the
                    // null check keeps a missing value as null text rather than throwing
                    // NullPointerException.
                    if (viewModelEpochAtStopGet != null) {
                        // read viewModel.epochAtStop.get().toString()
                        viewModelEpochAtStopGetContentToString = viewModelEpochAtStopGet.toString();
                    }
            }
            if ((dirtyFlags & 0x60400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.epochAtStart
                        viewModelEpochAtStart = viewModel.getEpochAtStart();
                    }
                    updateRegistration(10, viewModelEpochAtStart);


                    if (viewModelEpochAtStart != null) {
                        // read viewModel.epochAtStart.get()
                        viewModelEpochAtStartGet = viewModelEpochAtStart.get();
                    }


                    // Same null guard for the departure time as for the arrival time.
                    if (viewModelEpochAtStartGet != null) {
                        // read viewModel.epochAtStart.get().toString()
                        viewModelEpochAtStartGetContentToString = viewModelEpochAtStartGet.toString();
                    }
            }
            // viewHeight is read as a field of the view model, not through a getter. The
            // ObservableField itself is kept for setDynamicHeight below, which receives the field
            // rather than its Integer value.
            if ((dirtyFlags & 0x60800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewHeight
                        viewModelViewHeight1 = viewModel.viewHeight;
                    }
                    updateRegistration(11, viewModelViewHeight1);


                    if (viewModelViewHeight1 != null) {
                        // read viewModel.viewHeight.get()
                        viewModelViewHeightGet = viewModelViewHeight1.get();
                    }
            }
            // sharedModality follows the same pattern as isCarpool: null unboxes to false, giving
            // GONE for the shared-modality row in slot 7.
            if ((dirtyFlags & 0x61000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sharedModality
                        viewModelSharedModality = viewModel.getSharedModality();
                    }
                    updateRegistration(12, viewModelSharedModality);


                    if (viewModelSharedModality != null) {
                        // read viewModel.sharedModality.get()
                        viewModelSharedModalityGet = viewModelSharedModality.get();
                    }


                    // read safeUnbox(viewModel.sharedModality.get())
                    safeUnboxViewModelSharedModalityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSharedModalityGet);
                if((dirtyFlags & 0x61000L) != 0) {
                    if(safeUnboxViewModelSharedModalityGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read safeUnbox(viewModel.sharedModality.get()) ? View.VISIBLE : View.GONE
                    viewModelSharedModalityGetViewVISIBLEViewGONE = ((safeUnboxViewModelSharedModalityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // ObservableBoolean.get returns a primitive, so no safeUnbox is needed. With a null
            // viewModel the default false stands, and the loading indicator is GONE.
            if ((dirtyFlags & 0x62000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.getIsLoading();
                    }
                    updateRegistration(13, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                if((dirtyFlags & 0x62000L) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x64000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sharedModalityText
                        viewModelSharedModalityText = viewModel.getSharedModalityText();
                    }
                    updateRegistration(14, viewModelSharedModalityText);


                    if (viewModelSharedModalityText != null) {
                        // read viewModel.sharedModalityText.get()
                        viewModelSharedModalityTextGet = viewModelSharedModalityText.get();
                    }
            }
            if ((dirtyFlags & 0x68000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.carpoolPassengerText
                        viewModelCarpoolPassengerText = viewModel.getCarpoolPassengerText();
                    }
                    updateRegistration(15, viewModelCarpoolPassengerText);


                    if (viewModelCarpoolPassengerText != null) {
                        // read viewModel.carpoolPassengerText.get()
                        viewModelCarpoolPassengerTextGet = viewModelCarpoolPassengerText.get();
                    }
            }
            // 0x70000 is 0x10000 for carpoolPeopleText plus the two shared bits; its text goes to
            // mboundView10.
            if ((dirtyFlags & 0x70000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.carpoolPeopleText
                        viewModelCarpoolPeopleText = viewModel.getCarpoolPeopleText();
                    }
                    updateRegistration(16, viewModelCarpoolPeopleText);


                    if (viewModelCarpoolPeopleText != null) {
                        // read viewModel.carpoolPeopleText.get()
                        viewModelCarpoolPeopleTextGet = viewModelCarpoolPeopleText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x62000L) != 0) {

            // The write phase starts here. Each view is written under the same mask used to read
            // its value, so a view is touched only when its input may have changed.
            this.addressLookingUp.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60200L) != 0) {

            // The arrival value shows the epochAtStop string, and the departure value, next, shows
            // the epochAtStart string, each passed through unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalvalue, viewModelEpochAtStopGetContentToString);
        }
        if ((dirtyFlags & 0x60400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departurevalue, viewModelEpochAtStartGetContentToString);
        }
        if ((dirtyFlags & 0x60080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.destination, viewModelDestinationGet);
        }
        // Only invalidateAll sets 0x40000, so the back button's listener is attached on the first
        // pass and after later full invalidations, not on every view-model change.
        if ((dirtyFlags & 0x40000L) != 0) {

            this.mboundView1.setClickListener(mCallback53);
        }
        if ((dirtyFlags & 0x70000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelCarpoolPeopleTextGet);
        }
        if ((dirtyFlags & 0x60010L) != 0) {

            // One isCarpool value controls two rows at once, slots 11 and 9.
            this.mboundView11.setVisibility(viewModelIsCarpoolGetViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelIsCarpoolGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelCarpoolPassengerTextGet);
        }
        if ((dirtyFlags & 0x60008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelDistanceGet);
        }
        if ((dirtyFlags & 0x60040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelDurationGet);
        }
        if ((dirtyFlags & 0x60100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelEmissionGet);
        }
        if ((dirtyFlags & 0x60004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelObjectiveTextGet);
        }
        if ((dirtyFlags & 0x60800L) != 0) {

            // Receives the ObservableField object, null when there is no view model, rather than
            // its Integer value.
            com.dorvivia.fynch.ui.trip.detail.BindingAdapters.setDynamicHeight(this.mboundView2, viewModelViewHeight1);
        }
        if ((dirtyFlags & 0x60002L) != 0) {

            // Receives 0 when the image type is missing, because of the earlier safeUnbox.
            com.dorvivia.fynch.utils.BindingUtils.setModality(this.mboundView5, safeUnboxViewModelModalityImageTypeGet);
        }
        if ((dirtyFlags & 0x60020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelModalityTextGet);
        }
        if ((dirtyFlags & 0x61000L) != 0) {

            // Visibility comes from sharedModality; the row's text in slot 8 is written separately
            // under the sharedModalityText bit 0x4000.
            this.mboundView7.setVisibility(viewModelSharedModalityGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelSharedModalityTextGet);
        }
        if ((dirtyFlags & 0x60001L) != 0) {

            // Last write of the pass: the source text, under mask 0x60001.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.source, viewModelSourceGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dorvivia.fynch.ui.trip.detail.TripDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Click handler for the back button. sourceId is not examined, since only one callback,
        // created with id 1, exists here. mViewModel is copied to a local once so the null check
        // and the call use the same instance; with no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // The only action on click is delegating to onBack; the binding changes no views
            // itself.
            viewModel.onBack();
        }
    }
}
