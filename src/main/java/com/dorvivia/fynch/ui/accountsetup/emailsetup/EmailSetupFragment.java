/*
 * Drives the email-verification step of account setup. onContinue reloads the Firebase user; once
 * the email shows as verified, it force-refreshes the ID token and passes the email to the hosting
 * AccountSetupActivity's postSubscription, and otherwise a popup says the email is unverified.
 * sendVerifyEmail asks the view model to send a verification email when the cooldown allows, and
 * onVerifyEmailResult turns the response into a toast or popup. onCreate must run first, because
 * it registers this fragment as the view model's navigator and sets the Firebase handle that the
 * checks read.
 */
package com.dorvivia.fynch.ui.accountsetup.emailsetup;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.data.model.api.DTO.ProblemDetail;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.data.repository.MiscUtils;
import com.dorvivia.fynch.databinding.FragmentEmailSetupBinding;
import com.dorvivia.fynch.ui.accountsetup.AccountSetupActivity;
import com.dorvivia.fynch.ui.accountsetup.AccountSetupNavigator;
import com.dorvivia.fynch.ui.accountsetup.AccountSetupViewModel;
import com.dorvivia.fynch.utils.CommonUtils;
import com.dorvivia.fynch.utils.HttpStatus;
import com.dorvivia.fynch.utils.SharedPreferenceUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.database.FirebaseDatabase;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class EmailSetupFragment
        extends Hilt_EmailSetupFragment<FragmentEmailSetupBinding, AccountSetupViewModel> implements AccountSetupNavigator {

    public static final String TAG = "EmailSetupFragment";

    /**
     * Assigned in onViewCreated, so it is null until the view exists; the verification callback
     * checks it before going on.
     */
    public FragmentEmailSetupBinding binding;
    /**
     * Set in onCreate; if it is still null, checkIsEmailVerified shows an auth-not-found toast and
     * stops instead of calling into it.
     */
    private FirebaseAuth mAuth;
    private FirebaseDatabase database;
    public LifecycleOwner viewLifecycleOwner;
    private String userType;
    /**
     * Reset to 0 in onCreate and raised by one in each onResume, so it counts resumes since
     * creation: the first display gives 1, and coming back from another screen gives 2.
     */
    private int pageCounter = 0;

    @Override
    public AccountSetupViewModel getViewModel() {
        return mAccountSetupViewModel;
    }

    /**
     * Must be set before onCreate runs, because onCreate calls setNavigator on it;
     * EmailSetupFragment_MembersInjector assigns it directly.
     */
    @Inject
    public AccountSetupViewModel mAccountSetupViewModel;


    /**
     * This method checks if email has been verified by user
     */
    private void checkIsEmailVerified() {

        // Reads the field once so that the null check and the getCurrentUser call use the same
        // instance.
        final FirebaseAuth mAuth = this.mAuth;
        if (mAuth == null) {

            MiscUtils.showToast(getResources(), R.string.auth_not_found, getContext(), Toast.LENGTH_LONG);
            return;
        }

        final FirebaseUser currentUser = mAuth.getCurrentUser();
        if (currentUser == null) {
            MiscUtils.showToast(getResources(), R.string.user_not_found, getContext(), Toast.LENGTH_LONG);
            return;
        }
        // The reload callback hides this again as its first step, whatever the outcome.
        showProgressBar(getResources().getString(R.string.loading));
        //Reload the user so the latest isEmailVerified value is retrieved from firebase
        currentUser.reload().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                hideProgressBar();
                // If the reload fails, or the screen was left meanwhile, nothing more is shown
                // after the progress bar is hidden.
                if (task.isSuccessful() && isAdded()) {
                    if (currentUser.isEmailVerified() && binding != null) {
                                // Passing true forces a fresh token from Firebase instead of a
                                // cached one, so the token reflects the reloaded user; the
                                // activity is told only after this succeeds.
                                EmailSetupFragment.this.mAuth.getCurrentUser().getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                                    @Override
                                    public void onComplete(@NonNull Task<GetTokenResult> task) {
                                        boolean isSuccessful = task.isSuccessful();
                                        // The screen may have been left while the token was
                                        // refreshed.
                                        if (!isAdded()) {
                                            return;
                                        }
                                        // The cast assumes the host is AccountSetupActivity; any
                                        // other host throws ClassCastException here.
                                        if (isSuccessful) {
                                            ((AccountSetupActivity) getActivity()).postSubscription(currentUser.getEmail(), null);
                                        }else {
                                            MiscUtils.showToast(getResources(), R.string.yikes, getContext(), Toast.LENGTH_LONG);
                                        }
                                    }
                                });
                            }
                    else {
                        // Reached when the reloaded user still reports an unverified email.
                        CommonUtils.showGenericPopupMessage(getContext(), getResources().getString(R.string.email_not_verified),
                                getResources().getString(R.string.email_not_verified_desc));
                    }

                }

            }
        });
    }


    /**
     * This method is called when verify email api response is retrieved
     */
    public void onVerifyEmailResult(Resource resource) {

        // A null resource means no response came back, and only then is the no-response toast
        // shown.
        if (resource != null) {
            // Only the Accepted code counts as sent; any other status, OK included, becomes a
            // popup with the server's problem detail.
            if (resource.status == HttpStatus.Accepted.getCode()) {

                MiscUtils.showToast(getResources(), R.string.verify_sent, getContext(), Toast.LENGTH_LONG);
            }
            else {
                ProblemDetail problemDetail = resource.getProblemDetail(getContext());
                CommonUtils.showGenericPopupMessage(getContext(), getResources().getString(R.string.something_went_wrong), problemDetail.getDetail() );
            }
        }
        else {
            MiscUtils.showToast(getResources(), R.string.no_api_response, getContext(), Toast.LENGTH_LONG);
        }
    }

    public static EmailSetupFragment newInstance() {
        Bundle args = new Bundle();
        EmailSetupFragment myFragment = new EmailSetupFragment();
        myFragment.setArguments(args);
        return myFragment;
    }

    /**
     * Delegates to the activity's backToLogin, not to this fragment's own backToLogin.
     */
    @Override
    public void onBack() {
        ((AccountSetupActivity)getActivity()).backToLogin();
    }

    @Override
    public void backToLogin() {

    }

    @Override
    public void sendVerifyEmail() {
        // CommonUtils enforces a cooldown between sends; the observer is tied to the fragment's
        // lifecycle, not the view's.
        if(CommonUtils.canSendVerifyEmail()){
            getViewModel().authVerifyEmail().observe(this, this::onVerifyEmailResult);
        }else{
            // The remaining seconds fill the try_again_in_x_seconds template, so with 42 seconds
            // left the popup shows that message with 42 as the format argument.
            int seconds = CommonUtils.getRemainingVerifyEmailCooldownSeconds();

            CommonUtils.showGenericPopupMessage(
                    getContext(),
                    getResources().getString(R.string.something_went_wrong),
                    String.format(getResources().getString(R.string.try_again_in_x_seconds), seconds)
            );
        }
    }

    @Override
    public void onContinue() {
        checkIsEmailVerified();
    }

    @Override
    public void registerUser() {

    }

    @Override
    public void openPhotoCaptureDialog() {

    }

    @Override
    public void verifyPlateNumber() {

    }

    @Override
    public void doSaveImageOnFirebase() {

    }

    @Override
    public void showProgressBar(String s) {
        showFlowerProgressBar(s);

    }

    @Override
    public void hideProgressBar() {

        hideFlowerProgressBar();
    }

    @Override
    public int getBindingVariable() {
        // data-binding variable id
        return 17;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_email_setup;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the view model call back into this fragment through the AccountSetupNavigator
        // methods.
        mAccountSetupViewModel.setNavigator(this);
        mAuth = FirebaseAuth.getInstance();
        database = FirebaseDatabase.getInstance();
        pageCounter = 0;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding and the view lifecycle owner exist only after the base class has created the
        // view, so they are read here and not in onCreate.
        binding = getViewDataBinding();
        viewLifecycleOwner = getViewLifecycleOwner();
        // Falls back to an empty string when no user type is stored.
        userType = SharedPreferenceUtil.getString("User_Type","");
        // Clears the stored user name, first name and last name each time the view is created.
        getViewModel().getDataManager().setCurrentUserName("");
        getViewModel().getDataManager().setFirstName("");
        getViewModel().getDataManager().setLastName("");
    }

    @Override
    public void onResume() {
        super.onResume();
        pageCounter ++;
    }

    @Override
    public void onStop() {
        super.onStop();
    }



}
