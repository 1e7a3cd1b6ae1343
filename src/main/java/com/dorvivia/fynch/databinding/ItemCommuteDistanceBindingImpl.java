/*
 * Concrete binding for a commute-distance list item. It copies five observable fields of its view
 * model into views and forwards clicks on the root to the model. Changes arrive through
 * setViewModel or onFieldChange, and each ORs a bit into mDirtyFlags under the instance lock.
 * executeBindings later snapshots and clears that mask and refreshes only the views whose masks it
 * touches. The flag mapping at the end of the class names each bit, and every mask tested in
 * executeBindings is a union of those bits.
 */
package com.dorvivia.fynch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCommuteDistanceBindingImpl extends ItemCommuteDistanceBinding implements com.dorvivia.fynch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root and the text view in slot 2 are held here, since the parent class has no fields for
     * them.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Click listener for the root, created once in the constructor with source id 1 and attached
     * only when the invalidateAll bit is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ItemCommuteDistanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are filled by mapBindings with no id map: the root at 0 and the three bound
        // children at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCommuteDistanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[3]
            );
        // Each bound view's tag is cleared once it has been mapped into the bindings array.
        this.departure.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.officedistance.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first executeBindings has a listener to attach.
        mCallback6 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidateAll bit and falls inside every mask in executeBindings, so
                // a full invalidate refreshes all texts and reattaches the click listener.
                mDirtyFlags = 0x40L;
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
        // Only variable id 17 is applied, the same id this class passes to notifyPropertyChanged;
        // any other id returns false.
        if (17 == variableId) {
            setViewModel((com.dorvivia.fynch.ui.commutedistance.ItemCommuteDistanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorvivia.fynch.ui.commutedistance.ItemCommuteDistanceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 lies in masks 0x6f, 0x70 and 0x64, so a new model refreshes the address
            // line, the title and the distance, but not the click listener, which reads mViewModel
            // at click time anyway.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        // Schedules a rebind rather than binding now; the views change on the next
        // executeBindings.
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 streetnumber,
        // 1 postal, 2 city, 3 streetname, 4 distance; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStreetnumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPostal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelStreetname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDistance((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStreetnumber(androidx.databinding.ObservableField<java.lang.String> ViewModelStreetnumber, int fieldId) {
        // Only a notification with field id 0 sets a bit; any other id returns false and leaves
        // the mask unchanged, and the same holds for the four handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is covered only by mask 0x6f, so a street number change rebuilds
                    // just the address line.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPostal(androidx.databinding.ObservableField<java.lang.String> ViewModelPostal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is likewise covered only by mask 0x6f, so only the address line is
                    // refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCity(androidx.databinding.ObservableField<java.lang.String> ViewModelCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is covered by masks 0x6f and 0x64, so a city change refreshes both
                    // the address line and the departure title.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStreetname(androidx.databinding.ObservableField<java.lang.String> ViewModelStreetname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDistance(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 is covered only by mask 0x70, so a distance change rewrites only
                    // the officedistance text.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a change that arrives while views are
            // being set leaves a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPostalGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStreetname = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPostal = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelDistance = null;
        java.lang.String viewModelStreetnameGet = null;
        java.lang.Integer viewModelDistanceGet = null;
        java.lang.String viewModelCityGet = null;
        com.dorvivia.fynch.ui.commutedistance.ItemCommuteDistanceViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelStreetnumber = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCity = null;
        java.lang.String viewModelStreetnumberGet = null;

        // 0x6f covers the four address fields, the model and invalidateAll; a city change (0x4)
        // enters this block, while a distance change (0x10) alone does not.
        if ((dirtyFlags & 0x6fL) != 0) {


            // With a null model the four fields stay null, so the updateRegistration calls below
            // drop listeners left from an earlier model and the address texts are bound as null.
            if (viewModel != null) {
                // read viewModel.streetnumber
                viewModelStreetnumber = viewModel.getStreetnumber();
                // read viewModel.postal
                viewModelPostal = viewModel.getPostal();
                // read viewModel.city
                viewModelCity = viewModel.getCity();
                // read viewModel.streetname
                viewModelStreetname = viewModel.getStreetname();
            }
            // Points slots 0 to 3 at the current fields so later changes reach onFieldChange under
            // the same slot numbers.
            updateRegistration(0, viewModelStreetnumber);
            updateRegistration(1, viewModelPostal);
            updateRegistration(2, viewModelCity);
            updateRegistration(3, viewModelStreetname);


            if (viewModelStreetnumber != null) {
                // read viewModel.streetnumber.get()
                viewModelStreetnumberGet = viewModelStreetnumber.get();
            }
            if (viewModelPostal != null) {
                // read viewModel.postal.get()
                viewModelPostalGet = viewModelPostal.get();
            }
            if (viewModelCity != null) {
                // read viewModel.city.get()
                viewModelCityGet = viewModelCity.get();
            }
            if (viewModelStreetname != null) {
                // read viewModel.streetname.get()
                viewModelStreetnameGet = viewModelStreetname.get();
            }
        }
        // 0x70 covers distance, the model and invalidateAll, so an address-only change skips the
        // distance read and the distance text.
        if ((dirtyFlags & 0x70L) != 0) {


            if (viewModel != null) {
                // read viewModel.distance
                viewModelDistance = viewModel.getDistance();
            }
            updateRegistration(4, viewModelDistance);


            if (viewModelDistance != null) {
                // read viewModel.distance.get()
                viewModelDistanceGet = viewModelDistance.get();
            }
        }
        // The title depends only on city, so it is refreshed only for the city, model or
        // full-invalidate bits, even though all four address strings may have been read above.
        if ((dirtyFlags & 0x64L) != 0) {

            com.dorvivia.fynch.utils.BindingUtils.OfficeTitle(this.departure, viewModelCityGet);
        }
        // The listener never changes, so only a full invalidate attaches it and later passes skip
        // this step.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView0.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x6fL) != 0) {

            com.dorvivia.fynch.utils.BindingUtils.OfficeLocation(this.mboundView2, viewModelCityGet, viewModelPostalGet, viewModelStreetnameGet, viewModelStreetnumberGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // safeUnbox turns a null distance into 0, so a missing value is shown as the text 0.
            this.officedistance.setText(java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModelDistanceGet)));
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mViewModel at click time, so a model assigned after binding still receives the
        // click, and a click with no model does nothing; sourceId is not checked because only one
        // listener exists.
        com.dorvivia.fynch.ui.commutedistance.ItemCommuteDistanceViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.streetnumber
        flag 1 (0x2L): viewModel.postal
        flag 2 (0x4L): viewModel.city
        flag 3 (0x8L): viewModel.streetname
        flag 4 (0x10L): viewModel.distance
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
