/*
 * Renders one periodic KPI item: an icon loaded from the view model's iconUrl, the numeric value
 * as text and its unit of measurement, with a click on the whole item forwarded to the view model.
 * setViewModel and changes to the three observed ObservableFields each set a bit in mDirtyFlags
 * and request a rebind. executeBindings then takes the bits, re-reads only the affected fields,
 * re-registers for their changes and updates just the matching views. Clicks go through mCallback0
 * to _internalCallbackOnClick, which reads the view model at click time.
 */
package com.dorvivia.fynch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvivia.fynch.generated.callback.OnClickListener;
import com.dorvivia.fynch.ui.dashboard.fragment.PeriodicKpisItemViewModel;
import com.dorvivia.fynch.utils.BindingUtils;

public class ItemPeriodicKpisBindingImpl extends ItemPeriodicKpisBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id: mapBindings finds the four bound views through their binding tags
        // and puts them in slots 0 to 3.
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private final View.OnClickListener mCallback0;

    private long mDirtyFlags = -1L;
    public ItemPeriodicKpisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPeriodicKpisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots: 0 for iconUrl, 1 for unitOfMeasurement and 2 for value,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Created once and set on the root only during a full invalidate, so the listener survives
        // model changes.
        mCallback0 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 iconUrl, 0x2 unitOfMeasurement, 0x4 value, 0x8 viewModel, 0x10
                // full invalidate. 0x10 alone makes every block in executeBindings run, including
                // the listener setup.
                mDirtyFlags = 0x10L;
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
        // 17 is the variable id of viewModel
        if (17 == variableId) {
            setViewModel((PeriodicKpisItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PeriodicKpisItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Replacing the model dirties every view-model block, because each mask below includes
            // 0x8.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding's viewModel property before the rebind is scheduled.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIconUrl((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelUnitOfMeasurement((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelValue((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIconUrl(ObservableField<String> ViewModelIconUrl, int fieldId) {
        // ObservableField reports a change to its held value with field id 0; other ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnitOfMeasurement(ObservableField<String> ViewModelUnitOfMeasurement, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue(ObservableField<Integer> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for the next rebind instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelValueGetString = null;
        PeriodicKpisItemViewModel viewModel = mViewModel;
        String viewModelIconUrlGet = null;
        String viewModelUnitOfMeasurementGet = null;
        Integer viewModelValueGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers an iconUrl change, a new viewModel or a full invalidate.
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel != null ? viewModel.iconUrl : null
                ObservableField<String> viewModelIconUrl = null;
                if (viewModel != null) {
                    // read viewModel.iconUrl
                    viewModelIconUrl = viewModel.iconUrl;
                }
                // Moves the listener on slot 0 to the current iconUrl field and drops the old one;
                // a null model leaves the slot unregistered.
                updateRegistration(0, viewModelIconUrl);
                if (viewModelIconUrl != null) {
                    // read viewModel.iconUrl.get()
                    viewModelIconUrlGet = viewModelIconUrl.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel != null ? viewModel.unitOfMeasurement : null
                ObservableField<String> viewModelUnitOfMeasurement = null;
                if (viewModel != null) {
                    // read viewModel.unitOfMeasurement
                    viewModelUnitOfMeasurement = viewModel.unitOfMeasurement;
                }
                updateRegistration(1, viewModelUnitOfMeasurement);
                if (viewModelUnitOfMeasurement != null) {
                    // read viewModel.unitOfMeasurement.get()
                    viewModelUnitOfMeasurementGet = viewModelUnitOfMeasurement.get();
                }
            }
            // Example: after value.set(42) only 0x4 is set. 0x4 & 0x19 and 0x4 & 0x1a are both 0,
            // so only this block and the mboundView2 update run, writing "42".
            if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel != null ? viewModel.value : null
                ObservableField<Integer> viewModelValue = null;
                if (viewModel != null) {
                    // read viewModel.value
                    viewModelValue = viewModel.value;
                }
                updateRegistration(2, viewModelValue);
                if (viewModelValue != null) {
                    // read viewModel.value.get()
                    viewModelValueGet = viewModelValue.get();
                }


                // A null value or model gives null text rather than the string "null".
                if (viewModelValueGet != null) {
                    viewModelValueGetString = viewModelValueGet.toString();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs with a null url when the model or its iconUrl is null; what is shown then is up
            // to BindingUtils.loadKpisImage.
            BindingUtils.loadKpisImage(this.mboundView1, viewModelIconUrlGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelValueGetString);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelUnitOfMeasurementGet);
        }
    }

    /**
     * sourceId and the view are not consulted. The model is read at click time, so a model set
     * after binding receives the click, and a null model makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        PeriodicKpisItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onItemClick();
        }
    }
}
