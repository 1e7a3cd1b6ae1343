/*
 * Runs account setup after sign-in and chooses the next step. That step is the email setup
 * fragment when the app flow status is EMAIL_VERIFIED, the subscription screen for "personal"
 * users, or the promo code dialog for "business" users. A promo code from the dialog goes through
 * postSubscription and handlePostSubscriptionResult to handleSubscriptionAction. That checks the
 * license's OIDC provider against the one last used, then calls onLoginSuccess, which refreshes
 * the Firebase ID token and calls sendUserToPermissionDashboard. The subscription and userType
 * fields are set in onCreate and read by the later steps. LoginManager reports sign-in and
 * provider-link results back through the callback methods.
 */
package com.dorvivia.fynch.ui.accountsetup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.SubscriptionsPrimaryDataCache;
import com.dorvivia.fynch.data.model.api.DTO.ProblemDetail;
import com.dorvivia.fynch.data.model.api.DTO.Subscription;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.databinding.ActivityAccountSetupBinding;
import com.dorvivia.fynch.ui.accountsetup.emailsetup.EmailSetupFragment;
import com.dorvivia.fynch.ui.javaSubscription.JavaSubscriptionActivity;
import com.dorvivia.fynch.ui.login.LoginManager;
import com.dorvivia.fynch.ui.login.PromoCodeCallback;
import com.dorvivia.fynch.ui.login.PromoCodeDialogHelper;
import com.dorvivia.fynch.utils.CommonUtils;
import com.dorvivia.fynch.utils.CustomLog;
import com.dorvivia.fynch.utils.HttpStatus;
import com.dorvivia.fynch.utils.SharedPreferenceUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.gson.Gson;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class AccountSetupActivity extends Hilt_AccountSetupActivity<ActivityAccountSetupBinding, AccountSetupViewModel>
        implements AccountSetupNavigator, PromoCodeCallback, LoginManager.LoginCallback {
    private final static String TAG = "AccountSetupActivity";
    /**
     * Filled in onCreate from the "subscription" JSON extra. When it is set, postSubscription
     * skips the network call and uses it directly.
     */
    public Subscription subscription = null;
    public AccountSetupViewModel viewModel;
    private ActivityAccountSetupBinding mActivityAccountSetupBinding;
    private FirebaseAuth mAuth;
    private GoogleSignInClient mGoogleSignInClient;
    private LoginManager loginManager;
    /**
     * Read from the "user_login_type" extra, or else from the stored "User_Type" preference with
     * "" as the default. Its values "personal" and "business" choose the setup branch.
     */
    private String userType;

    @Override
    public AccountSetupViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Only an Accepted status counts as a sent verification email. A null resource or any other
     * status shows the failure toast.
     */
    private void showVerifyEmailResult(Resource resource) {
        if (resource != null) {
            if (resource.status == HttpStatus.Accepted.getCode()) {
                Toast.makeText(this, getResources().getString(R.string.verify_sent), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, getResources().getString(R.string.verify_sent_failed), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.verify_sent_failed), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Created, SeeOther and OK are all treated as success, and the payload is handed on as a
     * Subscription. NotFound with a non-empty promo code means the code was rejected. NotFound
     * without a code routes the user by userType. Any other status shows the server's problem
     * detail, and a null response shows a no-response toast.
     */
    private void handlePostSubscriptionResult(String promoCode, Resource response) {
        // Hidden first, so the progress indicator is off whatever branch runs next.
        hideFlowerProgressBar();
        if (response != null) {
            if (response.status == HttpStatus.Created.getCode() || response.status == HttpStatus.SeeOther.getCode() ||
                    response.status == HttpStatus.OK.getCode()) {
                try {
                    // If response.data is not a Subscription, the cast throws and the catch below
                    // shows a generic error.
                    Subscription subscription = (Subscription) response.data;
                    handleSubscriptionAction(subscription);
                } catch (Exception ex) {
                    Toast.makeText(this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                    CustomLog.e(TAG, ex.getMessage());
                }
            } else {
                if (response.status == HttpStatus.NotFound.getCode()) {
                    if (promoCode != null && promoCode.length() > 0) {
                        CommonUtils.showGenericPopupMessage(this, getResources().getString(R.string.invalid_code_title), getResources().getString(R.string.invalid_code_desc));
                    } else if (userType.equals("personal") && userType != null) {
                        // The "from_verification_flow" extra tells the subscription screen how it
                        // was reached. This activity finishes so that back navigation does not
                        // return here.
                        Intent intent = new Intent(this, JavaSubscriptionActivity.class);
                        intent.putExtra("from_verification_flow", true);
                        startActivity(intent);
                        finish();
                    } else if (userType.equals("business") && userType != null) {
                        showPromoCodeDialog();
                    } else {
                        Toast.makeText(this, R.string.error_please_try_to_log_back_in, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ProblemDetail pd = response.getProblemDetail(this);
                    CommonUtils.showGenericPopupMessage(this, getResources().getString(R.string.something_went_wrong), pd.getDetail());
                }
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_api_response), Toast.LENGTH_LONG).show();
        }
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, AccountSetupActivity.class);
    }

    /**
     * Static helpers that forward to private members, so callbacks can reach them through the
     * activity instance.
     */
    public static void handleEmailVerifyResult(AccountSetupActivity activity, Resource response) {
        activity.showVerifyEmailResult(response);
    }

    public static FirebaseAuth getAuth(AccountSetupActivity activity) {
        return activity.mAuth;
    }

    @Override
    public void backToLogin() {
        // Deletes the session on the server first. The log-out runs as soon as the LiveData emits,
        // whatever the resource says.
        viewModel.deleteSession().observe(this, resource -> super.logOut(true));
    }

    @Override
    public void doSaveImageOnFirebase() {

    }

    @Override
    public void forceLogOut() {
        logOut(true);
    }

    @Override
    public int getBindingVariable() {
        return 17;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_setup;
    }

    /**
     * Needs a subscription that has a license. It signs into sensing and caches the subscription,
     * then compares the license's OIDC provider with the one stored under "LAST_PROVIDER_SIGN_IN".
     * An empty stored value shows an error. A different, non-empty provider opens the
     * forced-provider popup. For example, stored "x" with license provider "y" opens the popup,
     * while an empty license provider goes on to onLoginSuccess.
     */
    public void handleSubscriptionAction(Subscription subscription) {
        if (subscription != null && subscription.getLicense() != null) {
            CommonUtils.signIntoSensingFromSubscription(subscription, this);
            SubscriptionsPrimaryDataCache.getInstance().setSubscriptionData(subscription);
            String providerId = subscription.getLicense().getOidcProviderId();
            // If the stored value is empty, the user goes no further than the error toast.
            String oldOidc = SharedPreferenceUtil.getString("LAST_PROVIDER_SIGN_IN", "");
            if (null == oldOidc || oldOidc.equals("")) {
                Toast.makeText(this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
            } else if (providerId != null && providerId.length() > 0 && !oldOidc.equals(providerId)) {
                loginManager.showForcedProviderPopup(providerId, false);
            } else {
                onLoginSuccess();
            }
        } else {
            CustomLog.e(TAG, "Subscription data is null");
            Toast.makeText(this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void hideProgressBar() {
        hideFlowerProgressBar();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Looks the fragment up by the tag it was added with in onCreate, so it still receives
        // results from activities it started.
        Fragment emailSetupFragment = getSupportFragmentManager().findFragmentByTag("EmailSetupFragment");
        if (emailSetupFragment != null) {
            emailSetupFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBack() {

    }

    @Override
    public void onBackPressed() {
        // A single support back-stack entry is the email setup fragment. Finishing here avoids
        // popping it and leaving an empty activity.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else if (getFragmentManager().getBackStackEntryCount() > 1) {
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onContinue() {

    }

    @Override
    public void onContinueClicked(String code) {
        // Called by the promo code dialog. A non-empty code is posted with no license key, and an
        // empty one only shows a hint toast.
        if (code.length() > 0) {
            postSubscription(null, code);
        } else {
            Toast.makeText(this, getResources().getString(R.string.fill_campaign_code), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the setup branches below, because handleSubscriptionAction can call it
        // for the forced-provider popup.
        loginManager = new LoginManager(this, this);
        // Initialized before any code path reaches SubscriptionsPrimaryDataCache.getInstance() in
        // handleSubscriptionAction.
        SubscriptionsPrimaryDataCache.initialize(this);
        mActivityAccountSetupBinding = getViewDataBinding();
        Intent intent = getIntent();
        userType = intent.getStringExtra("user_login_type");
        if (userType == null) {
            userType = SharedPreferenceUtil.getString("User_Type", "");
        }
        String subscriptionJson = intent.getStringExtra("subscription");
        if (null != subscriptionJson && subscriptionJson.length() > 0) {
            subscription = new Gson().fromJson(subscriptionJson, Subscription.class);
        }
        CommonUtils.transparentStatusBar(this, true, true);
        viewModel.setNavigator(this);
        mAuth = FirebaseAuth.getInstance();
        // Stores the device id and the current Firebase user in the view model before any request
        // is made.
        viewModel.getDeviceId().set(CommonUtils.getDeviceId(this));
        FirebaseUser user = mAuth.getCurrentUser();
        viewModel.setUserInfo(user);
        // Builds a Google sign-in client that requests an ID token and the email address.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com").requestEmail().build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        // The EMAIL_VERIFIED app flow status takes priority over userType. Its branch shows the
        // fragment instead of leaving the activity.
        if (viewModel.getDataManager().getAppFlowStatus() == DataManager.AppFlowStatus.EMAIL_VERIFIED.getType()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setTransition(0);
            // The tag must match the lookup in onActivityResult. addToBackStack makes the entry
            // count 1, which onBackPressed treats as "finish".
            fragmentTransaction.add(R.id.cl_root_view, new EmailSetupFragment(), "EmailSetupFragment");
            fragmentTransaction.addToBackStack("EmailSetupFragment");
            fragmentTransaction.commit();
        } else if (userType.equals("personal")) {
            startActivity(new Intent(this, JavaSubscriptionActivity.class));
            finish();
        } else if (userType.equals("business")) {
            showPromoCodeDialog();
        } else {
            // Reached when userType is empty, meaning there was no extra and no stored preference.
            // The activity stays open with only this toast.
            Toast.makeText(this, R.string.error_please_try_to_log_back_in, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onEmailNotVerified() {
        CommonUtils.showGenericPopupMessage(this, getResources().getString(R.string.email_not_verified), getResources().getString(R.string.linking_signin_methods_email_unverified));
        // After telling the user the email is unverified, it asks for a new verification email,
        // and handleEmailVerifyResult reports the outcome.
        viewModel.authVerifyEmail().observe(this, __ -> handleEmailVerifyResult(this, __));
    }

    @Override
    public void onError(Exception ex) {
        CustomLog.e(TAG, ex.getMessage());
        try {
            Toast.makeText(this, getResources().getString(R.string.something_went_wrong_try_again), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            CustomLog.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onLoginFailure(Exception ex) {
        CustomLog.e(TAG, "signInWithCredential:failure " + ex.getMessage());
        CommonUtils.showGenericPopupMessage(this, getResources().getString(R.string.auth_failed), CommonUtils.getLocalizedFirebaseAuthError(this, ex));
        // The failure popup is shown first, then the user is logged out.
        logOut(true);
    }

    @Override
    public void onLoginSuccess() {
        showFlowerProgress(getResources().getString(R.string.loading));
        // Forces an ID token refresh. Both outcomes send the current user on to the permission
        // dashboard, so a failed refresh does not block the flow.
        mAuth.getCurrentUser().getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
            @Override
            public void onComplete(@NonNull Task<GetTokenResult> task) {
                hideFlowerProgressBar();
                if (task.isSuccessful()) {
                    FirebaseUser user = getAuth(AccountSetupActivity.this).getCurrentUser();
                    sendUserToPermissionDashboard(user);
                } else {
                    FirebaseUser user = getAuth(AccountSetupActivity.this).getCurrentUser();
                    sendUserToPermissionDashboard(user);
                }
            }
        });
    }

    @Override
    public void onProviderCollisionUserNotLoggedIn() {
        CommonUtils.showGenericPopupMessage(this, getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.provider_collision));
    }

    @Override
    public void onProviderLinkFailure(Exception ex) {
        Toast.makeText(this, getResources().getString(R.string.linking_signin_methods_failed), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onProviderLinkSuccess(FirebaseUser currentUser) {
        // A successful provider link continues exactly like a normal login.
        onLoginSuccess();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onUserReloadFailure(Exception ex) {
        Toast.makeText(this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
        CustomLog.e(TAG, ex.getMessage());
    }

    @Override
    public void openPhotoCaptureDialog() {

    }

    /**
     * A subscription from the intent short-circuits the request. Otherwise the promo code is
     * captured for the result handler, so a NotFound can tell a bad code from a missing
     * subscription.
     */
    public void postSubscription(String licenseKey, String promoCode) {
        if (null != this.subscription) {
            handleSubscriptionAction(this.subscription);
            return;
        }
        showFlowerProgress(getResources().getString(R.string.loading));
        viewModel.postSubscription(licenseKey, promoCode).observe(this, __ -> handlePostSubscriptionResult(promoCode, __));
    }

    @Override
    public void registerUser() {

    }

    @Override
    public void sendVerifyEmail() {

    }

    @Override
    public void showProgressBar(String msg) {
        showFlowerProgress(msg);
    }

    public void showPromoCodeDialog() {
        PromoCodeDialogHelper.showPromoCodePopup(this, this);
    }

    @Override
    public void verifyPlateNumber() {

    }
}
