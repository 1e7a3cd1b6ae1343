/*
 * Drives sign-in and registration. Email and password go through FirebaseAuth, third-party
 * providers go through LoginManager, and both then request a backend session whose HTTP status
 * picks the next step. On Created, the Firebase user is reloaded and VerifyEmailCompleteListener
 * checks email verification. On SeeOther, the first listed subscription is checked by
 * SubscriptionVerifyCompleteListener, or, with none listed, a subscription is posted.
 * postSubscription then opens the dashboard, forces the provider named by the license, or asks for
 * a user type and promo code. Shared preferences carry state between these steps: remembered
 * credentials, agreed_terms_of_use, User_Type and LAST_PROVIDER_SIGN_IN. The mode string
 * signInOrSignUp, read in onCreate, steers every button and text handler.
 */
package com.dorvivia.fynch.ui.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.customViews.CustomInputField;
import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.SubscriptionsPrimaryDataCache;
import com.dorvivia.fynch.data.model.api.DTO.APIResponse;
import com.dorvivia.fynch.data.model.api.DTO.ProblemDetail;
import com.dorvivia.fynch.data.model.api.DTO.Subscription;
import com.dorvivia.fynch.data.model.api.ProviderResponse;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.data.repository.MiscUtils;
import com.dorvivia.fynch.databinding.ActivityLoginBinding;
import com.dorvivia.fynch.ui.accountsetup.AccountSetupActivity;
import com.dorvivia.fynch.ui.javaSubscription.JavaSubscriptionActivity;
import com.dorvivia.fynch.utils.AppConstants;
import com.dorvivia.fynch.utils.CommonUtils;
import com.dorvivia.fynch.utils.CustomLog;
import com.dorvivia.fynch.utils.Enums;
import com.dorvivia.fynch.utils.HttpStatus;
import com.dorvivia.fynch.utils.SharedPreferenceUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.qonversion.android.sdk.Qonversion;
import com.qonversion.android.sdk.dto.properties.QUserPropertyKey;
import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.salesiqembed.ZohoSalesIQ;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@AndroidEntryPoint
public class LoginActivity extends Hilt_LoginActivity<ActivityLoginBinding, LoginViewModel> implements LoginNavigator, PromoCodeCallback, LoginManager.LoginCallback {
    private static final String TAG = "LoginActivity";
    /**
     * Stored under the User_Type preference and compared in handleUserTypeSelection, where it
     * leads to JavaSubscriptionActivity.
     */
    private static final String USER_TYPE_PERSONAL = "personal";

    /**
     * Used for both the project row and the business row of the user type dialog. Only
     * project_Or_business_account tells the two apart.
     */
    private static final String USER_TYPE_Business = "business";
    /**
     * Returned by getViewModel. It holds the observable form fields (email, password, confirm
     * password, terms flag) and returns the LiveData for each backend call.
     */
    public LoginViewModel viewModel;
    private ActivityLoginBinding mActivityLoginBinding;
    /**
     * Created in onCreate with this activity as both context and callback. It handles provider
     * sign-in, Google sign-in completion and the forced-provider popup.
     */
    private LoginManager loginManager;
    /**
     * Assigned in onCreate. startLoginSession, postSubscription and the verification listeners
     * read getCurrentUser() from it.
     */
    private FirebaseAuth mAuth;
    /**
     * Loaded from the encrypted preferences in onCreate with "" as the default. A non-empty value
     * means an earlier password sign-in or registration stored it with remember-me checked.
     */
    public String rememberedEmail;
    public String rememberedPassword;
    /**
     * Comes from the SignIn_SignUp extra, and the handlers compare it only with "register" and
     * "sign in". Any other value has three effects: the continue button does nothing,
     * checkFieldsAndEnableButton never enables it, and doProviderLogin skips both terms checks.
     */
    private String signInOrSignUp;
    /**
     * Starts from the User_Type extra and is overwritten by the type dialog. When it is null or
     * empty, openEmailVerificationFragment asks for it unless a subscription is already known.
     */
    private String userType;
    /**
     * The type dialog sets this to "project" or "business", and the personal row leaves it
     * unchanged. It chooses the heading text after the dialog and the invalid promo code message.
     */
    public String project_Or_business_account = "";

    /**
     * onCreate reads the Email_Text, User_Type, SignIn_SignUp and deepLink extras, and this intent
     * sets none of them.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    public LoginViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void doPasswordSignIn() {
        // The values come from the view model fields bound to the form, not from the EditTexts
        // directly.
        String email = viewModel.getEmailId().get();
        String password = viewModel.getPasswordLabel().get();
        // Only the email is checked here. The continue button's own handler already refuses an
        // empty password before calling this.
        if (TextUtils.isEmpty(email)) {
            CommonUtils.showGenericPopupMessage(this, getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.email_password_empty));
            return;
        }
        // Remember-me is written before the sign-in result arrives. So a failed attempt with the
        // box checked still stores the typed pair, and an unchecked box wipes any stored pair even
        // if sign-in then fails.
        if (mActivityLoginBinding.rememberme.isChecked()) {
            SharedPreferenceUtil.putEncryptedValue("remember_me_email", email);
            SharedPreferenceUtil.putEncryptedValue("remember_me_password", password);
        } else {
            SharedPreferenceUtil.putEncryptedValue("remember_me_email", "");
            SharedPreferenceUtil.putEncryptedValue("remember_me_password", "");
        }
        viewModel.saveEmailOnTemporaryBasis(email);

        // The progress indicator stays up until the Firebase task completes. hideFlowerProgressBar
        // runs first in the callback on both outcomes.
        showFlowerProgress(getResources().getString(R.string.loading));
        mAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                hideFlowerProgressBar();
                if (task.isSuccessful()) {
                    // postSubscription and SubscriptionVerifyCompleteListener compare this value
                    // with the license's provider id. If the value is empty they stop with an
                    // error, so it must be recorded before the session starts.
                    SharedPreferenceUtil.putValue("LAST_PROVIDER_SIGN_IN", "password");
                    startLoginSession();
                } else {
                    // A Firebase exception is turned into a localized popup. A failure without an
                    // exception falls back to the generic auth_failed toast.
                    Exception exception = task.getException();
                    if (exception != null) {
                        CommonUtils.showGenericPopupMessage(LoginActivity.this, getResources().getString(R.string.auth_failed), CommonUtils.getLocalizedFirebaseAuthError(LoginActivity.this, exception));
                    } else {
                        MiscUtils.showLoginToast(getResources(), R.string.auth_failed, LoginActivity.this, 0);
                    }
                }
            }
        });
    }

    @Override
    public void openAccountSetupActivity(DataManager.AppFlowStatus appFlowStatus, String userType, Subscription subscription) {
        // The flow status is stored in the view model before the next screen starts.
        viewModel.setAppFlowStatus(appFlowStatus);
        Intent in = AccountSetupActivity.newIntent(this);
        in.putExtra("from_registration", true);
        in.putExtra("user_login_type", userType);
        // The subscription travels as a Gson JSON string. A null subscription serializes as the
        // text "null".
        in.putExtra("subscription", new Gson().toJson(subscription));
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(in);
        // Finishing removes the login screen, so back from account setup does not return here.
        finish();
    }

    @Override
    public void forceLogOut() {
        // This passes true to the base logOut, while onLoginFailure passes false.
        logOut(true);
    }

    @Override
    public void doPasswordSignUp() {
        String password = viewModel.getPasswordLabel().get();
        String confirmPassword = viewModel.getConfirmPasswordLabel().get();
        // Example: with "Abc1!xyz" and "Abc1!xy" the mismatch toast shows and no network call is
        // made.
        if (!password.toString().equals(confirmPassword.toString())) {
            MiscUtils.showLoginToast(getResources(), R.string.password_match_error, this, 1);
        } else {
            // validatePassword shows its own toast for the first rule that fails, so nothing more
            // is shown here when it returns false.
            Boolean isPasswordValid = validatePassword(password);
            if (isPasswordValid) {
                showFlowerProgress(getResources().getString(R.string.loading));
                // The provider lookup is observed by a LoginActionObserver built with 1.
                // onPasswordSignUpResult handles this kind of ProviderResponse resource and hides
                // the progress shown just above.
                viewModel.authGetProvider().observe(this, new LoginActionObserver(this, 1));
            }
        }
    }

    @Override
    public void doProviderLogin(String provider) {
        // When offline, the no-internet layout replaces the form. The reload button calls
        // checkInternet, which swaps them back once connected.
        if (!isNetworkConnected()) {
            mActivityLoginBinding.noInternetLayout.setVisibility(View.VISIBLE);
            mActivityLoginBinding.scrollView.setVisibility(View.GONE);
            return;
        } else {

            // Register needs the on-screen terms checkbox. Sign in needs the stored
            // agreed_terms_of_use flag, which TermsCheckClickListener writes. Any other mode
            // reaches loginWithProvider with no terms check.
            switch (signInOrSignUp) {
                case "register":
                    if (!mActivityLoginBinding.checkBox.isChecked()) {
                        MiscUtils.showLoginToast(getResources(), R.string.accept_terms_of_use, this, 1);
                        return;
                    }
                    break;
                case "sign in":
                    if (! SharedPreferenceUtil.getBoolean("agreed_terms_of_use",false)) {
                        MiscUtils.showLoginToast(getResources(), R.string.accept_terms_of_use, this, 1);
                        return;
                    }
                    break;
            }
        }
        loginManager.loginWithProvider(provider);
    }

    @Override
    public void onLoginFailure(Exception exception) {
        // exception must be non-null here because getMessage is called on it.
        CustomLog.e(TAG, "signInWithCredential:failure " + exception.getMessage());

        CommonUtils.showGenericPopupMessage(LoginActivity.this, getResources().getString(R.string.auth_failed), CommonUtils.getLocalizedFirebaseAuthError(LoginActivity.this, exception));

        // Runs after the popup is requested, so the error message is shown even though the session
        // is logged out.
        logOut(false);
    }

    @Override
    public void onLoginSuccess() {
        // removeRememberMe clears the stored pair, the password field and the checkbox. The
        // session then continues on the same path as password sign-in.
        LoginActivity loginActivity = LoginActivity.this;
        loginActivity.removeRememberMe();
        loginActivity.startLoginSession();
    }

    @Override
    public void onProviderLinkFailure(Exception exception) {
        MiscUtils.showLoginToast(getResources(), R.string.linking_signin_methods_failed, LoginActivity.this, 1);
    }

    @Override
    public void onProviderLinkSuccess(FirebaseUser oldUser) {
        // oldUser is not used. The session that follows reads the current FirebaseAuth user.
        onLoginSuccess();
    }

    @Override
    public void onProviderCollisionUserNotLoggedIn() {
        CommonUtils.showGenericPopupMessage(LoginActivity.this, getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.provider_collision));
    }

    @Override
    public void onUserReloadFailure(Exception exception) {
        Toast.makeText(LoginActivity.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
        CustomLog.e(TAG, exception.getMessage());
    }

    @Override
    public void onEmailNotVerified() {
        CommonUtils.showGenericPopupMessage(LoginActivity.this, getResources().getString(R.string.email_not_verified), getResources().getString(R.string.linking_signin_methods_email_unverified));
        // The popup and the verification email request start together. The request's result is
        // observed by a LoginActionObserver built with 2.
        viewModel.authVerifyEmail().observe(this, new LoginActionObserver(this, 2));
    }

    @Override
    public int getBindingVariable() {
        return 17;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void hideKeyBoardForEditTextPress() {
        // Hides the keyboard once for each of the confirm password, email and password fields, so
        // whichever of them holds focus is covered.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mActivityLoginBinding.passwordConfirmInput.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(mActivityLoginBinding.loginInput.getWindowToken(), 0); //sign in email
        imm.hideSoftInputFromWindow(mActivityLoginBinding.passwordInput.getEditText().getWindowToken(), 0); //sign in password
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 9001 carries a Google sign-in result, and its ID token goes to
        // loginManager. An ApiException is only logged, so a cancelled or failed Google sign-in
        // leaves the screen as it was.
        if (requestCode == 9001) {
            GoogleSignInAccount account;
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                account = task.getResult(ApiException.class);
                loginManager.completeGoogleSignIn(account.getIdToken());
            } catch (ApiException e) {
                CustomLog.w(TAG, "Google sign in failed" + e);
            }
        }
        else if (requestCode == 9002) {
            Log.e("LoginACT", "ActivityResult success called");
            sendUserToPermissionDashboard(mAuth.getCurrentUser());
        }
    }

    @Override
    public void onContinueClicked(String promoCode) {
        // A non-empty code posts a subscription with no email. If that returns NotFound,
        // postSubscription shows the invalid-code popup rather than the type dialog.
        if (promoCode.length() > 0) {
            postSubscription(null, promoCode, false);
        } else {
            MiscUtils.showLoginToast(getResources(), R.string.fill_campaign_code, this, 1);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideKeyboard();
        // Created first because later steps and callbacks such as doProviderLogin and
        // postSubscription call into it.
        loginManager = new LoginManager(LoginActivity.this,LoginActivity.this);
        SubscriptionsPrimaryDataCache.initialize(this);

        userType = "";
        signInOrSignUp = "";
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        mActivityLoginBinding = getViewDataBinding();

        // The continue button starts disabled. The remembered-credentials branches below and
        // checkFieldsAndEnableButton are what enable it.
        mActivityLoginBinding.buttonContinue.setButtonState(Enums.LargeButtonState.DISABLED);

        final float scale = getResources().getDisplayMetrics().density;
        // Adds 20dp of left padding, converted to pixels with rounding. At density 2.0: 20 × 2 +
        // 0.5 = 40.5, cast to 40 px. The other three paddings are kept.
        mActivityLoginBinding.checkBox.setPadding(mActivityLoginBinding.checkBox.getPaddingLeft() + (int) (20.0f * scale + 0.5f), mActivityLoginBinding.checkBox.getPaddingTop(), mActivityLoginBinding.checkBox.getPaddingRight(), mActivityLoginBinding.checkBox.getPaddingBottom());
        mActivityLoginBinding.rememberme.setPadding(mActivityLoginBinding.rememberme.getPaddingLeft() + (int) (20.0f * scale + 0.5f), mActivityLoginBinding.rememberme.getPaddingTop(), mActivityLoginBinding.rememberme.getPaddingRight(), mActivityLoginBinding.rememberme.getPaddingBottom());

        viewModel.getIsPasswordVisible().observe(this, new LoginActionObserver(this, 0));
        mActivityLoginBinding.backButton.setOnClickListener(new BackButtonClickListener(this));

        Intent intent = getIntent();
        String email_text = intent.getStringExtra("Email_Text");
        userType = intent.getStringExtra("User_Type");
        // The extra is mirrored into preferences at once. postSubscription reads User_Type back to
        // decide whether the type dialog is needed.
        SharedPreferenceUtil.putValue("User_Type", userType);
        signInOrSignUp = intent.getStringExtra("SignIn_SignUp");
        // Both default to "", so the length checks below treat a missing value the same as a
        // cleared one.
        rememberedEmail = SharedPreferenceUtil.getEncryptedString("remember_me_email", "");
        rememberedPassword = SharedPreferenceUtil.getEncryptedString("remember_me_password", "");

        // Without an Email_Text extra, the generic heading and view 2 are used. With one, the
        // extra becomes the heading and the provider label switches to the sign-up text.
        if (email_text == null) {
            email_text = getResources().getString(R.string.lets_get_started);
            mActivityLoginBinding.emailTextDesc.setText(email_text);
            viewModel.showLoginView(2);
        } else {
            mActivityLoginBinding.emailTextDesc.setText(email_text);
            mActivityLoginBinding.signWithTextView.setText(getResources().getString(R.string.sign_up_with));
        }
        CommonUtils.transparentStatusBar(this, true, true);

        viewModel.setNavigator(this);
        mActivityLoginBinding.reload.setOnClickListener(view -> checkInternet());
        mAuth = FirebaseAuth.getInstance();

        // In sign-in mode with both values stored, the form is prefilled, continue is enabled and
        // remember-me is re-checked. In register mode only the email is reused. Any other
        // combination clears the stored pair, the password field and the checkbox.
        if(rememberedEmail.length() > 0 && rememberedPassword.length() > 0 && signInOrSignUp.equals("sign in"))
        {
            mActivityLoginBinding.buttonContinue.setVisibility(View.VISIBLE);
            mActivityLoginBinding.passwordInput.setVisibility(View.VISIBLE);
            viewModel.getEmailId().set(rememberedEmail);
            viewModel.getPasswordLabel().set(rememberedPassword);
            mActivityLoginBinding.buttonContinue.setButtonState(Enums.LargeButtonState.ENABLED);
            mActivityLoginBinding.rememberme.setChecked(true);
        }
        else if(rememberedEmail.length() > 0 && signInOrSignUp.equals("register"))
        {
            viewModel.getEmailId().set(rememberedEmail);
            viewModel.showLoginView(3);
            mActivityLoginBinding.buttonContinue.setButtonState(Enums.LargeButtonState.ENABLED);
        }
        else {
            removeRememberMe();
        }

        // Without a stored language choice, the device language is applied and the activity starts
        // again with the same intent. finish does not return early, so the rest of onCreate still
        // runs on this instance.
        if (!SharedPreferenceUtil.contains(AppConstants.PREF_SELECTEDLANG)) {
            CommonUtils.setAppLanguageFromDevice(getApplicationContext());
            finish();
            startActivity(getIntent());
        }

        // The token arrives asynchronously, and FcmTokenCompleteListener passes a successful one
        // to setFcmToken.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenCompleteListener(this));

        viewModel.setEmail();

        mAuth = FirebaseAuth.getInstance();
        String deepLink = getIntent().getStringExtra("deepLink");
        // The terms view is hidden only when signing in after an earlier agreement. setUpUI
        // applies the same rule again for the remembered-credentials case.
        if (SharedPreferenceUtil.getBoolean("agreed_terms_of_use",false) &&
                signInOrSignUp.equals("sign in"))  {
            viewModel.getViewTermsOfUse().set(false);
        }
        else {
            viewModel.getViewTermsOfUse().set(true);
        }
        // setUpUI reads signInOrSignUp and the remembered values, so it has to run after they are
        // loaded above.
        setUpUI();
        mActivityLoginBinding.checkBox.setMovementMethod(LinkMovementMethod.getInstance());
        // Both listeners fire on a tap. The click listener stores the agreement and sets the view
        // model flag, while the checked-change listener from setUpUI only refreshes the button.
        mActivityLoginBinding.checkBox.setOnClickListener(new TermsCheckClickListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismisses any progress indicator still showing. A failure here is logged rather than
        // thrown during teardown.
        try {
            hideFlowerProgressBar();
        } catch (Exception ex) {
            CustomLog.e(TAG, ex.getMessage());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Each of the three rows does the same steps in order: set userType and the User_Type
     * preference, dismiss the dialog, then call the callback. So the callback already sees the new
     * values. createAccType only changes the title text.
     */
    public void openSelectUserTypeDialog(UserTypeSelectionCallback callback, boolean createAccType) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(LoginActivity.this);
        LayoutInflater inflater = LayoutInflater.from(LoginActivity.this);

        View dialogView = inflater.inflate(R.layout.dialog_layout_create_account, null);

        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();
        RelativeLayout layout_businessAccount = dialogView.findViewById(R.id.layout_businessAccount);
        RelativeLayout layout_personalAccount = dialogView.findViewById(R.id.layout_personalAccount);

        if(createAccType == true) {
            TextView text_createAccount = dialogView.findViewById(R.id.text_createAccount);
            text_createAccount.setText(getResources().getString(R.string.select_account_type));
        }
        RelativeLayout layout_projectAccount = dialogView.findViewById(R.id.layout_projectAccount);
        // The project row is hidden in the layout by default as far as this code shows, and it is
        // made visible every time.
        layout_projectAccount.setVisibility(View.VISIBLE);

        layout_projectAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Project and business both map to the business user type. Only
                // project_Or_business_account records which row was picked.
                userType = USER_TYPE_Business;
                project_Or_business_account = "project";
                SharedPreferenceUtil.putValue("User_Type", userType);
                alertDialog.dismiss();
                callback.onUserTypeSelected(userType);
            }
        });

        layout_businessAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                project_Or_business_account = "business";
                userType = USER_TYPE_Business;
                SharedPreferenceUtil.putValue("User_Type", userType);
                alertDialog.dismiss();
                callback.onUserTypeSelected(userType);
            }
        });

        layout_personalAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Personal leaves project_Or_business_account as it was, so an earlier business or
                // project choice still steers the heading and promo messages.
                userType = USER_TYPE_PERSONAL;
                SharedPreferenceUtil.putValue("User_Type", userType);
                alertDialog.dismiss();
                callback.onUserTypeSelected(userType);
            }
        });
        alertDialog.show();
    }

    public void qonversionIdentify(FirebaseUser user) {
        // The Firebase uid is used both as the Qonversion identity and as the CustomUserId
        // property. Any exception is only logged, so login continues.
        try {
            Qonversion.getSharedInstance().identify(user.getUid());
            Qonversion.getSharedInstance().setUserProperty(QUserPropertyKey.CustomUserId, user.getUid());

        } catch (Exception e) {
            Log.e("Qonversion identify", e.getMessage());
        }
    }

    public void removeRememberMe()
    {
        // Empty strings are the "nothing remembered" state that onCreate and setUpUI check for.
        SharedPreferenceUtil.putEncryptedValue("remember_me_email", "");
        SharedPreferenceUtil.putEncryptedValue("remember_me_password", "");
        viewModel.getPasswordLabel().set("");
        mActivityLoginBinding.rememberme.setChecked(false);
    }

    @Override
    public void passwordNextResponder() {
        // Moves focus from the email field to the password field.
        mActivityLoginBinding.passwordInput.getEditText().requestFocus();
    }

    /**
     * Shared continuation after each sign-in path shown here: password sign-in, registration and
     * provider login or linking. It copies the Firebase email into the view model, registers the
     * uid with Zoho SalesIQ and then requests a backend session. That request is observed by a
     * LoginResultObserver built with 2 and this user. onLoginSessionResult handles such a session
     * resource.
     */
    public void startLoginSession() {
        FirebaseUser firebaseUser = mAuth.getCurrentUser();

        // A missing Firebase user stops here, before any progress indicator is shown.
        if (firebaseUser == null) {
            MiscUtils.showLoginToast(getResources(), R.string.user_not_found, LoginActivity.this, 1);
            return;
        }

        viewModel.saveEmailOnTemporaryBasis(firebaseUser.getEmail());
        viewModel.getEmailId().set(firebaseUser.getEmail());

        // ZohoRegisterListener only logs the outcome, so a failed registration does not block
        // login.
        ZohoLiveChat.registerVisitor(firebaseUser.getUid(), new ZohoRegisterListener());
        ZohoSalesIQ.Visitor.setName(firebaseUser.getDisplayName());
        ZohoSalesIQ.Visitor.setEmail(firebaseUser.getEmail());

        showFlowerProgress(getResources().getString(R.string.loading));
        viewModel.authSession().observe(this, new LoginResultObserver(2, this, firebaseUser));
    }

    private void registerUserInFirebase(String email, String password) {
        showFlowerProgress(getResources().getString(R.string.loading));
        // Passing this activity scopes the listener to the activity's lifecycle.
        mAuth.createUserWithEmailAndPassword(email, password).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                hideFlowerProgressBar();
                if (task.isSuccessful()) {
                    // Records password as the last provider before the session starts, the same as
                    // in doPasswordSignIn.
                    SharedPreferenceUtil.putValue("LAST_PROVIDER_SIGN_IN", "password");
                    CustomLog.d(TAG, "createUserWithEmail:success");
                    AuthResult authResult = task.getResult();
                    startLoginSession();
                } else {
                    CustomLog.w(TAG, "createUserWithEmail:failure" + task.getException());
                    Exception exception = task.getException();
                    if (exception != null) {
                        CommonUtils.showGenericPopupMessage(LoginActivity.this, getResources().getString(R.string.auth_failed), CommonUtils.getLocalizedFirebaseAuthError(LoginActivity.this, exception));
                    } else {
                        MiscUtils.showLoginToast(getResources(), R.string.auth_failed, LoginActivity.this, 0);
                    }
                }
            }
        });
    }

    @Override
    public void doForgotPassword() {
        // Uses whatever email is in the form, which may be empty or null. The reset request is
        // observed by a LoginResultObserver built with 3 and this email.
        String email = viewModel.getEmailId().get();
        viewModel.authResetEmail(email).observe(this, new LoginResultObserver(3, this, email));
    }

    /**
     * Checks the rules in order and reports only the first failure: at least 8 characters, a
     * digit, one of the listed special characters, not all lowercase, then not all uppercase.
     * Example: "Abcdefg1" fails the special character check, "abcdef1!" fails the all-lowercase
     * test, and "Abcdef1!" passes.
     */
    private Boolean validatePassword(String password) {

        Boolean isPasswordValid = true;
        try {
            //Password rules:
            Pattern numPattern = Pattern.compile("[0-9]");
            Pattern specialCharPattern = Pattern.compile("[.,;:!@#$%&*()_+=|<>?{}\\[\\]~-]");
            Matcher numMather = numPattern.matcher(password);
            Matcher specialCharMather = specialCharPattern.matcher(password);
            // A password without letters equals both its lowercase and uppercase forms. So
            // "12345678!" is reported as missing an uppercase letter.
            Boolean isAllLower = password.equals(password.toLowerCase());
            Boolean isAllUpper = password.equals(password.toUpperCase());

            if (password.length() < 8) {
                Toast.makeText(LoginActivity.this, getResources().getString(R.string.password_length_error), Toast.LENGTH_LONG).show();
                isPasswordValid = false;
            } else if (!numMather.find()) {
                Toast.makeText(LoginActivity.this, getResources().getString(R.string.password_num_error), Toast.LENGTH_LONG).show();
                isPasswordValid = false;
            } else if (!specialCharMather.find()) {
                Toast.makeText(LoginActivity.this, getResources().getString(R.string.password_char_error), Toast.LENGTH_LONG).show();
                isPasswordValid = false;
            } else if (isAllLower) {
                Toast.makeText(LoginActivity.this, getResources().getString(R.string.password_uppercase_error), Toast.LENGTH_LONG).show();
                isPasswordValid = false;
            } else if (isAllUpper) {
                Toast.makeText(LoginActivity.this, getResources().getString(R.string.password_lowercase_error), Toast.LENGTH_LONG).show();
                isPasswordValid = false;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            Toast.makeText(LoginActivity.this, getResources().getString(R.string.password_validation_error), Toast.LENGTH_LONG).show();
            isPasswordValid = false;
        } finally {
            // Hides progress whether or not the password passed. doPasswordSignUp shows progress
            // only after this returns true.
            hideFlowerProgressBar();
        }
        return isPasswordValid;
    }

    private void setUpUI() {
        CustomInputField loginInput = findViewById(R.id.loginInput);
        // With a stored pair, view 5 is shown and the terms visibility rule from onCreate is
        // applied again.
        if (!rememberedPassword.isEmpty() && !rememberedEmail.isEmpty()) {
            viewModel.showLoginView(5);
            if (SharedPreferenceUtil.getBoolean("agreed_terms_of_use",false) &&
                    signInOrSignUp.equals("sign in")) {
                viewModel.getViewTermsOfUse().set(false);
            }
            else {
                viewModel.getViewTermsOfUse().set(true);
            }
        }

        //Email textWatcher
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshContinueButton(LoginActivity.this);
                if(signInOrSignUp.equals("register")) {
                    viewModel.showLoginView(3);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String getCurrentString = s.toString();
                if (getCurrentString.isEmpty() && signInOrSignUp.equals("register"))
                {
                    viewModel.showLoginView(4);
                    mActivityLoginBinding.signWithLayout.setVisibility(View.VISIBLE);
                    mActivityLoginBinding.buttonContinue.setButtonState(Enums.LargeButtonState.DISABLED);
                }
                else if (getCurrentString.isEmpty() && signInOrSignUp.equals("sign in"))
                {
                    // In sign-in mode an empty email disables continue. Non-empty text is left to
                    // checkFieldsAndEnableButton, which can only enable.
                    mActivityLoginBinding.buttonContinue.setButtonState(Enums.LargeButtonState.DISABLED);
                }
            }
        };

        //Password textWatcher
        TextWatcher passwordTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshContinueButton(LoginActivity.this);
                if(signInOrSignUp.equals("register")) {
                    // In register mode, typing a password switches to view 6 and makes continue
                    // visible.
                    viewModel.showLoginView(6);
                    mActivityLoginBinding.buttonContinue.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String getCurrentString = s.toString();
                if (getCurrentString.isEmpty())
                {
                    mActivityLoginBinding.buttonContinue.setButtonState(Enums.LargeButtonState.DISABLED);
                }
            }
        };
        mActivityLoginBinding.loginInput.setOnTextChangedListener(textWatcher);
        mActivityLoginBinding.passwordInput.setOnTextChangedListener(passwordTextWatcher);
        mActivityLoginBinding.passwordConfirmInput.setOnTextChangedListener(passwordTextWatcher);

        // A change in the checkbox only refreshes the button. Storing the agreement is done by
        // TermsCheckClickListener.
        mActivityLoginBinding.checkBox.setOnCheckedChangeListener(this::onTermsCheckChanged);

        mActivityLoginBinding.buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In register mode the click needs a non-empty email and the view model's terms
                // flag, and it proceeds only when the confirm field is active. Otherwise the click
                // does nothing. In sign-in mode the stored agreement or the current flag is
                // accepted, and a non-empty password is then required before doPasswordSignIn
                // runs.
                switch (signInOrSignUp) {
                    case "register":
                        String email = mActivityLoginBinding.loginInput.getEditText().getText().toString();
                        if (!email.equals("")) {
                            // Reads the flag set by TermsCheckClickListener, not the checkbox
                            // state itself.
                            Boolean isTermsCondition = viewModel.getIsTermsCondition().get();
                            if (isTermsCondition) {
                                if (viewModel.isPasswordConfirmInputFieldActive()) {
                                    viewModel.passwordRegisterClick();
                                }
                            } else {
                                MiscUtils.showLoginToast(getResources(), R.string.accept_terms_of_use, LoginActivity.this, 1);
                            }
                        } else {
                            CommonUtils.showGenericPopupMessage(LoginActivity.this, getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.email_password_empty));
                        }
                        break;
                    case "sign in":
                        String emailTxt = mActivityLoginBinding.loginInput.getEditText().getText().toString();
                        if(!emailTxt.equals("")) {
                            if (SharedPreferenceUtil.getBoolean("agreed_terms_of_use",false) ||
                                    viewModel.getIsTermsCondition().get()) {
                                String password = viewModel.getPasswordLabel().get();
                                if ((password != null) && (password.length() > 0)) {
                                    doPasswordSignIn();
                                } else {
                                    MiscUtils.showLoginToast(getResources(), R.string.provide_password, LoginActivity.this, 1);
                                }
                            } else {
                                MiscUtils.showLoginToast(getResources(), R.string.accept_terms_of_use, LoginActivity.this, 1);
                            }
                        }
                        else {
                            CommonUtils.showGenericPopupMessage(LoginActivity.this, getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.email_password_empty));
                        }
                        break;
                }
            }
        });
    }

    /**
     * Only ever enables the button. Disabling is done by the watchers' afterTextChanged and by the
     * terms click listener. Values are trimmed, so a field of spaces counts as empty. Register
     * needs email, password, confirmation and the checked box. Sign in needs email and password
     * plus either the box or the stored agreement.
     */
    private void checkFieldsAndEnableButton()
    {
        String email = mActivityLoginBinding.loginInput.getEditText().getText().toString().trim();
        String password = mActivityLoginBinding.passwordInput.getEditText().getText().toString().trim();
        String confirmPassword = mActivityLoginBinding.passwordConfirmInput.getEditText().getText().toString().trim();
        boolean isChecked = mActivityLoginBinding.checkBox.isChecked();

        switch (signInOrSignUp) {
            case "register":
                if (!email.isEmpty() && !password.isEmpty() && isChecked && !confirmPassword.isEmpty())
                    mActivityLoginBinding.buttonContinue.setButtonState(Enums.LargeButtonState.ENABLED);
                break;
            case "sign in":
                if (!email.isEmpty() && !password.isEmpty() && isChecked)
                    mActivityLoginBinding.buttonContinue.setButtonState(Enums.LargeButtonState.ENABLED);
                else if (SharedPreferenceUtil.getBoolean("agreed_terms_of_use",false) &&
                        ! email.isEmpty() && ! password.isEmpty())
                    mActivityLoginBinding.buttonContinue.setButtonState(Enums.LargeButtonState.ENABLED);

                break;
        }
    }

    private void showPromoCodeDialog() {
        // This activity is passed as the PromoCodeCallback, and onContinueClicked receives the
        // entered code.
        PromoCodeDialogHelper.showPromoCodePopup(LoginActivity.this, LoginActivity.this);
    }

    private void checkInternet() {
        // Restores the form only when online. When offline, nothing changes and the no-internet
        // layout stays.
        if (isNetworkConnected()) {
            mActivityLoginBinding.noInternetLayout.setVisibility(View.GONE);
            mActivityLoginBinding.scrollView.setVisibility(View.VISIBLE);

        }
    }

    private void handleUserEmailVerification(FirebaseUser user, boolean emailVerified, Subscription subscription, boolean createAccType) {
        // A verified user posts a subscription for their email. An unverified user goes to account
        // setup or the type dialog, and the progress indicator is hidden first.
        if (emailVerified) {
            showFlowerProgress(getResources().getString(R.string.loading));
            postSubscription(user.getEmail(), null, createAccType);
        } else {
            hideFlowerProgressBar();
            openEmailVerificationFragment(subscription, createAccType);
        }
    }

    private void openEmailVerificationFragment(Subscription subscription, boolean createAccType) {
        // The type dialog is skipped when a user type is known or a subscription exists. With
        // neither, the dialog picks the type, sets the heading for project or business, stores the
        // type and then opens account setup.
        if (userType != null && userType.length() >= 1) {
            openAccountSetupActivity(DataManager.AppFlowStatus.EMAIL_VERIFIED, userType, subscription);
        } else {
            if (subscription != null) {
                openAccountSetupActivity(DataManager.AppFlowStatus.EMAIL_VERIFIED, userType, subscription);
            } else {
                openSelectUserTypeDialog(new UserTypeSelectionCallback() {
                    @Override
                    public void onUserTypeSelected(String selectedUserType) {
                       if (project_Or_business_account.equals("project")){
                            mActivityLoginBinding.emailTextDesc.setText(LoginActivity.this.getResources().getString(R.string.Sign_in_your_account));
                        }else if (project_Or_business_account.equals("business")){
                            mActivityLoginBinding.emailTextDesc.setText(LoginActivity.this.getResources().getString(R.string.Sign_in_business_account));
                        }

                        // Sets userType to the value the dialog row already assigned, just before
                        // it is read on the next line.
                        setUserType(LoginActivity.this, selectedUserType);
                        openAccountSetupActivity(DataManager.AppFlowStatus.EMAIL_VERIFIED, userType, subscription);
                    }
                }, createAccType);
            }
        }
    }

    @Override
    public void onError(Exception exception) {
        // Logs under the AccountSetupActivity tag. The toast call is wrapped so that a failure
        // there is only logged.
        CustomLog.e("AccountSetupActivity", exception.getMessage());
        try {
            Toast.makeText(LoginActivity.this, getResources().getString(R.string.something_went_wrong_try_again), Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
            CustomLog.e("AccountSetupActivity", ex.getMessage());
        }
    }

    /**
     * Branches on the backend session status. Created identifies the user with Qonversion and
     * reloads the Firebase user for VerifyEmailCompleteListener. SeeOther does the same, with
     * SubscriptionVerifyCompleteListener when subscriptions are listed. Any other status shows the
     * problem detail, and a null resource shows the no-result popup.
     */
    private void onLoginSessionResult(FirebaseUser user, Resource<APIResponse<Subscription>> resource) {
        // Hides the progress shown by startLoginSession before each branch shows its own progress
        // for the reload.
        hideFlowerProgressBar();
        if (resource != null) {

            if (resource.status == HttpStatus.Created.getCode()) {
                qonversionIdentify(user);
                showFlowerProgress(getResources().getString(R.string.loading));
                user.reload().addOnCompleteListener(new VerifyEmailCompleteListener(this, user));
            } else if (resource.status == HttpStatus.SeeOther.getCode()) {
                try {
                    qonversionIdentify(user);
                    APIResponse<Subscription> apiResponse = resource.data;
                    if ((apiResponse != null) && (apiResponse.getItems() != null) && (apiResponse.getItems().size() > 0)) {
                        try {
                            // Only the first listed subscription is used.
                            Subscription subscription = apiResponse.getItems().get(0);
                            showFlowerProgress(getResources().getString(R.string.loading));
                            user.reload().addOnCompleteListener(new SubscriptionVerifyCompleteListener(this, subscription, user));
                        } catch (Exception EX) {
                            Log.e("Conversion error", EX.getMessage());
                        }
                    } else {
                        // With no subscriptions listed, the reload is handled inline and a failed
                        // reload counts as unverified. createAccType true only changes the type
                        // dialog's title.
                        showFlowerProgress(getResources().getString(R.string.loading));
                        user.reload().addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                hideFlowerProgressBar();
                                if (task.isSuccessful()) {
                                    // The verification flag is read from FirebaseAuth's current
                                    // user after the reload, not from the user captured before it.
                                    handleUserEmailVerification(user, mAuth.getCurrentUser().isEmailVerified(), null, true);
                                } else {
                                    handleUserEmailVerification(user, false, null, true);
                                }
                            }
                        });
                    }
                } catch (Exception ex) {
                    Toast.makeText(LoginActivity.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                    Log.e("APIResponse", ex.getMessage());
                }

            } else {
                ProblemDetail problemDetail = resource.getProblemDetail(LoginActivity.this);
                CommonUtils.showGenericPopupMessage(LoginActivity.this, getResources().getString(R.string.something_went_wrong), problemDetail.getDetail());
            }
        } else {
            CommonUtils.showAPINoResultPopUp(this);
        }
    }



    /**
     * OK carries a provider id, which goes to the forced-provider popup with true as the second
     * argument. A missing body or id lands in the catch, resets to view 1 and shows a toast.
     * NotFound stores or clears remember-me and then creates the Firebase account. Other statuses
     * show the problem detail.
     */
    private void onPasswordSignUpResult(Resource<ProviderResponse> resource) {
        if (resource != null) {
            // Hides the progress shown by doPasswordSignUp before any branch runs.
            hideFlowerProgressBar();
            if (resource.status == HttpStatus.OK.getCode()) {
                try {
                    ProviderResponse response = resource.data;
                    String provider = response.getProviderId();
                    loginManager.showForcedProviderPopup(provider, true);
                } catch (Exception ex) {
                    viewModel.showLoginView(1);
                    CustomLog.e("LoginMethods", ex.getMessage());
                    MiscUtils.showLoginToast(getResources(), R.string.something_went_wrong, LoginActivity.this, 1);
                }
            } else if (resource.status == HttpStatus.NotFound.getCode()) {
                if (mActivityLoginBinding.rememberme.isChecked())
                {
                    SharedPreferenceUtil.putEncryptedValue("remember_me_email", viewModel.getEmailId().get());
                    SharedPreferenceUtil.putEncryptedValue("remember_me_password", viewModel.getPasswordLabel().get());
                }
                else
                {
                    SharedPreferenceUtil.putEncryptedValue("remember_me_email", "");
                    SharedPreferenceUtil.putEncryptedValue("remember_me_password", "");
                }
                viewModel.saveEmailOnTemporaryBasis(viewModel.getEmailId().get());
                // The confirmation password is used here. doPasswordSignUp already checked that it
                // equals the password.
                registerUserInFirebase(viewModel.getEmailId().get(), viewModel.getConfirmPasswordLabel().get());
            } else {
                ProblemDetail problemDetail = resource.getProblemDetail(LoginActivity.this);
                CommonUtils.showGenericPopupMessage(LoginActivity.this, getResources().getString(R.string.something_went_wrong), problemDetail.getDetail());
            }
        } else {
            hideFlowerProgressBar();
            MiscUtils.showLoginToast(getResources(), R.string.no_api_response, LoginActivity.this, 1);
        }
    }

    private void onRetryClicked(View view) {
        checkInternet();
    }

    /**
     * Posts either an email or a promo code, and hides the progress when the response arrives.
     * Created, SeeOther and OK all count as success. The subscription must have a license, and it
     * is signed into and cached. If the license names a provider other than LAST_PROVIDER_SIGN_IN,
     * the forced-provider popup appears. Otherwise the dashboard opens.
     */
    private void postSubscription(String email, String promoCode, boolean createAccType) {
        showFlowerProgress(getResources().getString(R.string.loading));
        viewModel.postSubscription(email, promoCode).observe(this, (subscriptionResource) -> {
            hideFlowerProgressBar();
            if (subscriptionResource != null) {
                if (subscriptionResource.status == HttpStatus.Created.getCode() || subscriptionResource.status == HttpStatus.SeeOther.getCode() || subscriptionResource.status == HttpStatus.OK.getCode()) {
                    try {
                        Subscription subscription = (Subscription) subscriptionResource.data;
                        // A missing subscription or license stops here with a toast, before
                        // anything is cached.
                        if ((subscription == null) || (subscription.getLicense() == null)) {
                            Toast.makeText(LoginActivity.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            return;
                        }
                        CommonUtils.signIntoSensingFromSubscriptionResponse(subscriptionResource.data, this);
                        SubscriptionsPrimaryDataCache cache = SubscriptionsPrimaryDataCache.getInstance();
                        cache.setSubscriptionData(subscription);
                        String oidcProviderId = subscription.getLicense().getOidcProviderId();
                        String lastProvider = SharedPreferenceUtil.getString("LAST_PROVIDER_SIGN_IN", "");
                        // An empty last provider stops the flow. doPasswordSignIn and
                        // registerUserInFirebase record it as password, and provider logins set it
                        // through code not in this class.
                        if ((lastProvider == null) || (lastProvider.equals(""))) {
                            Toast.makeText(LoginActivity.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Example: with a license provider id "A" and a last provider of
                        // "password", the popup asks for A. An empty or null id skips the
                        // comparison and proceeds.
                        if ((oidcProviderId != null) && (oidcProviderId.length() > 0)
                                && (!(lastProvider.equals(oidcProviderId)))) {
                            loginManager.showForcedProviderPopup(oidcProviderId, false);
                        } else {
                            showFlowerProgress(getResources().getString(R.string.loading));
                            // getIdToken(true) forces a token refresh. The dashboard opens whether
                            // or not the refresh succeeded.
                            mAuth.getCurrentUser().getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                                @Override
                                public void onComplete(@NonNull Task<GetTokenResult> task) {
                                    hideFlowerProgressBar();
                                    if (task.isSuccessful()) {
                                    }
                                    FirebaseUser firebaseUser = mAuth.getCurrentUser();
                                    sendUserToPermissionDashboard(firebaseUser);
                                }
                            });

                        }
                    } catch (Exception ex) {
                        Toast.makeText(LoginActivity.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        CustomLog.e(TAG, ex.getMessage());
                    }
                } else if (subscriptionResource.status == HttpStatus.NotFound.getCode()) {
                    // With a promo code, NotFound shows the invalid-code popup. The business
                    // choice picks its own description, and the project or personal choices use
                    // the default one.
                    if ((promoCode != null) && (promoCode.length() > 0)) {
                        String promoCodeErrorDesc = getResources().getString(R.string.invalid_code_desc);
                        if(project_Or_business_account.equals("business")){
                            promoCodeErrorDesc = getResources().getString(R.string.invalid_code_desc_business);
                        }
                        else{
                            promoCodeErrorDesc = getResources().getString(R.string.invalid_code_desc);
                        }
                        CommonUtils.showGenericPopupMessage(LoginActivity.this, getResources().getString(R.string.invalid_code_title), promoCodeErrorDesc);
                        // Clearing User_Type means the next NotFound without a code opens the type
                        // dialog again.
                        SharedPreferenceUtil.putValue("User_Type", "");
                    } else {
                        String user =  SharedPreferenceUtil.getString("User_Type", "");
                        // Without a stored type, the dialog asks for one and its callback routes
                        // the choice later, so this branch returns early.
                        if("".equals(user)) {
                            openSelectUserTypeDialog(new UserTypeSelectionCallback() {
                                @Override
                                public void onUserTypeSelected(String selectedUserType) {
                                    if (project_Or_business_account.equals("project")){
                                        mActivityLoginBinding.emailTextDesc.setText(LoginActivity.this.getResources().getString(R.string.Sign_in_your_account));
                                    }else if (project_Or_business_account.equals("business")){
                                        mActivityLoginBinding.emailTextDesc.setText(LoginActivity.this.getResources().getString(R.string.Sign_in_business_account));
                                    }

                                    selectUserType(LoginActivity.this, selectedUserType);
                                }
                            }, createAccType);
                            return;
                        }
                        // personal opens the subscription screen, and business opens the promo
                        // code dialog.
                        handleUserTypeSelection(user);
                    }
                } else {
                    ProblemDetail problemDetail = subscriptionResource.getProblemDetail(LoginActivity.this);
                    CommonUtils.showGenericPopupMessage(LoginActivity.this, getResources().getString(R.string.something_went_wrong), problemDetail.getDetail());
                }
            } else {
                MiscUtils.showLoginToast(getResources(), R.string.no_api_response, LoginActivity.this, 1);
            }
        });
    }

    private void onForgotPasswordResult(String email, Resource objectResource) {
        // Only Accepted counts as sent. Any other status shows the problem detail, and null shows
        // the no-response toast.
        if ((objectResource != null) && (objectResource.status == HttpStatus.Accepted.getCode())) {
            Toast.makeText(LoginActivity.this, getResources().getString(R.string.reset_email_sent), Toast.LENGTH_LONG).show();
            CustomLog.d(TAG, "A reset-password e-mail has been sent to " + email + ".");
        } else {
            if (objectResource != null) {
                ProblemDetail problemDetail = objectResource.getProblemDetail(LoginActivity.this);
                CommonUtils.showGenericPopupMessage(LoginActivity.this, getResources().getString(R.string.something_went_wrong), problemDetail.getDetail());
            } else {
                MiscUtils.showLoginToast(getResources(), R.string.no_api_response, LoginActivity.this, 1);
            }
        }
    }

    private void onEmailNotVerifiedResult(Resource objectResource) {
        if (objectResource != null) {
            // Accepted shows the sent toast. Any other status, and a null resource, show the
            // failure toast.
            if (objectResource.status == HttpStatus.Accepted.getCode()) {
                MiscUtils.showLoginToast(getResources(), R.string.verify_sent, LoginActivity.this, 1);
            } else {
                MiscUtils.showLoginToast(getResources(), R.string.verify_sent_failed, LoginActivity.this, 1);
            }
        } else {
            MiscUtils.showLoginToast(getResources(), R.string.verify_sent_failed, LoginActivity.this, 1);
        }
    }

    /**
     * isChecked is ignored because checkFieldsAndEnableButton reads the checkbox from the view
     * itself.
     */
    private void onTermsCheckChanged(CompoundButton compoundButton, boolean isChecked) {
        checkFieldsAndEnableButton();
    }
    /**
     * Any value other than personal or business, including "", does nothing.
     */
    private void handleUserTypeSelection(String userType) {
        if (userType.equals(USER_TYPE_PERSONAL)) {
            Intent intent = new Intent(LoginActivity.this, JavaSubscriptionActivity.class);
            startActivity(intent);
        } else if (userType.equals(USER_TYPE_Business)) {
            showPromoCodeDialog();
        }
    }

    /**
     * An empty field is left unchanged. Otherwise the input type and eye icon switch, and the
     * cursor is put back at the end of the text.
     */
    private void onPasswordVisibilityChanged(Boolean isPasswordVisible) {
        EditText et = mActivityLoginBinding.passwordInput.getEditText();
        if (et != null) {
            String st = et.getText().toString();
            if (!st.isEmpty()) {
                if (isPasswordVisible) {
                    et.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mActivityLoginBinding.passwordToggle.setImageResource(R.drawable.invisible_eye);
                } else {
                    et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mActivityLoginBinding.passwordToggle.setImageResource(R.drawable.eye_icon);
                }
                et.setSelection(st.length());
            }
        }
    }
    /**
     * The static methods from here on let the listener classes in this package reach private
     * handlers and fields. Each one forwards to the given activity.
     */
    public static void handleLoginSessionResult(LoginActivity loginActivity, FirebaseUser firebaseUser, Resource loginSessionResp) {
        loginActivity.onLoginSessionResult(firebaseUser, loginSessionResp);
    }

    public static void handleTermsCheckChange(LoginActivity loginActivity, CompoundButton compoundButton, boolean isChecked) {
        loginActivity.onTermsCheckChanged(compoundButton, isChecked);
    }

    public static void handleForgotPasswordResult(LoginActivity loginActivity, String email, Resource response) {
        loginActivity.onForgotPasswordResult(email, response);
    }

    public static void handleEmailNotVerifiedResult(LoginActivity loginActivity, Resource response) {
        loginActivity.onEmailNotVerifiedResult(response);
    }

    public static void handlePasswordSignUpResult(LoginActivity loginActivity, Resource resource) {
        loginActivity.onPasswordSignUpResult(resource);
    }

    public static void handlePasswordVisibilityChange(LoginActivity loginActivity, Boolean visibility) {
        loginActivity.onPasswordVisibilityChanged(visibility);
    }

    public static void handleRetryClick(LoginActivity loginActivity, View retryBtn) {
        loginActivity.onRetryClicked(retryBtn);
    }

    public static void refreshContinueButton(LoginActivity loginActivity) {
        loginActivity.checkFieldsAndEnableButton();
    }

    /**
     * Always passes a null subscription, so openEmailVerificationFragment decides by userType
     * alone.
     */
    public static void handleEmailVerificationState(LoginActivity loginActivity, FirebaseUser firebaseUser, boolean emailVerified, boolean createAccType) {
        loginActivity.handleUserEmailVerification(firebaseUser, emailVerified, null, createAccType);
    }

    public static void selectUserType(LoginActivity loginActivity, String selectedUserType) {
        loginActivity.handleUserTypeSelection(selectedUserType);
    }

    /**
     * Passes createAccType true, which sets the select_account_type title if the type dialog
     * opens.
     */
    public static void openEmailVerificationScreen(LoginActivity loginActivity, Subscription subscription) {
        loginActivity.openEmailVerificationFragment(subscription, true);
    }

    /**
     * Posts with no promo code, so a NotFound response leads to the type dialog or to routing by
     * the stored type.
     */
    public static void submitSubscriptionForEmail(LoginActivity loginActivity, String email) {
        loginActivity.postSubscription(email, null, true);
    }

    public static String getUserType(LoginActivity act) {
        return act.userType;
    }

    public static void setUserType(LoginActivity act, String type) {
        act.userType = type;
    }

    public static LoginManager getLoginManager(LoginActivity act) {
        return act.loginManager;
    }

    public static ActivityLoginBinding getBinding(LoginActivity act) {
        return act.mActivityLoginBinding;
    }

    /**
     * The verification listeners use this to read the current user's email verification state
     * after a reload.
     */
    public static FirebaseAuth getFirebaseAuth3(LoginActivity act) {
        return act.mAuth;
    }

    public static String getSignInOrSignUp(LoginActivity act) {
        return act.signInOrSignUp;
    }
}
