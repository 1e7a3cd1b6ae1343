/*
 * Binds four observable fields of TripItemModalitiesViewModel to the image, name and collapse
 * views of item_trip_modality. Pending work is tracked as bits in mDirtyFlags. setViewModel,
 * invalidateAll and the observable callbacks set bits, and executeBindings takes a snapshot of the
 * bits, clears them, and refreshes only the views whose bits were set. The flag mapping at the end
 * of the class names each bit. Every read or write of mDirtyFlags happens under the instance lock,
 * so a change raised while a snapshot is being taken is not lost.
 */
package com.dorvivia.fynch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.fynch.R;

public class ItemTripModalityBindingImpl extends ItemTripModalityBinding  {

    /**
     * null because the layout declares no included sub-layouts that need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only R.id.layout is found by id, and it goes to slot 4. mapBindings fills slots 0 to 3
        // from the views that carry binding expressions: 0 is the root, 1 the modality image, 2
        // the name text and 3 the collapse icon.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTripModalityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, three bound views and the ConstraintLayout found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTripModalityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order: slot 3 is collapseImg, 4
        // is layout2, 1 is modailtyImg and 2 is modalityName.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.collapseImg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.modailtyImg.setTag(null);
        this.modalityName.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules a first full pass. If no model has been set by then, that pass runs with a
        // null viewModel and writes default values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 5 (0x20) is included in each of the masks 0x31, 0x32 and 0x3c, so this one
                // bit makes executeBindings re-evaluate every expression.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings; it does not run it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means at least one view still has to be refreshed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id this binding uses for its view model, the same id it passes to
        // notifyPropertyChanged. For any other id it returns false, telling the caller the
        // variable was not taken.
        if (17 == variableId) {
            // A value of any other type passed under id 17 fails this cast with a
            // ClassCastException.
            setViewModel((com.dorvivia.fynch.ui.trip.TripItemModalitiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorvivia.fynch.ui.trip.TripItemModalitiesViewModel ViewModel) {
        // Flag 0x10 is included in all three masks. Replacing the model therefore re-reads every
        // field and moves each listener onto the new model's fields.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that its view model changed.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. A true result
        // tells the base class the binding is dirty, and the base class then requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelModalityImageType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsExpandable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelModalityName((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelModalityNameString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelModalityImageType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelModalityImageType, int fieldId) {
        // ObservableField.set notifies with field id 0, so only that id marks the binding dirty.
        // Flag 0x1 falls only within the 0x31 mask, so only the modality image is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsExpandable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsExpandable, int fieldId) {
        // Flag 0x2 falls only within the 0x32 mask, so a change here refreshes only the collapse
        // icon's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModalityName(androidx.databinding.ObservableField<java.lang.Integer> ViewModelModalityName, int fieldId) {
        // Flag 0x4 shares the 0x3c mask with 0x8, so the name text is recomputed from both name
        // fields together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModalityNameString(androidx.databinding.ObservableField<java.lang.String> ViewModelModalityNameString, int fieldId) {
        // Flag 0x8 leads to the same 0x3c recomputation as flag 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies the bits and resets them in one locked step. A change that arrives afterwards
        // sets new bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These start at null, 0 or false, so a missing model or missing field leads to defaults
        // instead of an exception.
        java.lang.Integer viewModelModalityImageTypeGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelModalityImageType = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelModalityImageType = 0;
        int viewModelIsExpandableAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsExpandableViewVISIBLEViewGONE = 0;
        java.lang.Integer viewModelModalityNameGet = null;
        // Reads the field once, so the whole pass uses a single model even if setViewModel runs
        // during it.
        com.dorvivia.fynch.ui.trip.TripItemModalitiesViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsExpandable = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelModalityName = 0;
        java.lang.Boolean viewModelIsExpandableGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsExpandableGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelModalityNameString = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelModalityName = null;
        java.lang.String viewModelModalityNameStringGet = null;

        // 0x3f covers flags 0 to 5, which are all the flags that need values read from the model.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 matches a change to the image type, a new model, or a full invalidation.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.modalityImageType
                        viewModelModalityImageType = viewModel.getModalityImageType();
                    }
                    // Moves the slot 0 listener to the current field, or removes it when the field
                    // is null, so that later set calls on the field reach onFieldChange.
                    updateRegistration(0, viewModelModalityImageType);


                    // A null Integer from get is turned into 0 by safeUnbox. For example, an unset
                    // image type results in setModality(img, 0).
                    if (viewModelModalityImageType != null) {
                        // read viewModel.modalityImageType.get()
                        viewModelModalityImageTypeGet = viewModelModalityImageType.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.modalityImageType.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelModalityImageType = androidx.databinding.ViewDataBinding.safeUnbox(viewModelModalityImageTypeGet);
            }
            // A null model, null field or null value unboxes to false and gives View.GONE; a value
            // of true gives View.VISIBLE.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isExpandable
                        viewModelIsExpandable = viewModel.getIsExpandable();
                    }
                    // Listens on the isExpandable field as slot 1.
                    updateRegistration(1, viewModelIsExpandable);


                    if (viewModelIsExpandable != null) {
                        // read viewModel.isExpandable.get()
                        viewModelIsExpandableGet = viewModelIsExpandable.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isExpandable.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsExpandableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsExpandableGet);
                if((dirtyFlags & 0x32L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsExpandableGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isExpandable.get()) ? View.VISIBLE : View.GONE
                    viewModelIsExpandableAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsExpandableViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsExpandableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x3cL) != 0) {

                    // modalityName is read through a getter, while modalityNameString is read
                    // directly as a field. Both name fields are tracked by the one mask 0x3c
                    // because the text is built from both of them.
                    if (viewModel != null) {
                        // read viewModel.modalityName
                        viewModelModalityName = viewModel.getModalityName();
                        // read viewModel.modalityNameString
                        viewModelModalityNameString = viewModel.modalityNameString;
                    }
                    // Slots 2 and 3 listen on the two name fields, whose callbacks set flags 0x4
                    // and 0x8.
                    updateRegistration(2, viewModelModalityName);
                    updateRegistration(3, viewModelModalityNameString);


                    // A null name value later unboxes to 0.
                    if (viewModelModalityName != null) {
                        // read viewModel.modalityName.get()
                        viewModelModalityNameGet = viewModelModalityName.get();
                    }
                    // The string value stays null when the field or the model is absent, and it is
                    // passed on as null.
                    if (viewModelModalityNameString != null) {
                        // read viewModel.modalityNameString.get()
                        viewModelModalityNameStringGet = viewModelModalityNameString.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.modalityName.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelModalityName = androidx.databinding.ViewDataBinding.safeUnbox(viewModelModalityNameGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // Runs only when the 0x32 mask matched, so other changes do not touch the icon's
            // visibility.
            this.collapseImg.setVisibility(viewModelIsExpandableAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsExpandableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Receives the unboxed image type, which is 0 when there is no value.
            com.dorvivia.fynch.utils.BindingUtils.setModality(this.modailtyImg, androidxDatabindingViewDataBindingSafeUnboxViewModelModalityImageType);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            // Receives the unboxed name value, 0 when absent, together with the name string, which
            // may be null.
            com.dorvivia.fynch.utils.BindingUtils.modalityName(this.modalityName, androidxDatabindingViewDataBindingSafeUnboxViewModelModalityName, viewModelModalityNameStringGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.modalityImageType
        flag 1 (0x2L): viewModel.isExpandable
        flag 2 (0x4L): viewModel.modalityName
        flag 3 (0x8L): viewModel.modalityNameString
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isExpandable ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isExpandable ? View.VISIBLE : View.GONE
    flag mapping end*/
}
