/*
 * Binds the login layout's views to a LoginViewModel in both directions. View-model observables
 * drive visibility and input text, and edits in three CustomInputField views are written back into
 * the model's string fields. Change tracking runs through the mDirtyFlags bit set: onFieldChange
 * and setViewModel set bits under the object lock, and requestRebind schedules executeBindings.
 * executeBindings then takes and clears the bits, re-reads only the observables in dirty groups,
 * re-registers listeners on them with updateRegistration, and pushes the results into the views.
 * Click listeners built in the constructor carry numeric source ids that _internalCallbackOnClick
 * turns into view-model calls, and the constructor ends with invalidateAll so the first pass
 * attaches listeners and reads every value.
 */
package com.dorvivia.fynch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvivia.fynch.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.dorvivia.fynch.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included from other bindings, so mapBindings receives null here and there are
     * no nested bindings to manage.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings places each view that carries only an id, with no expression bound to it, at
        // the index given here in the 27-slot array the private constructor casts from. Indices 12
        // to 26 are assigned this way, so the array size passed in the public constructor must
        // stay above the highest index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.noInternetLayout, 12);
        sViewsWithIds.put(R.id.noInternet, 13);
        sViewsWithIds.put(R.id.reload, 14);
        sViewsWithIds.put(R.id.scrollView, 15);
        sViewsWithIds.put(R.id.mainLayout, 16);
        sViewsWithIds.put(R.id.logo, 17);
        sViewsWithIds.put(R.id.email_text_desc, 18);
        sViewsWithIds.put(R.id.passwordRequirement, 19);
        sViewsWithIds.put(R.id.checkBox, 20);
        sViewsWithIds.put(R.id.button_continue, 21);
        sViewsWithIds.put(R.id.left_view, 22);
        sViewsWithIds.put(R.id.right_view, 23);
        sViewsWithIds.put(R.id.sign_with_text_view, 24);
        sViewsWithIds.put(R.id.social_sign_in_container, 25);
        sViewsWithIds.put(R.id.back_button, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView0 and mboundView2 are bound views with no field in the parent class, so they are
     * kept here. mboundView2 is the container whose visibility follows
     * viewModel.viewPasswordRequirement.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    /**
     * mCallback54 to mCallback57 are created once in the constructor with source ids 1 to 4. They
     * are attached only during a full invalidate, and all of them funnel into
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener loginInputeditTextTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when loginInput reports a text change through the listener attached in
        // executeBindings, and copies the field's current text into viewModel.emailId. If the view
        // model or its emailId field is null, the edit is dropped and the model stays unchanged.
        @Override
        public void onChange() {
            // Inverse of viewModel.emailId
            java.lang.String callbackArg_0 = com.dorvivia.fynch.customViews.CustomInputField.getEditTextText(loginInput);
            // localize variables for thread safety
            // viewModel
            com.dorvivia.fynch.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel.emailId
            androidx.databinding.ObservableField<java.lang.String> viewModelEmailId = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.emailId != null
            boolean viewModelEmailIdJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {
                // viewModel.emailId
                viewModelEmailId = viewModel.getEmailId();

                viewModelEmailIdJavaLangObjectNull = (viewModelEmailId) != (null);
                if (viewModelEmailIdJavaLangObjectNull) {




                    // If the stored value changes, the observable notifies this binding through
                    // registration slot 7. That sets dirty bit 0x80 and schedules a rebind, which
                    // writes emailId back into loginInput.
                    viewModelEmailId.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back as the email listener, but from passwordConfirmInput into
     * viewModel.confirmPasswordLabel, with the same guards against a null model or a null field.
     */
    private androidx.databinding.InverseBindingListener passwordConfirmInputeditTextTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPasswordLabel
            java.lang.String callbackArg_0 = com.dorvivia.fynch.customViews.CustomInputField.getEditTextText(passwordConfirmInput);
            // localize variables for thread safety
            // viewModel.confirmPasswordLabel
            androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPasswordLabel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dorvivia.fynch.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel.confirmPasswordLabel != null
            boolean viewModelConfirmPasswordLabelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {
                // viewModel.confirmPasswordLabel
                viewModelConfirmPasswordLabel = viewModel.getConfirmPasswordLabel();

                viewModelConfirmPasswordLabelJavaLangObjectNull = (viewModelConfirmPasswordLabel) != (null);
                if (viewModelConfirmPasswordLabelJavaLangObjectNull) {




                    viewModelConfirmPasswordLabel.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes passwordInput's text into viewModel.passwordLabel. executeBindings reads that same
     * observable to set passwordInput's text, so both directions share one field.
     */
    private androidx.databinding.InverseBindingListener passwordInputeditTextTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordLabel
            java.lang.String callbackArg_0 = com.dorvivia.fynch.customViews.CustomInputField.getEditTextText(passwordInput);
            // localize variables for thread safety
            // viewModel.passwordLabel
            androidx.databinding.ObservableField<java.lang.String> viewModelPasswordLabel = null;
            // viewModel
            com.dorvivia.fynch.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passwordLabel != null
            boolean viewModelPasswordLabelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {
                // viewModel.passwordLabel
                viewModelPasswordLabel = viewModel.getPasswordLabel();

                viewModelPasswordLabelJavaLangObjectNull = (viewModelPasswordLabel) != (null);
                if (viewModelPasswordLabelJavaLangObjectNull) {




                    viewModelPasswordLabel.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the root's view tree once and collects the views into a 27-slot array by
     * index, using sViewsWithIds for the id-only ones. The private constructor then hands them to
     * the parent by position.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views by fixed position in its own parameter order, so each index here
        // must match the slot mapBindings filled. A wrong index would fail with a
        // ClassCastException or bind the wrong view.
        super(bindingComponent, root
            , (com.dorvivia.fynch.customViews.CustomBackButton) bindings[26]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[11]
            , (com.dorvivia.fynch.customViews.CustomButtonLarge) bindings[21]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[22]
            , (android.widget.LinearLayout) bindings[7]
            , (com.dorvivia.fynch.customViews.CustomInputField) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.dorvivia.fynch.customViews.CustomInputField) bindings[5]
            , (com.dorvivia.fynch.customViews.CustomInputField) bindings[3]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.CheckBox) bindings[6]
            , (android.view.View) bindings[23]
            , (android.widget.ScrollView) bindings[15]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            );
        // Clears the tag on each bound view once it has been located in the array.
        this.btnGoogleSignIn.setTag(null);
        this.btnMicrosoftSignIn.setTag(null);
        this.forgotPassword.setTag(null);
        this.linearLayout1.setTag(null);
        this.loginInput.setTag(null);
        // The root and the second bound container come from slots 0 and 2, for which the parent
        // class has no field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.passwordConfirmInput.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordToggle.setTag(null);
        this.rememberme.setTag(null);
        this.signWithLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback55 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 2);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1 is the
        // password toggle, 2 is forgot password, 3 is Google sign-in and 4 is Microsoft sign-in.
        mCallback56 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 3);
        mCallback57 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 4);
        mCallback54 = new com.dorvivia.fynch.generated.callback.OnClickListener(this, 1);
        // Must run last. It sets bit 0x1000, which is part of every group mask, so the first
        // executeBindings attaches all listeners and evaluates every expression even before a view
        // model is set. With no model, every toggled view becomes GONE and each text is set from
        // null.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing them, because bit 0x1000 alone already selects every
     * block in executeBindings, so pending field bits add nothing once it is set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings; the dirty bit is already stored, so whichever pass runs next
        // will see it.
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set, including the 0x1000 from invalidateAll.
     * With no included layouts there are no child bindings to check.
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
     * Setter that binds a variable by its id. Only id 17, the same id setViewModel passes to
     * notifyPropertyChanged, is accepted; any other id returns false and leaves the binding
     * untouched. A value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((com.dorvivia.fynch.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model first, then sets bit 0x800. That bit is in each of the eleven group
     * masks, so the next pass re-reads every observable from the new model and moves the
     * registrations to its fields. Null is allowed: the observables then read as null, visibility
     * falls to GONE and texts to null.
     */
    @Override
    public void setViewModel(@Nullable com.dorvivia.fynch.ui.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that its view-model variable changed.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Called by the base class when a registered observable fires. localFieldId is the slot number
     * given to updateRegistration in executeBindings (0 to 10), and each slot's handler sets bit 1
     * << slot. Returning true tells the base class to schedule a rebind; an unknown slot returns
     * false and nothing is scheduled.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewGoogleSignIn((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelViewForgotPassword((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelViewMicrosoftSignIn((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelViewPasswordRequirement((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelPasswordLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelViewTermsOfUse((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelViewConfirmPasswordInput((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelEmailId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelViewRememberMe((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelViewPasswordInput((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelConfirmPasswordLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the eleven handlers follows this pattern. Only fieldId 0 marks the field's bit and
     * returns true; any other property id returns false and is ignored.
     */
    private boolean onChangeViewModelViewGoogleSignIn(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelViewGoogleSignIn, int fieldId) {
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
    private boolean onChangeViewModelViewForgotPassword(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelViewForgotPassword, int fieldId) {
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
    private boolean onChangeViewModelViewMicrosoftSignIn(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelViewMicrosoftSignIn, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelViewPasswordRequirement(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelViewPasswordRequirement, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPasswordLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswordLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelViewTermsOfUse(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelViewTermsOfUse, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelViewConfirmPasswordInput(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelViewConfirmPasswordInput, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEmailId(androidx.databinding.ObservableField<java.lang.String> ViewModelEmailId, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelViewRememberMe(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelViewRememberMe, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelViewPasswordInput(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelViewPasswordInput, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPasswordLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmPasswordLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on the rebind pass scheduled by requestRebind. It reads only the expressions whose
     * dirty bits are set, then updates only the views those expressions feed.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives while this
        // method runs therefore sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so a setViewModel call during this pass cannot mix values from two models.
        com.dorvivia.fynch.ui.login.LoginViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelViewGoogleSignIn = null;
        boolean viewModelViewGoogleSignInGet = false;
        int viewModelViewGoogleSignInVisibility = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelViewForgotPassword = null;
        boolean viewModelViewForgotPasswordGet = false;
        int viewModelViewForgotPasswordVisibility = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelViewMicrosoftSignIn = null;
        boolean viewModelViewMicrosoftSignInGet = false;
        int viewModelViewMicrosoftSignInVisibility = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelViewPasswordRequirement = null;
        boolean viewModelViewPasswordRequirementGet = false;
        int viewModelViewPasswordRequirementVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelPasswordLabel = null;
        java.lang.String viewModelPasswordLabelGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelViewTermsOfUse = null;
        boolean viewModelViewTermsOfUseGet = false;
        int viewModelViewTermsOfUseVisibility = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelViewConfirmPasswordInput = null;
        boolean viewModelViewConfirmPasswordInputGet = false;
        int viewModelViewConfirmPasswordInputVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmailId = null;
        java.lang.String viewModelEmailIdGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelViewRememberMe = null;
        boolean viewModelViewRememberMeGet = false;
        int viewModelViewRememberMeVisibility = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelViewPasswordInput = null;
        boolean viewModelViewPasswordInputGet = false;
        int viewModelViewPasswordInputVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPasswordLabel = null;
        java.lang.String viewModelConfirmPasswordLabelGet = null;

        // 0x1fff covers bits 0 to 12: the eleven field bits, the view-model bit 0x800 and the
        // full-invalidate bit 0x1000. If none of them is set, no value needs reading.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each group mask is one field bit plus 0x800 and 0x1000; for example 0x1801 = 0x1 |
            // 0x800 | 0x1000. The block runs when that observable fired, the model was replaced,
            // or everything was invalidated. If only viewRememberMe fired, dirtyFlags is 0x100,
            // which meets 0x1900 but no other mask, so only that block and rememberme's visibility
            // update run.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewGoogleSignIn
                        viewModelViewGoogleSignIn = viewModel.getViewGoogleSignIn();
                    }
                    // Registers slot 0 on the field just read, replacing any registration on an
                    // earlier object. With a null model it passes null and stops listening. This
                    // slot number is the localFieldId that onFieldChange later receives.
                    updateRegistration(0, viewModelViewGoogleSignIn);


                    // read viewModel.viewGoogleSignIn.get(), a missing value counts as false
                    viewModelViewGoogleSignInGet = safeUnbox(viewModelViewGoogleSignIn != null ? viewModelViewGoogleSignIn.get() : null);
                if((dirtyFlags & 0x1801L) != 0) {
                    if(viewModelViewGoogleSignInGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                // read viewModel.viewGoogleSignIn.get() ? View.VISIBLE : View.GONE
                viewModelViewGoogleSignInVisibility = ((viewModelViewGoogleSignInGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewForgotPassword
                        viewModelViewForgotPassword = viewModel.getViewForgotPassword();
                    }
                    updateRegistration(1, viewModelViewForgotPassword);


                    // read viewModel.viewForgotPassword.get(), a missing value counts as false
                    viewModelViewForgotPasswordGet = safeUnbox(viewModelViewForgotPassword != null ? viewModelViewForgotPassword.get() : null);
                if((dirtyFlags & 0x1802L) != 0) {
                    if(viewModelViewForgotPasswordGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // read viewModel.viewForgotPassword.get() ? View.VISIBLE : View.GONE
                viewModelViewForgotPasswordVisibility = ((viewModelViewForgotPasswordGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewMicrosoftSignIn
                        viewModelViewMicrosoftSignIn = viewModel.getViewMicrosoftSignIn();
                    }
                    updateRegistration(2, viewModelViewMicrosoftSignIn);


                    // read viewModel.viewMicrosoftSignIn.get(), a missing value counts as false
                    viewModelViewMicrosoftSignInGet = safeUnbox(viewModelViewMicrosoftSignIn != null ? viewModelViewMicrosoftSignIn.get() : null);
                if((dirtyFlags & 0x1804L) != 0) {
                    if(viewModelViewMicrosoftSignInGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }

                // read viewModel.viewMicrosoftSignIn.get() ? View.VISIBLE : View.GONE
                viewModelViewMicrosoftSignInVisibility = ((viewModelViewMicrosoftSignInGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewPasswordRequirement
                        viewModelViewPasswordRequirement = viewModel.getViewPasswordRequirement();
                    }
                    updateRegistration(3, viewModelViewPasswordRequirement);


                    // read viewModel.viewPasswordRequirement.get(), a missing value counts as false
                    viewModelViewPasswordRequirementGet = safeUnbox(viewModelViewPasswordRequirement != null ? viewModelViewPasswordRequirement.get() : null);
                if((dirtyFlags & 0x1808L) != 0) {
                    if(viewModelViewPasswordRequirementGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                // read viewModel.viewPasswordRequirement.get() ? View.VISIBLE : View.GONE
                viewModelViewPasswordRequirementVisibility = ((viewModelViewPasswordRequirementGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordLabel
                        viewModelPasswordLabel = viewModel.getPasswordLabel();
                    }
                    updateRegistration(4, viewModelPasswordLabel);


                    // String fields are read without unboxing, so a null field or a null value
                    // leaves the text null, and setEditTextText below receives null.
                    if (viewModelPasswordLabel != null) {
                        // read viewModel.passwordLabel.get()
                        viewModelPasswordLabelGet = viewModelPasswordLabel.get();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewTermsOfUse
                        viewModelViewTermsOfUse = viewModel.getViewTermsOfUse();
                    }
                    updateRegistration(5, viewModelViewTermsOfUse);


                    // read viewModel.viewTermsOfUse.get(), a missing value counts as false
                    viewModelViewTermsOfUseGet = safeUnbox(viewModelViewTermsOfUse != null ? viewModelViewTermsOfUse.get() : null);
                if((dirtyFlags & 0x1820L) != 0) {
                    if(viewModelViewTermsOfUseGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                // read viewModel.viewTermsOfUse.get() ? View.VISIBLE : View.GONE
                viewModelViewTermsOfUseVisibility = ((viewModelViewTermsOfUseGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewConfirmPasswordInput
                        viewModelViewConfirmPasswordInput = viewModel.getViewConfirmPasswordInput();
                    }
                    updateRegistration(6, viewModelViewConfirmPasswordInput);


                    // read viewModel.viewConfirmPasswordInput.get(), a missing value counts as false
                    viewModelViewConfirmPasswordInputGet = safeUnbox(viewModelViewConfirmPasswordInput != null ? viewModelViewConfirmPasswordInput.get() : null);
                if((dirtyFlags & 0x1840L) != 0) {
                    if(viewModelViewConfirmPasswordInputGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }

                // read viewModel.viewConfirmPasswordInput.get() ? View.VISIBLE : View.GONE
                viewModelViewConfirmPasswordInputVisibility = ((viewModelViewConfirmPasswordInputGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // emailId sets loginInput's text; the reverse direction goes through
            // loginInputeditTextTextAttrChanged.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailId
                        viewModelEmailId = viewModel.getEmailId();
                    }
                    updateRegistration(7, viewModelEmailId);


                    if (viewModelEmailId != null) {
                        // read viewModel.emailId.get()
                        viewModelEmailIdGet = viewModelEmailId.get();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewRememberMe
                        viewModelViewRememberMe = viewModel.getViewRememberMe();
                    }
                    updateRegistration(8, viewModelViewRememberMe);


                    // read viewModel.viewRememberMe.get(), a missing value counts as false
                    viewModelViewRememberMeGet = safeUnbox(viewModelViewRememberMe != null ? viewModelViewRememberMe.get() : null);
                if((dirtyFlags & 0x1900L) != 0) {
                    if(viewModelViewRememberMeGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // read viewModel.viewRememberMe.get() ? View.VISIBLE : View.GONE
                viewModelViewRememberMeVisibility = ((viewModelViewRememberMeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // viewPasswordInput controls passwordInput's visibility, while passwordLabel (bit
            // 0x10) supplies its text, so the two can change independently.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewPasswordInput
                        viewModelViewPasswordInput = viewModel.getViewPasswordInput();
                    }
                    updateRegistration(9, viewModelViewPasswordInput);


                    // read viewModel.viewPasswordInput.get(), a missing value counts as false
                    viewModelViewPasswordInputGet = safeUnbox(viewModelViewPasswordInput != null ? viewModelViewPasswordInput.get() : null);
                if((dirtyFlags & 0x1a00L) != 0) {
                    if(viewModelViewPasswordInputGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.viewPasswordInput.get() ? View.VISIBLE : View.GONE
                    viewModelViewPasswordInputVisibility = ((viewModelViewPasswordInputGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // confirmPasswordLabel supplies passwordConfirmInput's text, independent of bit 0x40
            // (viewConfirmPasswordInput), which shows or hides that input.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPasswordLabel
                        viewModelConfirmPasswordLabel = viewModel.getConfirmPasswordLabel();
                    }
                    updateRegistration(10, viewModelConfirmPasswordLabel);


                    if (viewModelConfirmPasswordLabel != null) {
                        // read viewModel.confirmPasswordLabel.get()
                        viewModelConfirmPasswordLabelGet = viewModelConfirmPasswordLabel.get();
                    }
            }
        }
        // Listeners are attached only on a full invalidate because the listener objects never
        // change. A view-model swap sets only 0x800 and keeps the existing listeners, which read
        // mViewModel at the moment they fire.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.btnGoogleSignIn.setOnClickListener(mCallback56);
            this.btnMicrosoftSignIn.setOnClickListener(mCallback57);
            this.forgotPassword.setOnClickListener(mCallback55);
            // These hook the text-change callbacks that copy each input's text back to the model.
            // They go through the static CustomInputField.setListener rather than a method on the
            // view.
            com.dorvivia.fynch.customViews.CustomInputField.setListener(this.loginInput, (androidx.databinding.InverseBindingListener)loginInputeditTextTextAttrChanged);
            com.dorvivia.fynch.customViews.CustomInputField.setListener(this.passwordConfirmInput, (androidx.databinding.InverseBindingListener)passwordConfirmInputeditTextTextAttrChanged);
            com.dorvivia.fynch.customViews.CustomInputField.setListener(this.passwordInput, (androidx.databinding.InverseBindingListener)passwordInputeditTextTextAttrChanged);
            this.passwordToggle.setOnClickListener(mCallback54);
        }
        // The Google flag drives two views: the Google button and signWithLayout share one
        // visibility value.
        if ((dirtyFlags & 0x1801L) != 0) {

            this.btnGoogleSignIn.setVisibility(viewModelViewGoogleSignInVisibility);
            this.signWithLayout.setVisibility(viewModelViewGoogleSignInVisibility);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            this.btnMicrosoftSignIn.setVisibility(viewModelViewMicrosoftSignInVisibility);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            this.forgotPassword.setVisibility(viewModelViewForgotPasswordVisibility);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            this.linearLayout1.setVisibility(viewModelViewTermsOfUseVisibility);
        }
        // Writes emailId's current value, possibly null, into loginInput.
        if ((dirtyFlags & 0x1880L) != 0) {

            com.dorvivia.fynch.customViews.CustomInputField.setEditTextText(this.loginInput, viewModelEmailIdGet);
        }
        // viewPasswordRequirement shows or hides mboundView2, not the passwordRequirement view,
        // which has no binding.
        if ((dirtyFlags & 0x1808L) != 0) {

            this.mboundView2.setVisibility(viewModelViewPasswordRequirementVisibility);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            this.passwordConfirmInput.setVisibility(viewModelViewConfirmPasswordInputVisibility);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            com.dorvivia.fynch.customViews.CustomInputField.setEditTextText(this.passwordConfirmInput, viewModelConfirmPasswordLabelGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.passwordInput.setVisibility(viewModelViewPasswordInputVisibility);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            com.dorvivia.fynch.customViews.CustomInputField.setEditTextText(this.passwordInput, viewModelPasswordLabelGet);
        }
        // Only remember-me visibility is bound here; the checkbox's checked state is not set by
        // this binding.
        if ((dirtyFlags & 0x1900L) != 0) {

            this.rememberme.setVisibility(viewModelViewRememberMeVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches a click by the source id given in the constructor. Each case reads mViewModel
        // at click time and does nothing if no model is set.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dorvivia.fynch.ui.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.forgotPasswordClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.dorvivia.fynch.ui.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onGoogleLoginClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.dorvivia.fynch.ui.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMicrosoftLoginCLick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dorvivia.fynch.ui.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPasswordToggleClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewGoogleSignIn
        flag 1 (0x2L): viewModel.viewForgotPassword
        flag 2 (0x4L): viewModel.viewMicrosoftSignIn
        flag 3 (0x8L): viewModel.viewPasswordRequirement
        flag 4 (0x10L): viewModel.passwordLabel
        flag 5 (0x20L): viewModel.viewTermsOfUse
        flag 6 (0x40L): viewModel.viewConfirmPasswordInput
        flag 7 (0x80L): viewModel.emailId
        flag 8 (0x100L): viewModel.viewRememberMe
        flag 9 (0x200L): viewModel.viewPasswordInput
        flag 10 (0x400L): viewModel.confirmPasswordLabel
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
        flag 13 (0x2000L): viewModel.viewPasswordInput.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.viewPasswordInput.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.viewForgotPassword.get() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.viewForgotPassword.get() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.viewRememberMe.get() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.viewRememberMe.get() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewModel.viewGoogleSignIn.get() ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): viewModel.viewGoogleSignIn.get() ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): viewModel.viewTermsOfUse.get() ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): viewModel.viewTermsOfUse.get() ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): viewModel.viewConfirmPasswordInput.get() ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): viewModel.viewConfirmPasswordInput.get() ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): viewModel.viewPasswordRequirement.get() ? View.VISIBLE : View.GONE
        flag 26 (0x4000000L): viewModel.viewPasswordRequirement.get() ? View.VISIBLE : View.GONE
        flag 27 (0x8000000L): viewModel.viewMicrosoftSignIn.get() ? View.VISIBLE : View.GONE
        flag 28 (0x10000000L): viewModel.viewMicrosoftSignIn.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
