/*
 * Connects the trip screen layout to a TripViewModel. It looks up the layout's views, watches six
 * observable values of the view model, and pushes their current values into view visibility,
 * switch states and the trip list. Changes arrive through onFieldChange or setViewModel, which
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes those bits,
 * re-reads just the affected values and applies them to the views. Three click listeners route
 * taps back through _internalCallbackOnClick to the view model's click methods. The dirty bits are
 * only read or written inside synchronized(this).
 */
package com.dorvivia.fynch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvivia.fynch.R;

public class FragmentTripBindingImpl extends FragmentTripBinding implements com.dorvivia.fynch.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so sIncludes stays null and mapBindings has nothing nested to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding tag, keyed by resource id, with the slot each
        // takes in the bindings array. Slots 0 to 9 are filled from binding tags instead, giving
        // the 39 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.transparent_bar_view, 10);
        sViewsWithIds.put(R.id.noInternetLayout, 11);
        sViewsWithIds.put(R.id.noInternet, 12);
        sViewsWithIds.put(R.id.reload, 13);
        sViewsWithIds.put(R.id.tripLayout, 14);
        sViewsWithIds.put(R.id.banner, 15);
        sViewsWithIds.put(R.id.bannerClose, 16);
        sViewsWithIds.put(R.id.bannerText, 17);
        sViewsWithIds.put(R.id.buttonLayout, 18);
        sViewsWithIds.put(R.id.bannerButton, 19);
        sViewsWithIds.put(R.id.tripsNestedScrollView, 20);
        sViewsWithIds.put(R.id.fl_toolbar, 21);
        sViewsWithIds.put(R.id.rl_toolbar, 22);
        sViewsWithIds.put(R.id.myTripsTitle, 23);
        sViewsWithIds.put(R.id.rl_toolbar_title, 24);
        sViewsWithIds.put(R.id.tv_selected_day, 25);
        sViewsWithIds.put(R.id.tv_selected_month_date, 26);
        sViewsWithIds.put(R.id.rv_dates, 27);
        sViewsWithIds.put(R.id.view_slider, 28);
        sViewsWithIds.put(R.id.summary, 29);
        sViewsWithIds.put(R.id.complete_day_layout, 30);
        sViewsWithIds.put(R.id.distancekm, 31);
        sViewsWithIds.put(R.id.duration, 32);
        sViewsWithIds.put(R.id.emission, 33);
        sViewsWithIds.put(R.id.mapCard, 34);
        sViewsWithIds.put(R.id.noTripLayout, 35);
        sViewsWithIds.put(R.id.borderNoTrip, 36);
        sViewsWithIds.put(R.id.noTrip, 37);
        sViewsWithIds.put(R.id.borderLine, 38);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Kept only here because it has an expression but no public field; its visibility follows
     * isLoading.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Taps on this image go to onAddTripClick through mCallback50.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Taps on this text go to onTodayClick through mCallback52.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    /**
     * Each listener is built once in the constructor with a source id: 1 for mCallback50, 2 for
     * mCallback51 and 3 for mCallback52. _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    // State field.
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree under root. It returns a 39-slot array holding each
     * tagged view and each view listed in sViewsWithIds at its slot index.
     */
    public FragmentTripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order matters. Each cast must match the view type at that slot, and the arguments must
     * follow the parent constructor's parameter order, so datepicker comes from slot 3 and wfhNew
     * from slot 7.
     */
    private FragmentTripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[36]
            , (android.widget.LinearLayout) bindings[18]
            , (com.dorvivia.fynch.customViews.CustomButtonSmall) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[34]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.Switch) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.RelativeLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.view.View) bindings[28]
            , (android.widget.Switch) bindings[7]
            );
        // These bound views carry layout binding tags that are used only to find them in
        // mapBindings. Clearing the tags leaves each view's tag free.
        this.addressLookingUp.setTag(null);
        this.datepicker.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.officeSwitch.setTag(null);
        this.officeSwitchText.setTag(null);
        this.trip.setTag(null);
        this.wfhNew.setTag(null);
        // setRootTag stores this binding on the root view, so DataBindingUtil.getBinding can
        // return it from that view.
        setRootTag(root);
        // listeners
        mCallback50 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 1);
        mCallback51 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 2);
        mCallback52 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 3);
        // Requests the first full bind, which is also the pass that attaches the click listeners.
        invalidateAll();
    }

    /**
     * Bits in mDirtyFlags are 0x1 isEditing, 0x2 WFHSwitchNew, 0x4 isLoading, 0x8
     * fixedCommuteEnabled, 0x10 officeSwitch, 0x20 tripNewLiveData, 0x40 the view model itself and
     * 0x80 a full refresh. Every mask in executeBindings includes 0x80, so this one bit makes
     * every section run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which is enough because 0x80 already covers every other
                // pending bit.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True whenever any dirty bit is waiting; there are no child bindings to ask.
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
     * Only variable id 17 is accepted: it routes to setViewModel and returns true. Any other id
     * returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((com.dorvivia.fynch.ui.trip.TripViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A new or null view model sets 0x40, which is part of all six section masks. The next
     * executeBindings therefore re-reads every property from the new object and moves all six
     * observer registrations to it.
     */
    @Override
    public void setViewModel(@Nullable com.dorvivia.fynch.ui.trip.TripViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Lets listeners on this binding see the variable change under the same id 17 that
        // setVariable accepts.
        notifyPropertyChanged(17);
        // requestRebind schedules executeBindings rather than running it now, so several changes
        // made together are applied in one pass.
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
     * executeBindings, 0 to 5. Returning true tells the parent class to request a rebind, and an
     * unknown slot returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEditing((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelWFHSwitchNew((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelFixedCommuteEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelOfficeSwitch((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelTripNewLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.dorvivia.fynch.data.model.api.trip.TripItemResponse>>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is what a whole-value change of the observed object reports. Any other field id
     * leaves the bits alone and returns false. The five handlers below follow the same pattern,
     * each with its own bit.
     */
    private boolean onChangeViewModelIsEditing(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEditing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWFHSwitchNew(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelWFHSwitchNew, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFixedCommuteEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFixedCommuteEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfficeSwitch(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelOfficeSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called when the trip LiveData gets a new value. That LiveData is only observed while a
     * lifecycle owner is set on this binding.
     */
    private boolean onChangeViewModelTripNewLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.dorvivia.fynch.data.model.api.trip.TripItemResponse>> ViewModelTripNewLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, re-reads only the values whose bits are set,
     * then pushes them to the views. Clearing before the views are touched means a change arriving
     * mid-pass sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsEditing = null;
        int viewModelIsEditingDatepickerAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsEditingGetViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelWFHSwitchNew = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetViewINVISIBLEViewVISIBLE = 0;
        java.lang.Boolean viewModelFixedCommuteEnabled = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelFixedCommuteEnabledGetViewVISIBLEViewGONE = 0;
        com.dorvivia.fynch.ui.trip.TripViewModel viewModel = mViewModel;
        java.util.List<com.dorvivia.fynch.data.model.api.trip.TripItemResponse> viewModelTripNewLiveDataGetValue = null;
        java.lang.Boolean viewModelOfficeSwitch = null;
        androidx.lifecycle.LiveData<java.util.List<com.dorvivia.fynch.data.model.api.trip.TripItemResponse>> viewModelTripNewLiveData = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsEditingGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelWFHSwitchNewGet = null;
        androidx.databinding.ObservableBoolean viewModelIsLoadingGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFixedCommuteEnabledGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelOfficeSwitchGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditingGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelWFHSwitchNewGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFixedCommuteEnabledGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOfficeSwitchGet = false;

        // 0xff covers all eight input bits. With none set, no value is read, and every view update
        // below is skipped as well.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80, 0x40 and 0x1: a full refresh, a new view model or a change to
            // isEditing. For example, isEditing holding true gives GONE for datepicker. False or
            // null gives VISIBLE, because safeUnbox turns null into false.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isEditing
                        viewModelIsEditingGet = viewModel.getIsEditing();
                    }
                    // updateRegistration moves observer slot 0 to the current field, or drops it
                    // when the view model or field is null. This lets later set calls on that
                    // field reach onFieldChange.
                    updateRegistration(0, viewModelIsEditingGet);


                    if (viewModelIsEditingGet != null) {
                        // read viewModel.isEditing.get()
                        viewModelIsEditing = viewModelIsEditingGet.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditing.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEditing);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditingGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditing.get()) ? View.GONE : View.VISIBLE
                    viewModelIsEditingDatepickerAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsEditingGetViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // WFHSwitchNew needs no visibility mapping; its unboxed value goes straight to the
            // wfhNew switch.
            if ((dirtyFlags & 0xc2L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.WFHSwitchNew
                        viewModelWFHSwitchNewGet = viewModel.getWFHSwitchNew();
                    }
                    updateRegistration(1, viewModelWFHSwitchNewGet);


                    if (viewModelWFHSwitchNewGet != null) {
                        // read viewModel.WFHSwitchNew.get()
                        viewModelWFHSwitchNew = viewModelWFHSwitchNewGet.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.WFHSwitchNew.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelWFHSwitchNewGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWFHSwitchNew);
                }
            // isLoading is an ObservableBoolean, so get() already returns a primitive, and a
            // missing field leaves it false. One value drives three views: true gives
            // addressLookingUp VISIBLE, mboundView1 INVISIBLE and wfhNew GONE; false gives GONE,
            // VISIBLE and VISIBLE.
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoadingGet = viewModel.getIsLoading();
                    }
                    updateRegistration(2, viewModelIsLoadingGet);


                    if (viewModelIsLoadingGet != null) {
                        // read viewModel.isLoading.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGet = viewModelIsLoadingGet.get();
                    }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.isLoading.get() ? View.INVISIBLE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetViewINVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isLoading.get() ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // fixedCommuteEnabled true shows the office switch and its label; false or null hides
            // both with GONE.
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.fixedCommuteEnabled
                        viewModelFixedCommuteEnabledGet = viewModel.getFixedCommuteEnabled();
                    }
                    updateRegistration(3, viewModelFixedCommuteEnabledGet);


                    if (viewModelFixedCommuteEnabledGet != null) {
                        // read viewModel.fixedCommuteEnabled.get()
                        viewModelFixedCommuteEnabled = viewModelFixedCommuteEnabledGet.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.fixedCommuteEnabled.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelFixedCommuteEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFixedCommuteEnabled);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelFixedCommuteEnabledGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.fixedCommuteEnabled.get()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelFixedCommuteEnabledGetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelFixedCommuteEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The office switch's checked state has its own bit, 0x10, separate from its
            // visibility, which follows fixedCommuteEnabled.
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.officeSwitch
                        viewModelOfficeSwitchGet = viewModel.getOfficeSwitch();
                    }
                    updateRegistration(4, viewModelOfficeSwitchGet);


                    if (viewModelOfficeSwitchGet != null) {
                        // read viewModel.officeSwitch.get()
                        viewModelOfficeSwitch = viewModelOfficeSwitchGet.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.officeSwitch.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelOfficeSwitchGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOfficeSwitch);
                }
            if ((dirtyFlags & 0xe0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.tripNewLiveData
                        viewModelTripNewLiveData = viewModel.getTripNewLiveData();
                    }
                    // LiveData uses its own registration call, in slot 5.
                    updateLiveDataRegistration(5, viewModelTripNewLiveData);


                    // getValue is null until the LiveData is first set, and a null list is passed
                    // on unchanged.
                    if (viewModelTripNewLiveData != null) {
                        // read viewModel.tripNewLiveData.getValue()
                        viewModelTripNewLiveDataGetValue = viewModelTripNewLiveData.getValue();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {

            // All reads finish before any view is written, so every setter below uses values from
            // the same snapshot of dirty bits.
            this.datepicker.setVisibility(viewModelIsEditingDatepickerAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsEditingGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.addressLookingUp.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetViewINVISIBLEViewVISIBLE);
            this.wfhNew.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetViewGONEViewVISIBLE);
        }
        // The listeners don't depend on any view model value, so they are attached only on a full
        // refresh. The handlers read mViewModel at click time, so a later setViewModel still takes
        // effect.
        if ((dirtyFlags & 0x80L) != 0) {

            this.datepicker.setOnClickListener(mCallback51);
            this.mboundView2.setOnClickListener(mCallback50);
            this.mboundView4.setOnClickListener(mCallback52);
        }
        // Same checked-state helper as for wfhNew; the value is false when the view model or the
        // field is null.
        if ((dirtyFlags & 0xd0L) != 0) {

            com.dorvivia.fynch.utils.BindingUtils.switchIsChecked(this.officeSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelOfficeSwitchGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.officeSwitch.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelFixedCommuteEnabledGetViewVISIBLEViewGONE);
            this.officeSwitchText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelFixedCommuteEnabledGetViewVISIBLEViewGONE);
        }
        // The current list, possibly null, goes to BindingUtils.addTripItems for the trip
        // RecyclerView.
        if ((dirtyFlags & 0xe0L) != 0) {

            com.dorvivia.fynch.utils.BindingUtils.addTripItems(this.trip, viewModelTripNewLiveDataGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            com.dorvivia.fynch.utils.BindingUtils.switchIsChecked(this.wfhNew, androidxDatabindingViewDataBindingSafeUnboxViewModelWFHSwitchNewGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with in the constructor.
        switch(sourceId) {
            // Source 1 is mCallback50 on mboundView2.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dorvivia.fynch.ui.trip.TripViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Reading mViewModel once into a local keeps the null check and the call on the
                // same object, even if setViewModel runs in between. With no view model the tap is
                // ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAddTripClick();
                }
                break;
            }
            // Source 2 is mCallback51 on datepicker.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dorvivia.fynch.ui.trip.TripViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDatePickerClick();
                }
                break;
            }
            // Source 3 is mCallback52 on mboundView4.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.dorvivia.fynch.ui.trip.TripViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onTodayClick();
                }
                break;
            }
        }
    }
}
