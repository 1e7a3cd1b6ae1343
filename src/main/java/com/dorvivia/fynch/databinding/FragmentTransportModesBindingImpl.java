/*
 * Binds the transport-modes layout: it maps ten view slots, gives eight of them to the parent's
 * fields and keeps the root and a back button privately. Back-button clicks go to
 * TransportModesViewModel.onBackClick. In mDirtyFlags, bit 0x1 marks a new view model and 0x2 a
 * full refresh, and only the full refresh does any view work, attaching the one click listener.
 * Setting a view model changes no view; the click handler reads the view model at the moment of
 * the click.
 */
package com.dorvivia.fynch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvivia.fynch.R;

public class FragmentTransportModesBindingImpl extends FragmentTransportModesBinding implements com.dorvivia.fynch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 9 are looked up by id. Slots 0 and 1, the root and the back button, are found
        // by their tags, giving the 10 slots passed to mapBindings.
        sViewsWithIds.put(R.id.rewardsTitle, 2);
        sViewsWithIds.put(R.id.add_vehicle_text, 3);
        sViewsWithIds.put(R.id.button_add_vehicles, 4);
        sViewsWithIds.put(R.id.explanation_of_prioritization, 5);
        sViewsWithIds.put(R.id.blank_list_text, 6);
        sViewsWithIds.put(R.id.userVehicles, 7);
        sViewsWithIds.put(R.id.swipe_delete_text, 8);
        sViewsWithIds.put(R.id.info, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.dorvivia.fynch.customViews.CustomBackButton mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    public FragmentTransportModesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentTransportModesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The positions follow the parent constructor's parameter order. For example, its first
        // parameter, addVehicleText, receives bindings[3], which the table fills from
        // R.id.add_vehicle_text.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The back button is kept here rather than in the parent, since only this class attaches
        // its listener.
        this.mboundView1 = (com.dorvivia.fynch.customViews.CustomBackButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 makes the first executeBindings attach the back-button listener.
                mDirtyFlags = 0x2L;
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
        // 17 is the viewModel variable id; any other id returns false and changes nothing.
        if (17 == variableId) {
            setViewModel((com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone starts a rebind whose executeBindings does nothing, since that method
            // tests only bit 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout registers no observed fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is final and never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {

            // setClickListener is CustomBackButton's own method, not View.setOnClickListener.
            this.mboundView1.setClickListener(mCallback34);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // If no view model is set when the button is clicked, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onBackClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
