/*
 * Holds the observable state of a login screen that moves between an email step, a returning-user
 * password step and a new-user confirm-password step. Views observe the ObservableField and
 * LiveData members, and showLoginView and the updateViewFor methods flip groups of those flags
 * together to switch steps. Network calls go to the two injected repositories and return their
 * LiveData unchanged. Tokens, emails and user info are stored through DataManager. Click handlers
 * call getNavigator(), so they rely on a navigator having been set on the base class.
 */
package com.dorvivia.fynch.ui.login;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.model.api.DTO.Email;
import com.dorvivia.fynch.data.model.api.DTO.UserSubscribe;
import com.dorvivia.fynch.data.model.api.JwtToken;
import com.dorvivia.fynch.data.model.api.JwtTokenResponse;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.data.repository.AuthRepository;
import com.dorvivia.fynch.data.repository.NewAuthRepository;
import com.dorvivia.fynch.ui.base.BaseViewModel;
import com.dorvivia.fynch.utils.CommonUtils;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.JsonObject;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public class LoginViewModel extends BaseViewModel<LoginNavigator> {
    private final ObservableField<String> emailId;
    private final ObservableField<Boolean> isTermsCondition;
    private final ObservableField<Integer> domainId;
    private final ObservableField<Boolean> isEmailValid;
    private final ObservableField<Boolean> showEmailButton;
    private final ObservableField<Boolean> showPasswordButton;
    private final ObservableField<Boolean> showConfirmPasswordButton;
    private final ObservableField<Boolean> viewEmailContinueButton;
    private final ObservableField<Boolean> viewPasswordInput;
    private final ObservableField<Boolean> viewPasswordContinueButton;
    private final ObservableField<Boolean> viewConfirmPasswordInput;
    private final ObservableField<Boolean> viewConfirmPasswordContinueButton;
    private final ObservableField<Boolean> viewTermsOfUse;
    private final ObservableField<Boolean> viewRememberMe;
    private final ObservableField<Boolean> viewGoogleSignIn;
    private final ObservableField<Boolean> viewMicrosoftSignIn;
    private final ObservableField<Boolean> viewForgotPassword;
    private final ObservableField<Boolean> viewPasswordRequirement;
    /**
     * These are plain booleans, not observables. They change only as a side effect of the view
     * getters below and are read back through the isXxxInputFieldActive methods, so nothing is
     * notified when they change.
     */
    private boolean isEmailInputFieldActive;
    private boolean isPasswordInputFieldActive;
    private boolean isPasswordConfirmInputFieldActive;
    /**
     * This field is public and can be replaced through setIsPasswordFieldActive, and a view still
     * holding the previous instance keeps watching that old object.
     */
    public ObservableField<Boolean> isPasswordFieldActive;
    /**
     * This starts as false in the constructor. onPasswordToggleClick unboxes its value, so it must
     * never hold null.
     */
    private MutableLiveData<Boolean> isPasswordVisible;
    private MutableLiveData<Boolean> isConfirmPasswordVisible;
    private final ObservableField<String> passwordLabel = new ObservableField<>("");
    private final ObservableField<String> confirmPasswordLabel = new ObservableField<>("");
    private final ObservableField<Boolean> forgotPasswordView;
    private final ObservableField<Boolean> confirmPasswordView;
    private final ObservableField<Boolean> showRegister = new ObservableField<>(false);
    public final ObservableField<Boolean> passwordView;

    /**
     * The initial state shows the email button, terms of use and both provider sign-ins while
     * every password view stays hidden. emailId starts empty and domainId starts at 0, and
     * domainId is never changed in this class.
     */
    @Inject
    public LoginViewModel(DataManager dataManager, AuthRepository authRepository, NewAuthRepository newAuthRepository) {
        super(dataManager, authRepository, newAuthRepository);
        this.isPasswordVisible = new MutableLiveData<>(false);
        this.isConfirmPasswordVisible = new MutableLiveData<>(false);
        this.emailId = new ObservableField("");
        this.domainId = new ObservableField(0);
        this.isTermsCondition = new ObservableField(false);
        this.isEmailValid = new ObservableField(false);
        this.confirmPasswordView = new ObservableField(false);
        this.passwordView = new ObservableField(false);
        this.showEmailButton = new ObservableField(true);
        this.showPasswordButton = new ObservableField(false);
        this.forgotPasswordView = new ObservableField(false);
        this.showConfirmPasswordButton = new ObservableField(false);
        this.viewEmailContinueButton = new ObservableField(false);
        this.viewPasswordInput = new ObservableField(false);
        this.viewPasswordContinueButton = new ObservableField(false);
        this.viewConfirmPasswordInput = new ObservableField(false);
        this.viewConfirmPasswordContinueButton = new ObservableField(false);
        this.viewTermsOfUse = new ObservableField(true);
        this.viewRememberMe = new ObservableField(false);
        this.viewGoogleSignIn = new ObservableField(true);
        this.viewMicrosoftSignIn = new ObservableField(true);
        this.viewForgotPassword = new ObservableField(false);
        this.viewPasswordRequirement = new ObservableField(false);
        this.isEmailInputFieldActive = false;
        this.isPasswordInputFieldActive = false;
        this.isPasswordConfirmInputFieldActive = false;
        this.isPasswordFieldActive = new ObservableField<>(false);
    }

    /**
     * Sends whatever emailId holds at call time, so the request reflects the latest value set or
     * typed.
     */
    public MutableLiveData<Resource> authGetProvider() {
        return getNewAuthRepository().getProvider(this.emailId.get());
    }

    /**
     * Unlike authVerifyEmail, this takes the address as an argument instead of reading emailId.
     */
    public MutableLiveData<Resource> authResetEmail(String emailId) {
        return getNewAuthRepository().postResetEmail(new Email(emailId));
    }

    public MutableLiveData<Resource> authSession() {
        return getNewAuthRepository().postSession();
    }

    public MutableLiveData<Resource> authVerifyEmail() {
        return getNewAuthRepository().postVerifyEmail(new Email(this.emailId.get()));
    }

    /**
     * The keyboard is hidden and the screen reset to its email state before the navigator opens
     * the forgot-password flow.
     */
    public void forgotPasswordClick() {
        getNavigator().hideKeyBoardForEditTextPress();
        hidePasswordsView();
        getNavigator().doForgotPassword();
    }

    public ObservableField<String> getConfirmPasswordLabel() {
        return this.confirmPasswordLabel;
    }

    public ObservableField<Boolean> getConfirmPasswordView() {
        return this.confirmPasswordView;
    }

    public ObservableField<Integer> getDomainId() {
        return this.domainId;
    }

    public ObservableField<String> getEmailId() {
        return this.emailId;
    }

    public ObservableField<Boolean> getForgotPasswordView() {
        return this.forgotPasswordView;
    }

    public ObservableField<Boolean> getIsEmailValid() {
        return this.isEmailValid;
    }

    public ObservableField<Boolean> getIsPasswordFieldActive() {
        return this.isPasswordFieldActive;
    }

    public LiveData<Boolean> getIsPasswordVisible() {
        return this.isPasswordVisible;
    }

    public ObservableField<Boolean> getIsTermsCondition() {
        return this.isTermsCondition;
    }

    /**
     * The provider login token is sent as the id token of a JwtToken body through the older
     * AuthRepository. The JSON that comes back can be passed to saveJwtToken.
     */
    public MutableLiveData<JsonObject> getJWTToken(String providerId, String loginToken) {
        JwtToken jwtToken = new JwtToken();
        jwtToken.setIdToken(loginToken);
        return getAuthRepository().getJWToken(providerId, jwtToken);
    }

    public ObservableField<String> getPasswordLabel() {
        return this.passwordLabel;
    }

    public ObservableField<Boolean> getPasswordView() {
        return this.passwordView;
    }

    public ObservableField<Boolean> getShowConfirmPasswordButton() {
        return this.showConfirmPasswordButton;
    }

    public ObservableField<Boolean> getShowEmailButton() {
        return this.showEmailButton;
    }

    public ObservableField<Boolean> getShowPasswordButton() {
        return this.showPasswordButton;
    }

    public ObservableField<Boolean> getShowRegister() {
        return this.showRegister;
    }

    /**
     * This getter has a side effect: it marks only the confirm-password field as active. The two
     * confirm-password getters and the two password getters each overwrite these flags, so
     * whichever getter was called last decides them.
     */
    public ObservableField<Boolean> getViewConfirmPasswordContinueButton() {
        setEmailInputFieldActive(false);
        setPasswordInputFieldActive(false);
        setPasswordConfirmInputFieldActive(true);
        return this.viewConfirmPasswordContinueButton;
    }

    public ObservableField<Boolean> getViewConfirmPasswordInput() {
        setEmailInputFieldActive(false);
        setPasswordInputFieldActive(false);
        setPasswordConfirmInputFieldActive(true);
        return this.viewConfirmPasswordInput;
    }

    /**
     * Only the email flag is set and the others are left as they are. For example, calling
     * getViewPasswordInput and then this getter leaves both the email and password flags true.
     */
    public ObservableField<Boolean> getViewEmailContinueButton() {
        setEmailInputFieldActive(true);
        return this.viewEmailContinueButton;
    }

    public ObservableField<Boolean> getViewForgotPassword() {
        return this.viewForgotPassword;
    }

    public ObservableField<Boolean> getViewGoogleSignIn() {
        return this.viewGoogleSignIn;
    }

    public ObservableField<Boolean> getViewMicrosoftSignIn() {
        return this.viewMicrosoftSignIn;
    }

    /**
     * Email becomes inactive and password active, but the confirm-password flag is left untouched.
     */
    public ObservableField<Boolean> getViewPasswordContinueButton() {
        setEmailInputFieldActive(false);
        setPasswordInputFieldActive(true);
        return this.viewPasswordContinueButton;
    }

    public ObservableField<Boolean> getViewPasswordInput() {
        setEmailInputFieldActive(false);
        setPasswordInputFieldActive(true);
        return this.viewPasswordInput;
    }

    public ObservableField<Boolean> getViewPasswordRequirement() {
        return this.viewPasswordRequirement;
    }

    public ObservableField<Boolean> getViewRememberMe() {
        return this.viewRememberMe;
    }

    public ObservableField<Boolean> getViewTermsOfUse() {
        return this.viewTermsOfUse;
    }

    /**
     * Returns to the email step by showing the email button and hiding both password views.
     * showPasswordButton, forgotPasswordView and the showLoginView flags are not changed.
     */
    public void hidePasswordsView() {
        this.showEmailButton.set(true);
        this.confirmPasswordView.set(false);
        this.passwordView.set(false);
    }

    public boolean isEmailInputFieldActive() {
        return this.isEmailInputFieldActive;
    }

    public boolean isPasswordConfirmInputFieldActive() {
        return this.isPasswordConfirmInputFieldActive;
    }

    public boolean isPasswordInputFieldActive() {
        return this.isPasswordInputFieldActive;
    }

    /**
     * Clears the confirm-password label, then calls showLoginView(1), which hits the default case
     * and leaves only the password input visible.
     */
    public void onBackFromRegister() {
        this.confirmPasswordLabel.set("");
        showLoginView(1);
    }

    /**
     * The typed text is ignored, and any change resets the layout to the same showLoginView(1)
     * state as onBackFromRegister.
     */
    public void onEmailTextChanged(CharSequence s) {
        showLoginView(1);
    }

    /**
     * The provider id string is handed to the navigator, which performs the actual sign-in.
     */
    public void onGoogleLoginClick() {
        getNavigator().doProviderLogin("google.com");
    }

    public void onMicrosoftLoginCLick() {
        getNavigator().doProviderLogin("microsoft.com");
    }

    /**
     * Flips the value with setValue, so this must run on the main thread. The constructor's
     * initial false keeps getValue non-null for the unboxing.
     */
    public void onPasswordToggleClick() {
        this.isPasswordVisible.setValue(!this.isPasswordVisible.getValue());
    }

    public void passwordRegisterClick() {
        getNavigator().hideKeyBoardForEditTextPress();
        getNavigator().doPasswordSignUp();
    }

    /**
     * Wraps the email and product code in a UserSubscribe body and returns the repository's
     * LiveData without observing it here.
     */
    public MutableLiveData<Resource> postSubscription(String email, String productCode) {
        UserSubscribe userSubscribe = new UserSubscribe();
        userSubscribe.setEmail(email);
        userSubscribe.setCode(productCode);
        return getNewAuthRepository().postUserSubscription(userSubscribe);
    }

    public void saveEmailOnTemporaryBasis(String email) {
        getDataManager().setTempEmail(email);
    }

    /**
     * Parses the JSON with CommonUtils.getObject. When that yields null, the previously stored
     * access token is kept.
     */
    public void saveJwtToken(JsonObject jsonObject) {
        JwtTokenResponse jwtTokenResponse = CommonUtils.getObject(jsonObject, JwtTokenResponse.class);
        if (jwtTokenResponse != null) {
            getDataManager().setAccessToken(jwtTokenResponse.getAccessToken());
        }
    }

    /**
     * Email and photo URL are stored only when present, so a missing value keeps whatever was
     * stored before. The uid is always written, once as the user id and once as the provider id.
     */
    @Override // com.dorvivia.fynch.ui.base.BaseViewModel
    public void saveUserInfo(FirebaseUser firebaseUser) {
        if (firebaseUser.getEmail() != null) {
            getDataManager().setCurrentUserEmail(firebaseUser.getEmail());
        }
        if (firebaseUser.getPhotoUrl() != null) {
            getDataManager().setCurrentUserProfilePicUrl(firebaseUser.getPhotoUrl().toString());
        }
        getDataManager().setCurrentUserId(firebaseUser.getUid());
        getDataManager().setProviderId(firebaseUser.getUid());
    }

    public void saveUserLoggedInMode(DataManager.LoggedInMode loggedInMode) {
        getDataManager().setCurrentUserLoggedInMode(loggedInMode);
    }

    @Override // com.dorvivia.fynch.ui.base.BaseViewModel
    public void setAppFlowStatus(DataManager.AppFlowStatus appFlowStatus) {
        getDataManager().setAppFlowStatus(appFlowStatus);
    }

    /**
     * Copies the email saved by saveEmailOnTemporaryBasis back into emailId, so a value stored
     * earlier can be restored into the field.
     */
    public void setEmail() {
        this.emailId.set(getDataManager().getTempEmail());
    }

    public void setEmailForOtpActivity(String email) {
        getDataManager().setEmailForOtpActivity(email);
    }

    public void setEmailId(String emailId) {
        this.emailId.set(emailId);
    }

    public void setEmailInputFieldActive(boolean isEmailInputFieldActive) {
        this.isEmailInputFieldActive = isEmailInputFieldActive;
    }

    public void setIntentPref(Boolean isDateTimeFormatSuccess) {
        getDataManager().setDecideIntentActivity(isDateTimeFormatSuccess);
    }

    public void setIsPasswordFieldActive(ObservableField<Boolean> observableField) {
        this.isPasswordFieldActive = observableField;
    }

    public void setPasswordConfirmInputFieldActive(boolean isPasswordConfirmInputFieldActive) {
        this.isPasswordConfirmInputFieldActive = isPasswordConfirmInputFieldActive;
    }

    public void setPasswordInputFieldActive(boolean isPasswordInputFieldActive) {
        this.isPasswordInputFieldActive = isPasswordInputFieldActive;
    }

    /**
     * Applies one visibility preset. Every flag is first reset to a baseline in which only the
     * password input is visible, and then the switch turns on the extra views for the chosen step.
     * Each call therefore gives the same state for a given value, no matter what was shown before.
     * No case sets viewEmailContinueButton to true.
     */
    public void showLoginView(int value) {
        this.viewEmailContinueButton.set(false);
        this.viewPasswordInput.set(true);
        this.viewPasswordContinueButton.set(false);
        this.viewConfirmPasswordInput.set(false);
        this.viewConfirmPasswordContinueButton.set(false);
        this.viewTermsOfUse.set(false);
        this.viewForgotPassword.set(false);
        this.viewRememberMe.set(false);
        this.viewGoogleSignIn.set(false);
        this.viewMicrosoftSignIn.set(false);
        this.viewPasswordRequirement.set(false);
        switch (value) {
            // Password-login layout: continue, forgot password, remember me and both provider
            // sign-ins are shown alongside the password input.
            case 2:
                this.viewPasswordContinueButton.set(true);
                this.viewForgotPassword.set(true);
                this.viewRememberMe.set(true);
                this.viewGoogleSignIn.set(true);
                this.viewMicrosoftSignIn.set(true);
                return;
            // Values 3 and 6 give the same registration layout. It adds the confirm-password input
            // and button, password requirements, remember me, terms and both provider sign-ins.
            case 3:
            case 6:
                this.viewConfirmPasswordInput.set(true);
                this.viewConfirmPasswordContinueButton.set(true);
                this.viewRememberMe.set(true);
                this.viewPasswordRequirement.set(true);
                this.viewTermsOfUse.set(true);
                this.viewGoogleSignIn.set(true);
                this.viewMicrosoftSignIn.set(true);
                return;
            // Turns off the baseline's password input, leaving only terms of use and the two
            // provider sign-ins visible. The other calls repeat values the baseline already wrote.
            case 4:
                this.viewEmailContinueButton.set(false);
                this.viewPasswordInput.set(false);
                this.viewPasswordContinueButton.set(false);
                this.viewConfirmPasswordInput.set(false);
                this.viewConfirmPasswordContinueButton.set(false);
                this.viewForgotPassword.set(false);
                this.viewRememberMe.set(false);
                this.viewGoogleSignIn.set(true);
                this.viewMicrosoftSignIn.set(true);
                this.viewPasswordRequirement.set(false);
                this.viewTermsOfUse.set(true);
                return;
            // Ends in exactly the same state as case 2, because terms of use is already false from
            // the baseline.
            case 5:
                this.viewPasswordContinueButton.set(true);
                this.viewForgotPassword.set(true);
                this.viewRememberMe.set(true);
                this.viewGoogleSignIn.set(true);
                this.viewMicrosoftSignIn.set(true);
                this.viewTermsOfUse.set(false);
                return;
            // Any other value, such as the 1 passed by onEmailTextChanged, keeps the baseline,
            // with only the password input visible.
            default:
                return;
        }
    }

    /**
     * Calls getUserSubscriptions and returns its LiveData unobserved.
     */
    public MutableLiveData<Resource> testApiCall() {
        return getNewAuthRepository().getUserSubscriptions();
    }

    /**
     * New-user step: shows the password and confirm-password views with the confirm button, and
     * hides the email button, password button and forgot-password view.
     */
    public void updateViewForNewUser() {
        this.confirmPasswordView.set(true);
        this.passwordView.set(true);
        this.showEmailButton.set(false);
        this.showPasswordButton.set(false);
        this.forgotPasswordView.set(false);
        this.showConfirmPasswordButton.set(true);
    }

    /**
     * Returning-user step: differs from updateViewForNewUser by hiding the confirm-password view
     * and showing the password button and forgot-password view. Both methods set
     * showConfirmPasswordButton to true.
     */
    public void updateViewForReturnUser() {
        this.confirmPasswordView.set(false);
        this.showEmailButton.set(false);
        this.showPasswordButton.set(true);
        this.forgotPasswordView.set(true);
        this.passwordView.set(true);
        this.showConfirmPasswordButton.set(true);
    }
}
