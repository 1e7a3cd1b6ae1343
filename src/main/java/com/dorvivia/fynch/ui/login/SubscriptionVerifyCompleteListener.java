/*
 * Continues the SeeOther branch of the login session once the Firebase user reload finishes,
 * carrying the first subscription from the backend. If the email is verified and the subscription
 * has a license, it signs into the subscription and then either forces the license's provider or
 * opens the dashboard. If the email is verified but there is no license, it posts a new
 * subscription for the user's email. If the email is unverified, it requests a verification email
 * when allowed, then opens the verification step with the subscription. A failed reload only shows
 * a toast.
 */
package com.dorvivia.fynch.ui.login;

import androidx.annotation.NonNull;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.data.model.api.DTO.Subscription;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.data.repository.MiscUtils;
import com.dorvivia.fynch.utils.CommonUtils;
import com.dorvivia.fynch.utils.HttpStatus;
import com.dorvivia.fynch.utils.SharedPreferenceUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;

class SubscriptionVerifyCompleteListener implements OnCompleteListener<Void> {
    public final LoginActivity loginActivity;

    public final Subscription subscription;

    public final FirebaseUser user;

    public SubscriptionVerifyCompleteListener(LoginActivity loginActivity, Subscription subscription, FirebaseUser user) {
        this.loginActivity = loginActivity;
        this.subscription = subscription;
        this.user = user;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        // Hides the progress shown before the reload started, whatever the outcome.
        loginActivity.hideFlowerProgressBar();
        if (task.isSuccessful()) {
            // The flag is read from FirebaseAuth's current user, which the reload refreshed, not
            // from the user captured in this listener.
            boolean emailVerified = LoginActivity.getFirebaseAuth3(loginActivity).getCurrentUser().isEmailVerified();
            if (emailVerified) {
                if ((subscription != null) && (subscription.getLicense() != null)) {
                    CommonUtils.signIntoSensingFromSubscription(subscription, loginActivity);
                    String oidcProviderId = subscription.getLicense().getOidcProviderId();
                    String lastProvider = SharedPreferenceUtil.getString("LAST_PROVIDER_SIGN_IN", "");
                    // An empty LAST_PROVIDER_SIGN_IN stops here, the same rule postSubscription
                    // applies.
                    if ((lastProvider == null) || (lastProvider.equals(""))) {
                        MiscUtils.showLoginToast(loginActivity.getResources(), R.string.something_went_wrong, loginActivity, 1);
                        return;
                    }
                    // The popup appears only when the license names a provider that differs from
                    // the last one used. A null or empty id goes straight to the dashboard.
                    if ((oidcProviderId != null) && (oidcProviderId.length() > 0)
                            && (!(lastProvider.equals(oidcProviderId)))) {
                        LoginActivity.getLoginManager(loginActivity).showForcedProviderPopup(oidcProviderId, false);
                    } else {
                        loginActivity.sendUserToPermissionDashboard(user);
                    }
                } else {
                    LoginActivity.submitSubscriptionForEmail(loginActivity, user.getEmail());
                }
            } else {
                if (CommonUtils.canSendVerifyEmail()) {
                    // The request's result is observed by a LoginResultObserver built with 1, this
                    // listener and the subscription.
                    loginActivity.getViewModel().authVerifyEmail().observe(loginActivity, new LoginResultObserver(1, this, subscription));
                } else {
                    LoginActivity.openEmailVerificationScreen(loginActivity, subscription);
                }
            }
        } else {
            MiscUtils.showLoginToast(loginActivity.getResources(), R.string.yikes, loginActivity, 1);
        }
    }

    //Called from LoginResultObserver
    public static void onSubscriptionVerifyResult(SubscriptionVerifyCompleteListener completeListener, Subscription subscription, Resource response) {
        completeListener.handleSubscriptionVerifyResult(subscription, response);
    }

    /**
     * Only Accepted gets the sent toast. Any other status or a null response adds no message, and
     * the verification screen opens in every case.
     */
    private void handleSubscriptionVerifyResult(Subscription subscription, Resource response) {
        if (response != null) {
            if (response.status == HttpStatus.Accepted.getCode()) {
                MiscUtils.showLoginToast(loginActivity.getResources(), R.string.verify_sent, loginActivity, 1);
            }
        }
        LoginActivity.openEmailVerificationScreen(loginActivity, subscription);
    }
}
