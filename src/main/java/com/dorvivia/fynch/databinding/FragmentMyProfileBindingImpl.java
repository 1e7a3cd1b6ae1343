/*
 * Connects the my-profile screen's views to a MyProfileViewModel through bit flags in mDirtyFlags.
 * Each of the view model's nine observable fields, the view model itself and a full refresh own
 * one bit. Changes set bits under a lock and ask for a rebind. executeBindings then takes and
 * clears the bits, reads only what is marked, and pushes the values into views. Two inverse
 * listeners copy first and last name edits back into the view model. Eleven click listeners report
 * back through _internalCallbackOnClick, which forwards each click to a view model method while a
 * view model is set.
 */
package com.dorvivia.fynch.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.customViews.CustomButtonLarge;
import com.dorvivia.fynch.customViews.CustomInputField;
import com.dorvivia.fynch.ui.myprofile.MyProfileViewModel;

public class FragmentMyProfileBindingImpl extends FragmentMyProfileBinding implements com.dorvivia.fynch.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts exist, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to fixed slots 18–32 of the bindings array, so mapBindings can place
     * these views, which carry no binding expressions, where the constructor casts them. Slots
     * 0–17 hold the views that do carry expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.transparent_bar_view, 18);
        sViewsWithIds.put(R.id.noInternetLayout, 19);
        sViewsWithIds.put(R.id.noInternet, 20);
        sViewsWithIds.put(R.id.reload, 21);
        sViewsWithIds.put(R.id.banner, 22);
        sViewsWithIds.put(R.id.bannerClose, 23);
        sViewsWithIds.put(R.id.bannerText, 24);
        sViewsWithIds.put(R.id.buttonLayout, 25);
        sViewsWithIds.put(R.id.bannerButton, 26);
        sViewsWithIds.put(R.id.scrollView, 27);
        sViewsWithIds.put(R.id.editName, 28);
        sViewsWithIds.put(R.id.editNameTools, 29);
        sViewsWithIds.put(R.id.chatbot, 30);
        sViewsWithIds.put(R.id.autoTripDetectionLayout, 31);
        sViewsWithIds.put(R.id.sensing, 32);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Private handles on layout views at slots 0, 3, 7 and 9–17; the constructor clears their tags
     * and executeBindings sets click listeners, text or visibility on the ones it uses.
     */
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final LinearLayout mboundView14;
    @NonNull
    private final LinearLayout mboundView15;
    @NonNull
    private final LinearLayout mboundView16;
    @NonNull
    private final LinearLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final CustomButtonLarge mboundView7;
    @NonNull
    private final LinearLayout mboundView9;
    // Inverse Binding Event Handlers
    private InverseBindingListener firstnameInputeditTextTextAttrChanged = new InverseBindingListener() {
        // Runs when the first-name input reports a text change. It reads the current text through
        // CustomInputField.getEditTextText and stores it in viewModel.firstName. Listener and view
        // model meet only here and in executeBindings, which installs this listener on a full
        // refresh (bit 0x400).
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName.get()
            //         is viewModel.firstName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = CustomInputField.getEditTextText(firstnameInput);
            // viewModel.firstName
            androidx.databinding.ObservableField<java.lang.String> viewModelFirstName = null;
            // viewModel
            MyProfileViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.firstName != null
            boolean viewModelFirstNameJavaLangObjectNull = false;



            // With no view model set, or a null firstName field, the typed text is dropped and
            // nothing in the view model changes.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFirstName = viewModel.getFirstName();

                viewModelFirstNameJavaLangObjectNull = (viewModelFirstName) != (null);
                if (viewModelFirstNameJavaLangObjectNull) {




                    // Setting the observable notifies this binding, which reaches
                    // onChangeViewModelFirstName and sets bit 0x40. The next executeBindings then
                    // passes the stored value back to the input through setEditTextText.
                    viewModelFirstName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as the first-name listener, but for the last-name input and viewModel.lastName. A
     * change here ends up as dirty bit 0x10.
     */
    private InverseBindingListener lastnameInputeditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName.get()
            //         is viewModel.lastName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = CustomInputField.getEditTextText(lastnameInput);
            // viewModel.lastName
            androidx.databinding.ObservableField<java.lang.String> viewModelLastName = null;
            // viewModel
            MyProfileViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.lastName != null
            boolean viewModelLastNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLastName = viewModel.getLastName();

                viewModelLastNameJavaLangObjectNull = (viewModelLastName) != (null);
                if (viewModelLastNameJavaLangObjectNull) {




                    // Only reached when both the view model and its lastName field are non-null;
                    // otherwise the edit stays in the input only.
                    viewModelLastName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Nullable callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Each click listener field below is built once in the constructor with a fixed source id.
     * Each is attached in executeBindings only when bit 0x400 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    /**
     * The bindings array has 33 slots, indices 0 through 32, which covers the highest slot 32 in
     * sViewsWithIds.
     */
    public FragmentMyProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes the views named by the base class to its
     * constructor; a slot holding the wrong view type fails here with a ClassCastException.
     */
    private FragmentMyProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[8]
            , (com.dorvivia.fynch.customViews.CustomInputField) bindings[5]
            , (com.dorvivia.fynch.customViews.CustomInputField) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[27]
            , (android.widget.Switch) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.github.siyamed.shapeimageview.mask.PorterShapeImageView) bindings[1]
            );
        // Clears the tag on each view taken from the bindings array. These tags served only to
        // locate the views during mapBindings.
        this.email.setTag(null);
        this.firstnameInput.setTag(null);
        this.lastnameInput.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (CustomButtonLarge) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.name.setTag(null);
        this.nameEditPen.setTag(null);
        this.userimage.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for the root
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback39 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 5);
        // The number given to each listener is the sourceId that _internalCallbackOnClick switches
        // on. For example, mCallback39 carries 5 and goes on mboundView10, so a tap there reaches
        // case 5 and onCommuteDistanceClick.
        mCallback35 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 1);
        mCallback43 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 9);
        mCallback42 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 8);
        mCallback36 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 2);
        mCallback44 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 10);
        mCallback37 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 3);
        mCallback45 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 11);
        mCallback40 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 6);
        mCallback38 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 4);
        mCallback41 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 7);
        // The first rebind runs with only bit 0x400 set. Every mask in executeBindings includes
        // 0x400, so all values are read and all listeners attached.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x400 rather than OR-ing it in. That is enough because 0x400
     * alone selects every branch of executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag means a rebind is still owed. sIncludes is null, so there are no child
     * bindings to ask as well.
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
     * Only variable id 17 is accepted, and it is cast to MyProfileViewModel; any other id returns
     * false and leaves the binding unchanged. A non-matching object with id 17 throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((com.dorvivia.fynch.ui.myprofile.MyProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model, which may be null, and sets bit 0x200. Every mask in
     * executeBindings contains 0x200, so the next pass re-reads and re-registers all nine fields
     * from the new model. It does not set 0x400, so listeners are not reattached; they read
     * mViewModel when they fire.
     */
    @Override
    public void setViewModel(@Nullable com.dorvivia.fynch.ui.myprofile.MyProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Uses the same id 17 that setVariable accepts, so observers of this binding learn the
        // view model changed.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes. localFieldId is the id passed to
     * updateRegistration in executeBindings: 0 isName, 1 email, 2 expenseReportType, 3
     * viewCommuteDistance, 4 lastName, 5 userProfilePic, 6 firstName, 7 isEmail, 8 name. Unknown
     * ids return false, so no rebind is requested.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsName((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelExpenseReportType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelViewCommuteDistance((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelLastName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelUserProfilePic((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelFirstName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsEmail((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is what ObservableField.set reports for a whole-value change, so it marks bit 0x1
     * and returns true to request a rebind. Any other fieldId is ignored. The eight handlers below
     * follow the same rule with bits 0x2 through 0x100.
     */
    private boolean onChangeViewModelIsName(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpenseReportType(androidx.databinding.ObservableField<java.lang.String> ViewModelExpenseReportType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewCommuteDistance(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelViewCommuteDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastName(androidx.databinding.ObservableField<java.lang.String> ViewModelLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserProfilePic(androidx.databinding.ObservableField<java.lang.String> ViewModelUserProfilePic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstName(androidx.databinding.ObservableField<java.lang.String> ViewModelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmail(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases. First it reads the values whose bits are set from the
     * view model, re-registering each observable it touched. Then it writes into the views only
     * those values whose masks match. A null view model gives null fields, null texts and GONE
     * visibility.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside one lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewModelIsNameViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelViewCommuteDistance = null;
        java.lang.String ViewModelEmail = null;
        java.lang.String ViewModelExpenseReportTypeGet = null;
        com.dorvivia.fynch.ui.myprofile.MyProfileViewModel ViewModel = mViewModel;
        int ViewModelIsEmailViewVISIBLEViewGONE = 0;
        java.lang.String ViewModelLastName = null;
        java.lang.String ViewModelUserProfilePic = null;
        java.lang.String ViewModelFirstName = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelName = null;
        java.lang.String ViewModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelExpenseReportType = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEmail = null;

        // 0x7ff covers all eleven bits, 0x1 through 0x400. With no bit set, the whole read phase
        // is skipped.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Mask 0x601 is isName (0x1) plus view model (0x200) plus full refresh (0x400). For
            // example, a change to isName alone sets 0x1, and 0x1 & 0x601 is nonzero, so this
            // block runs.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.isName
                        ViewModelIsName = ViewModel.getIsName();
                    }
                    // Registers this binding on the isName field under local id 0, replacing any
                    // earlier field under that id. Passing null drops the old registration.
                    updateRegistration(0, ViewModelIsName);


                        // read safeUnbox(viewModel.isName.get())
                        boolean viewModelIsNameGetJavaLangObjectNull = safeUnbox(ViewModelIsName != null ? ViewModelIsName.get() : null);
                    if((dirtyFlags & 0x601L) != 0) {
                        if(viewModelIsNameGetJavaLangObjectNull) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                        // read safeUnbox(viewModel.isName.get()) ? View.VISIBLE : View.GONE
                        ViewModelIsNameViewVISIBLEViewGONE = ((viewModelIsNameGetJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Reads email when bit 0x2, 0x200 or 0x400 is set; a null view model or field leaves
            // ViewModelEmail null, so the text view gets null text.
            if ((dirtyFlags & 0x602L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelEmailField = null;

                    if (ViewModel != null) {
                        // read viewModel.email
                        viewModelEmailField = ViewModel.getEmail();
                    }
                    updateRegistration(1, viewModelEmailField);


                    if (viewModelEmailField != null) {
                        // read viewModel.email.get()
                        ViewModelEmail = viewModelEmailField.get();
                    }
            }

            if ((dirtyFlags & 0x604L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.expenseReportType
                        ViewModelExpenseReportType = ViewModel.getExpenseReportType();
                    }
                    updateRegistration(2, ViewModelExpenseReportType);


                    if (ViewModelExpenseReportType != null) {
                        // read viewModel.expenseReportType.get()
                        ViewModelExpenseReportTypeGet = ViewModelExpenseReportType.get();
                    }
            }

            // Registers viewCommuteDistance under local id 3. The ObservableField object itself,
            // not its value, is what later goes to BindingUtils.hvaProfileSettingsCommute.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.viewCommuteDistance
                        ViewModelViewCommuteDistance = ViewModel.getViewCommuteDistance();
                    }
                    updateRegistration(3, ViewModelViewCommuteDistance);


                    if (ViewModelViewCommuteDistance != null) {

                        // read viewModel.viewCommuteDistance.get()
                        java.lang.Boolean viewModelViewCommuteDistanceGet = ViewModelViewCommuteDistance.get();
                    }
            }

            if ((dirtyFlags & 0x610L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelLastNameField = null;

                    if (ViewModel != null) {
                        // read viewModel.lastName
                        viewModelLastNameField = ViewModel.getLastName();
                    }
                    updateRegistration(4, viewModelLastNameField);


                    if (viewModelLastNameField != null) {
                        // read viewModel.lastName.get()
                        ViewModelLastName = viewModelLastNameField.get();
                    }
            }

            if ((dirtyFlags & 0x620L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelUserProfilePicField = null;

                    if (ViewModel != null) {
                        // read viewModel.userProfilePic
                        viewModelUserProfilePicField = ViewModel.getUserProfilePic();
                    }
                    updateRegistration(5, viewModelUserProfilePicField);


                    if (viewModelUserProfilePicField != null) {
                        // read viewModel.userProfilePic.get()
                        ViewModelUserProfilePic = viewModelUserProfilePicField.get();
                    }
            }

            if ((dirtyFlags & 0x640L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelFirstNameField = null;

                    if (ViewModel != null) {
                        // read viewModel.firstName
                        viewModelFirstNameField = ViewModel.getFirstName();
                    }
                    updateRegistration(6, viewModelFirstNameField);


                    if (viewModelFirstNameField != null) {
                        // read viewModel.firstName.get()
                        ViewModelFirstName = viewModelFirstNameField.get();
                    }
            }

            // isEmail decides email visibility. A null field or null value unboxes to false and so
            // gives GONE. Example: isEmail holding Boolean.TRUE yields View.VISIBLE.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.isEmail
                        ViewModelIsEmail = ViewModel.getIsEmail();
                    }
                    updateRegistration(7, ViewModelIsEmail);


                        // read safeUnbox(viewModel.isEmail.get())
                        boolean viewModelIsEmailGetJavaLangObjectNull = safeUnbox(ViewModelIsEmail != null ? ViewModelIsEmail.get() : null);
                    if((dirtyFlags & 0x680L) != 0) {
                        if(viewModelIsEmailGetJavaLangObjectNull) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }

                        // read safeUnbox(viewModel.isEmail.get()) ? View.VISIBLE : View.GONE
                        ViewModelIsEmailViewVISIBLEViewGONE = ((viewModelIsEmailGetJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Reads name under mask 0x700, which is bit 0x100 with the view model and refresh
            // bits; its text goes to mboundView3.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.name
                        ViewModelName = ViewModel.getName();
                    }
                    updateRegistration(8, ViewModelName);


                    if (ViewModelName != null) {
                        // read viewModel.name.get()
                        ViewModelNameGet = ViewModelName.get();
                    }
            }
        }
        // Write phase: each block tests the same mask as its read block, so a view is touched only
        // when its source was re-read in this pass.
        if ((dirtyFlags & 0x602L) != 0) {

            TextViewBindingAdapter.setText(this.email, ViewModelEmail);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.email.setVisibility(ViewModelIsEmailViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            CustomInputField.setEditTextText(this.firstnameInput, ViewModelFirstName);
        }
        // Only a full refresh (bit 0x400) reaches here. That bit is set only by invalidateAll, so
        // listeners are installed on the first bind and again on later invalidateAll calls, not on
        // setViewModel.
        if ((dirtyFlags & 0x400L) != 0) {

            CustomInputField.setListener(this.firstnameInput, firstnameInputeditTextTextAttrChanged);
            CustomInputField.setListener(this.lastnameInput, lastnameInputeditTextTextAttrChanged);
            this.mboundView10.setOnClickListener(mCallback39);
            this.mboundView11.setOnClickListener(mCallback40);
            this.mboundView12.setOnClickListener(mCallback41);
            this.mboundView14.setOnClickListener(mCallback42);
            this.mboundView15.setOnClickListener(mCallback43);
            this.mboundView16.setOnClickListener(mCallback44);
            this.mboundView17.setOnClickListener(mCallback45);
            this.mboundView7.setOnClickListener(mCallback37);
            this.mboundView9.setOnClickListener(mCallback38);
            this.name.setOnClickListener(mCallback36);
            this.userimage.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            CustomInputField.setEditTextText(this.lastnameInput, ViewModelLastName);
        }
        // Receives the ObservableField object for viewCommuteDistance, which is null when there is
        // no view model.
        if ((dirtyFlags & 0x608L) != 0) {

            com.dorvivia.fynch.utils.BindingUtils.hvaProfileSettingsCommute(this.mboundView10, ViewModelViewCommuteDistance);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // The expense row gets the ObservableField object while its label text view gets the
            // field's current string. Both come from the same read at mask 0x604.
            com.dorvivia.fynch.utils.BindingUtils.hvaProfileSettingsExpense(this.mboundView12, ViewModelExpenseReportType);
            com.dorvivia.fynch.utils.BindingUtils.hvaProfileSettingsExpenseText(this.mboundView13, ViewModelExpenseReportTypeGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, ViewModelNameGet);
        }
        // The name text view and the edit-pen icon share one visibility value, so they always show
        // or hide together.
        if ((dirtyFlags & 0x601L) != 0) {

            this.mboundView3.setVisibility(ViewModelIsNameViewVISIBLEViewGONE);
            this.nameEditPen.setVisibility(ViewModelIsNameViewVISIBLEViewGONE);
        }
        // Passes the profile picture string, possibly null, to BindingUtils.loadprofileImageCustom
        // for the image view.
        if ((dirtyFlags & 0x620L) != 0) {

            com.dorvivia.fynch.utils.BindingUtils.loadprofileImageCustom(this.userimage, ViewModelUserProfilePic);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the number the constructor gave each listener. Ids 1 through 11 each call
        // one view model method, and any other id is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.dorvivia.fynch.ui.myprofile.MyProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read at click time, so a click made before a view model is set, or
                // after it is set to null, does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    // Reached from mCallback35 on userimage.
                    viewModel.openPhotoCaptureDialog();
                }
                break;
            }
            case 2: {
                // viewModel
                com.dorvivia.fynch.ui.myprofile.MyProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    // Reached from mCallback36 on the name view.
                    viewModel.openEditProfileActivity();
                }
                break;
            }
            case 3: {
                // viewModel
                com.dorvivia.fynch.ui.myprofile.MyProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    // Reached from mCallback37 on mboundView7.
                    viewModel.onNameSaveClick();
                }
                break;
            }
            case 4: {
                // viewModel
                com.dorvivia.fynch.ui.myprofile.MyProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    // Reached from mCallback38 on mboundView9.
                    viewModel.openPrivacyClick();
                }
                break;
            }
            case 5: {
                // viewModel
                com.dorvivia.fynch.ui.myprofile.MyProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.onCommuteDistanceClick();
                }
                break;
            }
            case 6: {
                // viewModel
                com.dorvivia.fynch.ui.myprofile.MyProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    // Reached from mCallback40 on mboundView11.
                    viewModel.onModesTransport();
                }
                break;
            }
            case 7: {
                // viewModel
                com.dorvivia.fynch.ui.myprofile.MyProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    // Reached from mCallback41 on mboundView12.
                    viewModel.onExpensesClick();
                }
                break;
            }
            case 8: {
                // viewModel
                com.dorvivia.fynch.ui.myprofile.MyProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    // Reached from mCallback42 on mboundView14.
                    viewModel.onExportTripClick();
                }
                break;
            }
            case 9: {
                // viewModel
                com.dorvivia.fynch.ui.myprofile.MyProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    // Reached from mCallback43 on mboundView15.
                    viewModel.onSupportClick();
                }
                break;
            }
            case 10: {
                // viewModel
                com.dorvivia.fynch.ui.myprofile.MyProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    // Reached from mCallback44 on mboundView16.
                    viewModel.onSettings();
                }
                break;
            }
            case 11: {
                // viewModel
                com.dorvivia.fynch.ui.myprofile.MyProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    // Reached from mCallback45 on mboundView17.
                    viewModel.onLogoutClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
