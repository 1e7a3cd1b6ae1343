/*
 * Implements the access screen binding. It wires four clickable views to the permission view model
 * and passes the model's motion flag to BindingUtils.showMotionPermission for the motion layout.
 * The constructor maps the inflated views into a 14-slot array, hands them to the superclass,
 * creates the click callbacks and then marks everything dirty. Setting the view model, or a change
 * in its motion flag, sets a bit in mDirtyFlags and requests a rebind. executeBindings consumes
 * the bits under a lock and updates only what they cover. Clicks come back through
 * _internalCallbackOnClick, keyed by source id.
 */
package com.dorvivia.fynch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvivia.fynch.R;

/**
 * Acts as the listener for its own click callbacks, so every callback ends up in
 * _internalCallbackOnClick with its source id.
 */
public class FragmentAccessBindingImpl extends FragmentAccessBinding implements com.dorvivia.fynch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression are found by id and stored at array slots
        // 6 to 13. Slots 0 to 5 are filled from the tagged views that carry bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.location_access_layout, 6);
        sViewsWithIds.put(R.id.gpsIcon, 7);
        sViewsWithIds.put(R.id.gpsSwitchLayout, 8);
        sViewsWithIds.put(R.id.motionIcon, 9);
        sViewsWithIds.put(R.id.motionSwitchLayout, 10);
        sViewsWithIds.put(R.id.notifyIcon, 11);
        sViewsWithIds.put(R.id.notifySwitchLayout, 12);
        sViewsWithIds.put(R.id.info, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentAccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: one slot per view this binding keeps, at indexes 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array index must line up with the matching superclass parameter; for example, index
        // 7 is gpsIcon and index 1 is gpsSwitch. A mismatch would throw ClassCastException or bind
        // the wrong view.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Switch) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Switch) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.Switch) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            );
        // Clears the tags used during mapping from the six views at slots 0 to 5, so they do not
        // linger on the views.
        this.gpsSwitch.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.motionAccessLayout.setTag(null);
        this.motionSwitch.setTag(null);
        this.next.setTag(null);
        this.notifySwitch.setTag(null);
        // Records this binding on the root view, so a later lookup of the root's binding finds
        // this instance.
        setRootTag(root);
        // listeners
        mCallback6 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings attaches the listeners and reads
        // the model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone still falls inside the 0x7 mask, so the
                // next pass reruns every block of executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings still has work to do; with no included
            // bindings, there is nothing else to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the only variable id this class accepts. Any other id returns false, so a caller
        // setting variables by id learns that this layout has no such variable.
        if (17 == variableId) {
            setViewModel((com.dorvivia.fynch.ui.permissionsetup.PermissionSetupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorvivia.fynch.ui.permissionsetup.PermissionSetupViewModel ViewModel) {
        // The old model's motion field is not unregistered here. The next executeBindings replaces
        // registration slot 0 with the new model's field, or clears it when the model is null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only tracked field, registered in executeBindings. Any other slot returns
        // false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMotionEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMotionEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsMotionEnabled, int fieldId) {
        // Field id 0 is what an ObservableField reports when set replaces its value, so that case
        // dirties bit 0x1. Returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the same lock means a change that arrives while bindings
            // run sets fresh bits and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsMotionEnabledGet = null;
        com.dorvivia.fynch.ui.permissionsetup.PermissionSetupViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsMotionEnabled = null;

        // Runs when the model, its flag or a full invalidation is pending. Example: if only the
        // flag changed, dirtyFlags is 0x1, so this block and the last one run, while the listener
        // block, which needs 0x4, is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isMotionEnabled
                    viewModelIsMotionEnabled = viewModel.isMotionEnabled;
                }
                // Called even when the field is null, which drops the listener on any previously
                // observed field. With a non-null field, later set calls come back through
                // onFieldChange slot 0.
                updateRegistration(0, viewModelIsMotionEnabled);


                if (viewModelIsMotionEnabled != null) {
                    // read viewModel.isMotionEnabled.get()
                    viewModelIsMotionEnabledGet = viewModelIsMotionEnabled.get();
                }
        }
        // Listeners are attached only on a full invalidation, because they read mViewModel at
        // click time and need no refresh when the model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.gpsSwitch.setOnClickListener(mCallback3);
            this.motionSwitch.setOnClickListener(mCallback4);
            this.next.setOnClickListener(mCallback6);
            this.notifySwitch.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Gets null when the model or its flag field is absent, or when the flag holds no
            // value.
            com.dorvivia.fynch.utils.BindingUtils.showMotionPermission(this.motionAccessLayout, viewModelIsMotionEnabledGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads mViewModel once into a local, so the null check and the call use the
        // same reference. A click that arrives before setViewModel does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dorvivia.fynch.ui.permissionsetup.PermissionSetupViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleGPS();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dorvivia.fynch.ui.permissionsetup.PermissionSetupViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleMotion();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.dorvivia.fynch.ui.permissionsetup.PermissionSetupViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleNotifications();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.dorvivia.fynch.ui.permissionsetup.PermissionSetupViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNext();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isMotionEnabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
