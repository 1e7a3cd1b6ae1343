/*
 * Runs the subscription purchase screen. Tapping the monthly or yearly card selects that plan and
 * enables the trial button. The button checks Qonversion entitlements before buying the chosen
 * product. A purchase that yields an active Premium entitlement is posted to the backend through
 * the view model. A successful backend response caches the subscription and compares the last
 * sign-in provider with the license's forced provider, which either completes login or asks
 * LoginManager to switch provider. LoginManager callbacks then refresh the Firebase ID token and
 * move to the permission dashboard, or report the error and log out.
 */
package com.dorvivia.fynch.ui.javaSubscription;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.data.SubscriptionsPrimaryDataCache;
import com.dorvivia.fynch.data.model.api.DTO.ProblemDetail;
import com.dorvivia.fynch.data.model.api.DTO.Subscription;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.databinding.ActivityJavaSubscriptionBinding;
import com.dorvivia.fynch.ui.login.LoginManager;
import com.dorvivia.fynch.utils.CommonUtils;
import com.dorvivia.fynch.utils.CustomLog;
import com.dorvivia.fynch.utils.Enums;
import com.dorvivia.fynch.utils.HttpStatus;
import com.dorvivia.fynch.utils.SharedPreferenceUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.annotations.NotNull;
import com.qonversion.android.sdk.Qonversion;
import com.qonversion.android.sdk.dto.QonversionError;
import com.qonversion.android.sdk.dto.QonversionErrorCode;
import com.qonversion.android.sdk.dto.entitlements.QEntitlement;
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Map;

@AndroidEntryPoint
public class JavaSubscriptionActivity extends Hilt_JavaSubscriptionActivity<ActivityJavaSubscriptionBinding, JavaSubscriptionViewModel> implements JavaSubscriptionNavigator, LoginManager.LoginCallback {
    /**
     * Qonversion product ids; the trial button picks one based on which checkbox image is
     * currently selected.
     */
    private static final String MONTHLY_ID = "fynch_regular_monthly";
    private static final String YEARLY_ID = "fynch_regular_yearly";
    public ActivityJavaSubscriptionBinding binding;
    public JavaSubscriptionViewModel viewModel;
    private FirebaseDatabase database;
    private boolean hasPremiumPermission = false;
    private FirebaseAuth mAuth;
    private LoginManager loginManager;

    @Override
    public int getBindingVariable() {
        return 17;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_java_subscription;
    }

    @Override
    public JavaSubscriptionViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Shown when Premium is already active. Try again reposts the subscription to the backend
     * instead of buying again. Because the dialog is not cancelable, back and outside taps do not
     * dismiss it; only its buttons do.
     */
    private void noFynchSubscriptionPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.something_went_wrong));
        builder.setMessage(getResources().getString(R.string.qonversion_sub_failed)).setCancelable(false).setPositiveButton(getResources().getString(R.string.try_again), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                JavaSubscriptionActivity.this.postSubscription();
            }
        }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    private void postSubscription() {
        showFlowerProgress(getString(R.string.loading));
        // Each call attaches a new observer bound to this activity's lifecycle, so results stop
        // arriving once the activity is destroyed.
        this.viewModel.postSubscriptionQonversion().observe(this, new JavaSubscriptionResourceObserver(this, 0));
    }

    /**
     * Success means a Created, SeeOther or OK status. The NotFound branch and the general branch
     * act alike: both show the backend ProblemDetail text in a generic popup.
     */
    public void handlePostSubscriptionResult(Resource subscriptionResource) {
        hideFlowerProgressBar();
        if (subscriptionResource.status == HttpStatus.Created.getCode() || subscriptionResource.status == HttpStatus.SeeOther.getCode() || subscriptionResource.status == HttpStatus.OK.getCode()) {
            try {
                Subscription subscription = (Subscription) subscriptionResource.data;
                // A success status with no subscription body or no license is still treated as a
                // failure and only shows a toast; nothing is cached.
                if (subscription == null || subscription.getLicense() == null) {
                    Toast.makeText(this, getResources().getString(R.string.something_went_wrong), 1).show();
                    return;
                }
                CommonUtils.signIntoSensingFromSubscriptionResponse(subscriptionResource.data, this);
                SubscriptionsPrimaryDataCache.getInstance().setSubscriptionData(subscription);
                String forcedProvider = subscription.getLicense().getOidcProviderId();
                // An empty stored provider means the last sign-in provider is unknown, so login
                // cannot be confirmed and only a toast appears.
                String provider = SharedPreferenceUtil.getString("LAST_PROVIDER_SIGN_IN", "");
                if (provider == null || provider.equals("")) {
                    Toast.makeText(this, getResources().getString(R.string.something_went_wrong), 1).show();
                } else if (forcedProvider == null || forcedProvider.length() <= 0 || provider.equals(forcedProvider)) {
                    onLoginSuccess();
                } else {
                    this.loginManager.showForcedProviderPopup(forcedProvider, false);
                }
            } catch (Exception e) {
                Toast.makeText(this, getResources().getString(R.string.something_went_wrong), 1).show();
                CustomLog.e("LoginActivity", e.getMessage());
            }
        } else if (subscriptionResource.status == HttpStatus.NotFound.getCode()) {
            ProblemDetail problemDetail = subscriptionResource.getProblemDetail(this);
            CommonUtils.showGenericPopupMessage(this, getResources().getString(R.string.something_went_wrong), problemDetail.getDetail());
        } else {
            ProblemDetail problemDetail2 = subscriptionResource.getProblemDetail(this);
            CommonUtils.showGenericPopupMessage(this, getResources().getString(R.string.something_went_wrong), problemDetail2.getDetail());
        }
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened from the verification flow, back finishes this activity
        // directly instead of using the default back handling.
        if (getIntent().getBooleanExtra("from_verification_flow", false)) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is read after super.onCreate; every listener set up below depends on this
        // field.
        this.binding = getViewDataBinding();
        CommonUtils.transparentStatusBar(this, true, true);
        this.loginManager = new LoginManager(this, this);
        SubscriptionsPrimaryDataCache.initialize(this);
        this.viewModel.setNavigator(this);
        this.mAuth = FirebaseAuth.getInstance();
        this.database = FirebaseDatabase.getInstance();
        // The trial button starts disabled and becomes enabled only after a plan card is tapped.
        this.binding.buttonStartTrial.setEnabled(false);
        this.binding.buttonStartTrial.setButtonState(Enums.LargeButtonState.DISABLED);
        // The two card listeners mirror each other so that only one checkbox image is selected at
        // a time. The tapped plan gets full alpha and the done mark, and the other plan is dimmed
        // to half alpha.
        this.binding.yearlyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JavaSubscriptionActivity.this.binding.checkboxMonthlyImage.setSelected(false);
                JavaSubscriptionActivity.this.binding.checkboxMonthlyImage.setImageResource(R.drawable.undone_mark_small);
                JavaSubscriptionActivity.this.binding.checkboxYearlyImage.setSelected(true);
                JavaSubscriptionActivity.this.binding.checkboxYearlyImage.setImageResource(R.drawable.done_mark_small);
                JavaSubscriptionActivity.this.binding.buttonStartTrial.setEnabled(true);
                JavaSubscriptionActivity.this.binding.buttonStartTrial.setButtonState(Enums.LargeButtonState.ENABLED);
                JavaSubscriptionActivity.this.binding.yearlyCard.setAlpha(1.0f);
                JavaSubscriptionActivity.this.binding.monthlyCard.setAlpha(0.5f);
            }
        });
        this.binding.monthlyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JavaSubscriptionActivity.this.binding.checkboxYearlyImage.setSelected(false);
                JavaSubscriptionActivity.this.binding.checkboxYearlyImage.setImageResource(R.drawable.undone_mark_small);
                JavaSubscriptionActivity.this.binding.checkboxMonthlyImage.setSelected(true);
                JavaSubscriptionActivity.this.binding.checkboxMonthlyImage.setImageResource(R.drawable.done_mark_small);
                JavaSubscriptionActivity.this.binding.buttonStartTrial.setEnabled(true);
                JavaSubscriptionActivity.this.binding.buttonStartTrial.setButtonState(Enums.LargeButtonState.ENABLED);
                JavaSubscriptionActivity.this.binding.yearlyCard.setAlpha(0.5f);
                JavaSubscriptionActivity.this.binding.monthlyCard.setAlpha(1.0f);
            }
        });
        this.binding.buttonStartTrial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection state of the checkbox images, not the cards, decides the product.
                // If neither is selected, nothing happens.
                if (JavaSubscriptionActivity.this.binding.checkboxMonthlyImage.isSelected()) {
                    JavaSubscriptionActivity.this.makePurchase(JavaSubscriptionActivity.MONTHLY_ID);
                } else if (JavaSubscriptionActivity.this.binding.checkboxYearlyImage.isSelected()) {
                    JavaSubscriptionActivity.this.makePurchase(JavaSubscriptionActivity.YEARLY_ID);
                }
            }
        });
        this.binding.imageBackSubscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JavaSubscriptionActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Checks entitlements first, so a user whose Premium is already active gets the popup instead
     * of a second purchase. A missing or inactive Premium entitlement proceeds to the purchase.
     */
    private void makePurchase(final String id) {
        showFlowerProgress(getResources().getString(R.string.loading));
        Qonversion.getSharedInstance().checkEntitlements(new QonversionEntitlementsCallback() {
            @Override
            public void onSuccess(@NotNull Map<String, QEntitlement> entitlements) {
                JavaSubscriptionActivity.this.hideFlowerProgressBar();
                QEntitlement entitlement = entitlements.get("Premium");
                if (entitlement == null || !entitlement.isActive()) {
                    JavaSubscriptionActivity.this.QonversionPurchase(id);
                    return;
                }
                JavaSubscriptionActivity.this.noFynchSubscriptionPopup();
            }

            @Override
            public void onError(@NotNull QonversionError error) {
                // On an entitlement-check error the flow ends after logging; the user only sees
                // the progress indicator go away.
                JavaSubscriptionActivity.this.hideFlowerProgressBar();
                Log.e("Qonversion E", error.getDescription());
            }
        });
    }

    /**
     * Launches the Qonversion purchase for the given product. The backend post runs only when the
     * result contains an active Premium entitlement; any other result ends the flow silently.
     */
    private void QonversionPurchase(final String id) {
        showFlowerProgress(getResources().getString(R.string.loading));
        Qonversion.getSharedInstance().purchase(this, id, new QonversionEntitlementsCallback() {
            @Override
            public void onSuccess(@NotNull Map<String, QEntitlement> entitlements) {
                JavaSubscriptionActivity.this.hideFlowerProgressBar();
                QEntitlement premium = entitlements.get("Premium");
                if (premium != null && premium.isActive()) {
                    JavaSubscriptionActivity.this.hasPremiumPermission = premium.isActive();
                    JavaSubscriptionActivity.this.postSubscription();
                }
            }

            @Override
            public void onError(@NotNull QonversionError error) {
                JavaSubscriptionActivity.this.hideFlowerProgressBar();
                if (error.getCode() != QonversionErrorCode.UnknownError) {
                    return;
                }
            }
        });
    }

    /**
     * Requests a refreshed Firebase ID token, then sends the current user to the permission
     * dashboard. getCurrentUser() is dereferenced directly, so a signed-in Firebase user is
     * required.
     */
    @Override
    public void onLoginSuccess() {
        showFlowerProgress(getResources().getString(R.string.loading));
        this.mAuth.getCurrentUser().getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
            @Override
            public void onComplete(@NonNull Task<GetTokenResult> task) {
                JavaSubscriptionActivity.this.hideFlowerProgressBar();
                if (!task.isSuccessful()) {
                }
                JavaSubscriptionActivity.this.sendUserToPermissionDashboard(JavaSubscriptionActivity.this.mAuth.getCurrentUser());
            }
        });
    }

    /**
     * A failed sign-in shows a localized Firebase auth message and then logs the user out.
     */
    @Override
    public void onLoginFailure(Exception exception) {
        CustomLog.e("JavaSubscriptionActivity", "signInWithCredential:failure " + exception.getMessage());
        CommonUtils.showGenericPopupMessage(this, getResources().getString(R.string.auth_failed), CommonUtils.getLocalizedFirebaseAuthError(this, exception));
        logOut(true);
    }

    @Override
    public void forceLogOut() {
        logOut(true);
    }

    @Override
    public void onProviderCollisionUserNotLoggedIn() {
        CommonUtils.showGenericPopupMessage(this, getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.provider_collision));
    }

    @Override
    public void onProviderLinkSuccess(FirebaseUser authResult) {
        onLoginSuccess();
    }

    @Override
    public void onProviderLinkFailure(Exception exception) {
        Toast.makeText(this, getResources().getString(R.string.linking_signin_methods_failed), 1).show();
    }

    @Override
    public void onUserReloadFailure(Exception exception) {
        Toast.makeText(this, getResources().getString(R.string.something_went_wrong), 1).show();
        CustomLog.e("JavaSubscriptionActivity", exception.getMessage());
    }

    /**
     * If showing the toast itself throws, that exception is caught and logged instead of
     * propagating.
     */
    @Override
    public void onError(Exception exception) {
        CustomLog.e("AccountSetupActivity", exception.getMessage());
        try {
            Toast.makeText(this, getResources().getString(R.string.something_went_wrong_try_again), 1).show();
        } catch (Exception ex) {
            CustomLog.e("AccountSetupActivity", ex.getMessage());
        }
    }

    @Override
    public void onEmailNotVerified() {
        CommonUtils.showGenericPopupMessage(this, getResources().getString(R.string.email_not_verified), getResources().getString(R.string.linking_signin_methods_email_unverified));
        // Requests a new verification email for the current user's address; this also dereferences
        // the current Firebase user, so a signed-in user is required.
        this.viewModel.authVerifyEmail(this.mAuth.getCurrentUser().getEmail()).observe(this, new JavaSubscriptionResourceObserver(this, 1));
    }

    /**
     * Only an Accepted status counts as sent; a null response or any other status shows the
     * failure toast.
     */
    public void handleEmailVerificationResult(Resource authResponse) {
        if (authResponse != null) {
            if (authResponse.status == HttpStatus.Accepted.getCode()) {
                Toast.makeText(this, getResources().getString(R.string.verify_sent), 1).show();
            } else {
                Toast.makeText(this, getResources().getString(R.string.verify_sent_failed), 1).show();
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.verify_sent_failed), 1).show();
        }
    }
}
