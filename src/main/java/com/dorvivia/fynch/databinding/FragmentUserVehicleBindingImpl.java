/*
 * Concrete binding for the vehicle layout. It maps the root and thirteen id-bearing views into a
 * bindings array and passes them to the parent constructor in the parent's parameter order. It
 * also keeps a dirty bitmask that is read and written only under the instance lock. No view here
 * reads the model, so executeBindings does nothing but clear that mask, and setViewModel only
 * stores the reference.
 */
package com.dorvivia.fynch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.fynch.R;

public class FragmentUserVehicleBindingImpl extends FragmentUserVehicleBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root,
        // which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_button_upsert_vehicle, 1);
        sViewsWithIds.put(R.id.textView_title, 2);
        sViewsWithIds.put(R.id.textView_license_plate, 3);
        sViewsWithIds.put(R.id.vehicle_input_license_plate, 4);
        sViewsWithIds.put(R.id.textView_name, 5);
        sViewsWithIds.put(R.id.vehicle_input_name, 6);
        sViewsWithIds.put(R.id.textView_modality, 7);
        sViewsWithIds.put(R.id.vehicle_input_modality, 8);
        sViewsWithIds.put(R.id.vehicle_input_co2, 9);
        sViewsWithIds.put(R.id.co2_info, 10);
        sViewsWithIds.put(R.id.button_update, 11);
        sViewsWithIds.put(R.id.button_add_vehicle, 12);
        sViewsWithIds.put(R.id.recycler_view_modality, 13);
    }

    public FragmentUserVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at index 0 and the thirteen id mappings at indexes 1 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentUserVehicleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order rather than index order, for example
        // buttonAddVehicle takes slot 12 before buttonUpdate takes slot 11, matching the ids
        // registered in sViewsWithIds.
        super(bindingComponent, root
            , (com.dorvivia.fynch.customViews.CustomBackButton) bindings[1]
            , (com.dorvivia.fynch.customViews.CustomButtonLarge) bindings[12]
            , (com.dorvivia.fynch.customViews.CustomButtonLarge) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.dorvivia.fynch.customViews.CustomInputField) bindings[9]
            , (com.dorvivia.fynch.customViews.CustomInputField) bindings[4]
            , (com.dorvivia.fynch.customViews.CustomInputField) bindings[8]
            , (com.dorvivia.fynch.customViews.CustomInputField) bindings[6]
            );
        // Clears the root's tag once it has been mapped; setRootTag then records this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding as pending right away, so hasPendingBindings reports true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read and clear done in
        // executeBindings.
        synchronized(this) {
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
        // Only variable id 17 is applied; any other id returns false so the caller knows the value
        // was not taken.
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
        // Stores the model without setting a dirty bit or requesting a rebind, since
        // executeBindings copies nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable-field slots, no field change can be routed here, so every call
        // reports that nothing changed.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is copied into views; clearing the mask is what makes hasPendingBindings
            // return false afterward.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
