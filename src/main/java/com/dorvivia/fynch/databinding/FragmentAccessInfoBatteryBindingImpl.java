/*
 * Binds the battery-information screen to a PermissionSetupViewModel. The title and description
 * text views follow two ObservableField<String> values from the view model, and a click on the
 * next view calls the view model's onNext. setViewModel and onFieldChange only set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * lock and updates just the views whose bits are set. The click listener is attached only on a
 * full invalidation, such as the one the constructor runs.
 */
package com.dorvivia.fynch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.generated.callback.OnClickListener;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupViewModel;

import pl.droidsonroids.gif.GifImageView;

public class FragmentAccessInfoBatteryBindingImpl extends FragmentAccessInfoBatteryBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the view's slot in the seven-entry array built by mapBindings, so slots
        // 4 to 6 here must stay in step with the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent, 4);
        sViewsWithIds.put(R.id.batteryOptGif, 5);
        sViewsWithIds.put(R.id.cancel, 6);
    }
    @NonNull
    private final ScrollView rootScrollView;
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragmentAccessInfoBatteryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a seven-slot array with the root at slot 0, and
        // the private constructor takes its views from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAccessInfoBatteryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (GifImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[4]
            );
        // The bound views and the root have their tags reset to null once mapping is done, and the
        // root then receives the binding's own tag through setRootTag.
        this.infoDescription.setTag(null);
        this.infoTitle.setTag(null);
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.next.setTag(null);
        setRootTag(root);
        // Callback id 1 is the only one created, so _internalCallbackOnClick can ignore sourceId.
        mCallback1 = new OnClickListener(this, 1);
        // Sets flag 0x8 so the first executeBindings fills both texts and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone already selects every branch in
                // executeBindings, because masks 0xd and 0xe both contain it.
                mDirtyFlags = 0x8L;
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
        // 17 is the variable id this binding uses for viewModel, matching
        // notifyPropertyChanged(17) in setViewModel; any other id returns false and is ignored.
        if (17 == variableId) {
            setViewModel((PermissionSetupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PermissionSetupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks 0xd and 0xe, so a new view model re-reads title and
            // description and moves both observer registrations to its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for the title field and 1 for
        // the description field; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfoTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelInfoDescription((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInfoTitle(ObservableField<String> localFieldId, int fieldId) {
        // Only field id 0 counts as a change of the observed value; other ids return false and set
        // no bit.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelInfoDescription(ObservableField<String> localFieldId, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving while views are
            // being updated sets fresh bits and a later pass handles it instead of it being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelInfoTitle = null;
        PermissionSetupViewModel viewModel = mViewModel;
        String viewModelInfoDescription = null;
        ObservableField<String> viewModelInfoTitle1 = null;
        ObservableField<String> viewModelInfoDescription1 = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: a title change sets 0x1; 0x1 & 0xd is nonzero but 0x1 & 0xe is zero, so
            // only the title is re-read and set, and the description view keeps its text.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelInfoTitle1 = viewModel.getInfoTitle();
                }
                // Called even when the field is null, so slot 0 tracks the current view model's
                // title field rather than one from a previous model.
                updateRegistration(0, viewModelInfoTitle1);

                if (viewModelInfoTitle1 != null) {
                    viewModelInfoTitle = viewModelInfoTitle1.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelInfoDescription1 = viewModel.getInfoDescription();
                }
                updateRegistration(1, viewModelInfoDescription1);

                if (viewModelInfoDescription1 != null) {
                    viewModelInfoDescription = viewModelInfoDescription1.get();
                }
            }
        }
        // A null view model or null field leaves the string null, and that null is passed to
        // setText as is.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.infoDescription, viewModelInfoDescription);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.infoTitle, viewModelInfoTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Guarded by 0x8 alone, so the listener is set on the first pass and after
            // invalidateAll, not on each view-model or text change.
            this.next.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The view model is read once into a local; with none set, the click does nothing.
        PermissionSetupViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onNext();
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.infoTitle
        flag 1 (0x2L): viewModel.infoDescription
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
