/*
 * Continues the Created branch of the login session once the Firebase user reload finishes. A
 * verified email goes to handleUserEmailVerification, which posts a subscription. An unverified
 * email requests a verification email when canSendVerifyEmail allows. When it does not, or when
 * the reload fails, a failure toast shows and the flow continues as unverified. Each call into the
 * activity passes createAccType false and a null subscription.
 */
package com.dorvivia.fynch.ui.login;

import androidx.annotation.NonNull;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.data.repository.MiscUtils;
import com.dorvivia.fynch.utils.CommonUtils;
import com.dorvivia.fynch.utils.HttpStatus;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;

class VerifyEmailCompleteListener implements OnCompleteListener<Void> {
    public final LoginActivity loginActivity;
    public final FirebaseUser user;

    public VerifyEmailCompleteListener(LoginActivity loginActivity, FirebaseUser user ) {
        this.loginActivity = loginActivity;
        this.user = user;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        // Hides the progress shown before the reload, whatever the outcome.
        loginActivity.hideFlowerProgressBar();
        if (task.isSuccessful()) {
            // Reads the refreshed state from FirebaseAuth's current user rather than from the
            // captured user.
            boolean emailVerified = LoginActivity.getFirebaseAuth3(loginActivity).getCurrentUser().isEmailVerified();
            if (emailVerified) {
                LoginActivity.handleEmailVerificationState(loginActivity, user, true, false);
            } else {
                if (CommonUtils.canSendVerifyEmail()) {
                    // The request's result is observed by a LoginResultObserver built with 0, this
                    // listener and the user.
                    loginActivity.getViewModel().authVerifyEmail().observe(loginActivity, new LoginResultObserver(0, this, user));
                } else {
                    MiscUtils.showLoginToast(loginActivity.getResources(), R.string.verify_sent_failed, loginActivity, 1);
                    LoginActivity.handleEmailVerificationState(loginActivity, user, false, false);
                }
            }
        } else {
            MiscUtils.showLoginToast(loginActivity.getResources(), R.string.verify_sent_failed, loginActivity, 1);
            LoginActivity.handleEmailVerificationState(loginActivity, user, false, false);
        }
    }

    //Called from LoginResultObserver
    public static void onVerifyResult(VerifyEmailCompleteListener completeListener, FirebaseUser user, Resource response) {
        completeListener.handleVerifyResult(user, response);
    }

    /**
     * Reports sent or failed by status, and a null response counts as failed. It then always
     * continues as unverified, so the user reaches account setup or the type dialog.
     */
    private void handleVerifyResult(FirebaseUser user, Resource response) {
        if (response != null) {
            if (response.status == HttpStatus.Accepted.getCode()) {
                MiscUtils.showLoginToast(loginActivity.getResources(), R.string.verify_sent, loginActivity, 1);
            } else {
                MiscUtils.showLoginToast(loginActivity.getResources(), R.string.verify_sent_failed, loginActivity, 1);
            }
        } else {
            MiscUtils.showLoginToast(loginActivity.getResources(), R.string.verify_sent_failed, loginActivity, 1);
        }
        LoginActivity.handleEmailVerificationState(loginActivity, user, false, false);
    }
}
