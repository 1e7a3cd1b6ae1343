/*
 * Implements the dashboard binding by wiring twelve view-model observables to text, visibility,
 * list and image views through a bit set of dirty flags. The constructor looks up all 27 view
 * slots, clears their lookup tags and calls invalidateAll, so the first pass reads everything.
 * After that, setViewModel sets one bit for a new model, and onFieldChange sets one bit for each
 * observable that reports a change. executeBindings then takes and clears the flags, rereads only
 * the flagged values, re-registers listeners on them and writes the results to the views. Each
 * update of mDirtyFlags after construction happens under the instance lock.
 */
package com.dorvivia.fynch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvivia.fynch.R;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding {

    /**
     * The layout has no included layouts, so null is handed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that has no binding expression to its fixed slot in the bindings
        // array, slots 15 to 26; slots 0 to 14 hold the root and the views that expressions write
        // to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.transparent_bar_view, 15);
        sViewsWithIds.put(R.id.noInternetLayout, 16);
        sViewsWithIds.put(R.id.noInternet, 17);
        sViewsWithIds.put(R.id.reload, 18);
        sViewsWithIds.put(R.id.banner, 19);
        sViewsWithIds.put(R.id.bannerClose, 20);
        sViewsWithIds.put(R.id.bannerText, 21);
        sViewsWithIds.put(R.id.buttonLayout, 22);
        sViewsWithIds.put(R.id.bannerButton, 23);
        sViewsWithIds.put(R.id.scrollView, 24);
        sViewsWithIds.put(R.id.userInfoLayout, 25);
        sViewsWithIds.put(R.id.tabsDay, 26);
    }
    /**
     * Bits 0x1 to 0x800 mark the observables in local slots 0 to 11 (bit = 1 << slot), 0x1000
     * marks a new view model and 0x2000 marks a full invalidation; the initial -1L is overwritten
     * in the constructor when invalidateAll sets 0x2000.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Container whose visibility is the inverse of the loading state: INVISIBLE while loading,
     * VISIBLE otherwise.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Slots 8 to 13 are text views showing, in slot order, businessValue, business, commuteValue,
     * commute, personalValue and personal.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings fills an array of 27 slots: bound views by the index in their layout tag, and
     * the views in sViewsWithIds by their mapped index.
     */
    public FragmentDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index passed here must match sViewsWithIds and the layout tags; a mismatch hands
        // the wrong view to a field or fails the cast with ClassCastException.
        super(bindingComponent, root
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[24]
            , (com.dorvivia.fynch.ui.slidingtabs.SegmentTabLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            );
        // Each bound view's tag is reset to null once the view has been found, so the views no
        // longer carry lookup tags.
        this.addressLookingUp.setTag(null);
        this.helloTxt.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.periodicActivityKpi.setTag(null);
        this.periodicCo2Kpi.setTag(null);
        this.periodicKpi.setTag(null);
        this.userFirstName.setTag(null);
        this.userProfileImage.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Runs every block on the first pass even before a view model is set; with a null model,
        // texts are null, addressLookingUp is GONE, mboundView1 is VISIBLE and helloTxt uses
        // hello_with_name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x2000 alone is enough, because every block in
                // executeBindings tests it through the 0x3000 part of its mask.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a change has been flagged that executeBindings
            // has not yet taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id this class maps to viewModel; any other id changes nothing and returns
        // false, so the caller can tell the variable is not part of this layout.
        if (17 == variableId) {
            setViewModel((com.dorvivia.fynch.ui.dashboard.fragment.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorvivia.fynch.ui.dashboard.fragment.DashboardViewModel ViewModel) {
        // The model is stored before bit 0x1000 is set, so the pass that bit triggers reads the
        // new model; every observable block then rereads, which also moves listeners from the old
        // model's observables to the new ones.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Notifies listeners of this binding that variable 17 changed, then schedules the rebind
        // that consumes 0x1000.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable changes; localFieldId is the slot given to
        // updateRegistration or updateLiveDataRegistration in executeBindings, and each case casts
        // to the type registered at that slot. A true result tells the base class to schedule a
        // rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCommuteValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBusiness((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPersonal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelProfileImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPeriodicKpiLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.dorvivia.fynch.data.model.api.PeriodicKpi>>) object, fieldId);
            case 5 :
                return onChangeViewModelPeriodicKpiCo2LiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.dorvivia.fynch.data.model.api.PeriodicKpi>>) object, fieldId);
            case 6 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelBusinessValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelPeriodicKpiActivityLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.dorvivia.fynch.data.model.api.PeriodicKpi>>) object, fieldId);
            case 9 :
                return onChangeViewModelFirstName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelPersonalValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelCommute((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, marks the slot's bit, here 0x1 for slot 0; any
     * other field id returns false and leaves the flags alone. Each handler below follows the same
     * pattern with bit 1 << slot.
     */
    private boolean onChangeViewModelCommuteValue(androidx.databinding.ObservableField<java.lang.String> ViewModelCommuteValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBusiness(androidx.databinding.ObservableField<java.lang.String> ViewModelBusiness, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPersonal(androidx.databinding.ObservableField<java.lang.String> ViewModelPersonal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileImage(androidx.databinding.ObservableField<java.lang.String> ViewModelProfileImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * LiveData slots 4, 5 and 8 use the same handler shape; their changes arrive through the
     * observer set up by updateLiveDataRegistration.
     */
    private boolean onChangeViewModelPeriodicKpiLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.dorvivia.fynch.data.model.api.PeriodicKpi>> ViewModelPeriodicKpiLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPeriodicKpiCo2LiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.dorvivia.fynch.data.model.api.PeriodicKpi>> ViewModelPeriodicKpiCo2LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds the loading flag; its bit 0x40 drives both visibilities written in
     * executeBindings.
     */
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBusinessValue(androidx.databinding.ObservableField<java.lang.String> ViewModelBusinessValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPeriodicKpiActivityLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.dorvivia.fynch.data.model.api.PeriodicKpi>> ViewModelPeriodicKpiActivityLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstName(androidx.databinding.ObservableField<java.lang.String> ViewModelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPersonalValue(androidx.databinding.ObservableField<java.lang.String> ViewModelPersonalValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Last handler, slot 11 and bit 0x800; together with 0x1000 and 0x2000 this completes the
     * fourteen bits covered by the 0x3fff mask in executeBindings.
     */
    private boolean onChangeViewModelCommute(androidx.databinding.ObservableField<java.lang.String> ViewModelCommute, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies the pending flags and clears them in one locked step, so a change flagged while
        // this pass runs sets fresh bits and is handled by a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, false or 0; a value that is not recomputed in this pass keeps that
        // default but is also never written, since each view write tests the same mask as the
        // block that computes its value.
        androidx.databinding.ObservableField<java.lang.String> viewModelCommuteValue = null;
        java.lang.String viewModelCommuteValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPersonalValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.dorvivia.fynch.data.model.api.PeriodicKpi>> viewModelPeriodicKpiActivityLiveData = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCommute = null;
        java.lang.String viewModelCommuteGet = null;
        com.dorvivia.fynch.ui.dashboard.fragment.DashboardViewModel viewModel = mViewModel;
        java.lang.String viewModelBusinessGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPersonal = null;
        java.lang.String viewModelPersonalGet = null;
        boolean viewModelIsLoadingInvisManuallyToggledVar = false;
        java.lang.String viewModelPersonalValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBusiness = null;
        java.util.List<com.dorvivia.fynch.data.model.api.PeriodicKpi> viewModelPeriodicKpiLiveDataGetValue = null;
        java.lang.String viewModelBusinessValueGet = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.dorvivia.fynch.data.model.api.PeriodicKpi>> viewModelPeriodicKpiCo2LiveData = null;
        java.util.List<com.dorvivia.fynch.data.model.api.PeriodicKpi> viewModelPeriodicKpiCo2LiveDataGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFirstName = null;
        java.lang.String javaLangStringViewModelFirstNameGet = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.dorvivia.fynch.data.model.api.PeriodicKpi>> viewModelPeriodicKpiLiveData = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelProfileImage = null;
        java.lang.String viewModelProfileImageGet = null;
        java.lang.String userFirstNameViewResourcesGetStringViewModelFirstNameId = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBusinessValue = null;
        java.util.List<com.dorvivia.fynch.data.model.api.PeriodicKpi> viewModelPeriodicKpiActivityLiveDataGetValue = null;
        boolean javaLangStringViewModelFirstNameIsEmptyViewModelFirstName = false;
        int viewModelIsLoadingInvisManuallyToggledVarViewModelIsLoadingInvisManuallyToggledVarVisibilityVisibleInt8 = 0;
        int viewModelIsLoadingViewBINDINGVariableFalseViewVISIBLE = 0;

        // 0x3fff covers every bit from 0x1 to 0x2000; if none is set, nothing is read and nothing
        // is written.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each block tests its own bit plus 0x3000, so it runs when its observable changed,
            // when a new view model was set or after invalidateAll. Example:
            // onChangeViewModelCommuteValue sets 0x1, and 0x1 & 0x3001 is non-zero, so with no
            // other bit set only this block and the mboundView10 write run.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.commuteValue
                        viewModelCommuteValue = viewModel.getCommuteValue();
                    }
                    // Registers a listener on the current observable in slot 0 and drops the one
                    // registered there before; with a null view model, null is passed and the slot
                    // is left without a listener.
                    updateRegistration(0, viewModelCommuteValue);


                    // A null observable or null content leaves the text null, and setText then
                    // shows an empty view.
                    if (viewModelCommuteValue != null) {
                        // read viewModel.commuteValue.get()
                        viewModelCommuteValueGet = viewModelCommuteValue.get();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.business
                        viewModelBusiness = viewModel.getBusiness();
                    }
                    updateRegistration(1, viewModelBusiness);


                    if (viewModelBusiness != null) {
                        // read viewModel.business.get()
                        viewModelBusinessGet = viewModelBusiness.get();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.personal
                        viewModelPersonal = viewModel.getPersonal();
                    }
                    updateRegistration(2, viewModelPersonal);


                    if (viewModelPersonal != null) {
                        // read viewModel.personal.get()
                        viewModelPersonalGet = viewModelPersonal.get();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileImage
                        viewModelProfileImage = viewModel.getProfileImage();
                    }
                    updateRegistration(3, viewModelProfileImage);


                    if (viewModelProfileImage != null) {
                        // read viewModel.profileImage.get()
                        viewModelProfileImageGet = viewModelProfileImage.get();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.periodicKpiLiveData
                        viewModelPeriodicKpiLiveData = viewModel.getPeriodicKpiLiveData();
                    }
                    // LiveData slots go through updateLiveDataRegistration, the LiveData
                    // counterpart of updateRegistration, with the same replace-or-clear behaviour
                    // per slot.
                    updateLiveDataRegistration(4, viewModelPeriodicKpiLiveData);


                    // getValue can be null, for example before any value is posted, and that null
                    // is passed on unchanged to addPeriodicKpisItems.
                    if (viewModelPeriodicKpiLiveData != null) {
                        // read viewModel.periodicKpiLiveData.getValue()
                        viewModelPeriodicKpiLiveDataGetValue = viewModelPeriodicKpiLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.periodicKpiCo2LiveData
                        viewModelPeriodicKpiCo2LiveData = viewModel.getPeriodicKpiCo2LiveData();
                    }
                    updateLiveDataRegistration(5, viewModelPeriodicKpiCo2LiveData);


                    if (viewModelPeriodicKpiCo2LiveData != null) {
                        // read viewModel.periodicKpiCo2LiveData.getValue()
                        viewModelPeriodicKpiCo2LiveDataGetValue = viewModelPeriodicKpiCo2LiveData.getValue();
                    }
            }
            // Example: isLoading true gives addressLookingUp VISIBLE and mboundView1 INVISIBLE;
            // false gives GONE and VISIBLE, so the progress bar takes no space when idle while the
            // container keeps its space during loading.
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.getIsLoading();
                    }
                    updateRegistration(6, viewModelIsLoading);


                    // A null view model or null observable keeps the flag false, which is treated
                    // as not loading.
                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingInvisManuallyToggledVar = viewModelIsLoading.get();
                    }
                if((dirtyFlags & 0x3040L) != 0) {
                    if(viewModelIsLoadingInvisManuallyToggledVar) {
                            dirtyFlags |= 0xa0000L;
                    }
                    else {
                            dirtyFlags |= 0x50000L;
                    }
                }


                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingInvisManuallyToggledVarViewModelIsLoadingInvisManuallyToggledVarVisibilityVisibleInt8 = ((viewModelIsLoadingInvisManuallyToggledVar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isLoading.get() ? View.INVISIBLE : View.VISIBLE
                    viewModelIsLoadingViewBINDINGVariableFalseViewVISIBLE = ((viewModelIsLoadingInvisManuallyToggledVar) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    // Slot 7 feeds mboundView8 and slot 1 feeds mboundView9, so the two business
                    // texts update independently.
                    if (viewModel != null) {
                        // read viewModel.businessValue
                        viewModelBusinessValue = viewModel.getBusinessValue();
                    }
                    updateRegistration(7, viewModelBusinessValue);


                    if (viewModelBusinessValue != null) {
                        // read viewModel.businessValue.get()
                        viewModelBusinessValueGet = viewModelBusinessValue.get();
                    }
            }
            // Slot 8 supplies the list for periodicActivityKpi, separate from the slot 4 and slot
            // 5 lists.
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.periodicKpiActivityLiveData
                        viewModelPeriodicKpiActivityLiveData = viewModel.getPeriodicKpiActivityLiveData();
                    }
                    updateLiveDataRegistration(8, viewModelPeriodicKpiActivityLiveData);


                    if (viewModelPeriodicKpiActivityLiveData != null) {
                        // read viewModel.periodicKpiActivityLiveData.getValue()
                        viewModelPeriodicKpiActivityLiveDataGetValue = viewModelPeriodicKpiActivityLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstName
                        viewModelFirstName = viewModel.getFirstName();
                    }
                    updateRegistration(9, viewModelFirstName);


                    if (viewModelFirstName != null) {
                        // read viewModel.firstName.get()
                        javaLangStringViewModelFirstNameGet = viewModelFirstName.get();
                    }


                    // isEmpty is only read for a non-null name. Example: a non-empty name picks
                    // hello_with_name, and "" picks hello_without_name; a null observable or null
                    // value leaves the flag false and also picks hello_with_name, while
                    // userFirstName receives the raw value.
                    if (javaLangStringViewModelFirstNameGet != null) {
                        // read viewModel.firstName.get().isEmpty()
                        javaLangStringViewModelFirstNameIsEmptyViewModelFirstName = javaLangStringViewModelFirstNameGet.isEmpty();
                    }
                if((dirtyFlags & 0x3200L) != 0) {
                    if(javaLangStringViewModelFirstNameIsEmptyViewModelFirstName) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.firstName.get().isEmpty() ? @string/hello_without_name : @string/hello_with_name
                    userFirstNameViewResourcesGetStringViewModelFirstNameId = ((javaLangStringViewModelFirstNameIsEmptyViewModelFirstName) ? (this.helloTxt.getResources().getString(R.string.hello_without_name)) : (this.helloTxt.getResources().getString(R.string.hello_with_name)));
            }
            // Slots 10 and 2 feed mboundView12 and mboundView13, mirroring the business and
            // commute pairs.
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.personalValue
                        viewModelPersonalValue = viewModel.getPersonalValue();
                    }
                    updateRegistration(10, viewModelPersonalValue);


                    if (viewModelPersonalValue != null) {
                        // read viewModel.personalValue.get()
                        viewModelPersonalValueGet = viewModelPersonalValue.get();
                    }
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.commute
                        viewModelCommute = viewModel.getCommute();
                    }
                    updateRegistration(11, viewModelCommute);


                    if (viewModelCommute != null) {
                        // read viewModel.commute.get()
                        viewModelCommuteGet = viewModelCommute.get();
                    }
            }
        }
        // Writes start only after every flagged value has been computed; each one repeats its read
        // block's mask, so views whose inputs did not change are not touched.
        if ((dirtyFlags & 0x3040L) != 0) {

            // Both visibilities come from the same flag, so the progress bar and the container
            // always switch together.
            this.addressLookingUp.setVisibility(viewModelIsLoadingInvisManuallyToggledVarViewModelIsLoadingInvisManuallyToggledVarVisibilityVisibleInt8);
            this.mboundView1.setVisibility(viewModelIsLoadingViewBINDINGVariableFalseViewVISIBLE);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            // helloTxt gets the resource string chosen above and userFirstName the raw firstName;
            // both depend only on slot 9 and so share one check.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helloTxt, userFirstNameViewResourcesGetStringViewModelFirstNameId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userFirstName, javaLangStringViewModelFirstNameGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelCommuteValueGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelCommuteGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelPersonalValueGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelPersonalGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelBusinessValueGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelBusinessGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            // Each KPI list goes with its own RecyclerView to BindingUtils.addPeriodicKpisItems;
            // the list is null when the view model or LiveData is missing or has no value yet.
            com.dorvivia.fynch.utils.BindingUtils.addPeriodicKpisItems(this.periodicActivityKpi, viewModelPeriodicKpiActivityLiveDataGetValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            com.dorvivia.fynch.utils.BindingUtils.addPeriodicKpisItems(this.periodicCo2Kpi, viewModelPeriodicKpiCo2LiveDataGetValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            com.dorvivia.fynch.utils.BindingUtils.addPeriodicKpisItems(this.periodicKpi, viewModelPeriodicKpiLiveDataGetValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            // The profileImage text is handed to BindingUtils.loadImage with the circular image
            // view; it is null when the view model or the observable is absent.
            com.dorvivia.fynch.utils.BindingUtils.loadImage(this.userProfileImage, viewModelProfileImageGet);
        }
    }
}
