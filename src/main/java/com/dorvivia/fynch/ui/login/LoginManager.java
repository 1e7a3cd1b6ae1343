package com.dorvivia.fynch.ui.login;

import android.widget.Toast;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.base.BaseActivity;
import com.dorvivia.fynch.utils.Action;
import com.dorvivia.fynch.utils.AppConstants;
import com.dorvivia.fynch.utils.CommonUtils;
import com.dorvivia.fynch.utils.CustomLog;
import com.dorvivia.fynch.utils.SharedPreferenceUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.OAuthProvider;

import java.lang.ref.WeakReference;

/**
 * LoginManager handles the logic for login and registration via multiple providers.
 * <p>
 * Usage:
 * 1. Create an instance of LoginManager, passing in the current activity/context.
 * 2. Implement the LoginCallback interface to handle success, failure, and collision.
 * 3. Call loginWithProvider(...) to initiate the OAuth flows.
 */
public class LoginManager {

    private final FirebaseAuth mAuth;
    private final GoogleSignInClient mGoogleSignInClient;

    // Callback interface to notify the caller of success/failure/collision
    private final LoginCallback callback;

    // WeakReference to the current activity/context
    private final WeakReference<BaseActivity> activityRef;

    /**
     * Constructor
     *
     * @param activity The activity (context) from which sign-in is triggered.
     * @param callback The callback to handle success/failure/collision events.
     */
    public LoginManager(BaseActivity activity, LoginCallback callback) {
        // Held weakly so this manager never keeps the activity alive. Each entry point re-reads it
        // and reports onError if it has been collected.
        this.activityRef = new WeakReference<>(activity);
        this.callback = callback;
        this.mAuth = FirebaseAuth.getInstance();
        // Must run after activityRef and callback are assigned, because configureGoogleSignIn
        // reads both.
        this.mGoogleSignInClient = configureGoogleSignIn();
    }

    /**
     * Returns null after reporting onError when the activity is already gone, leaving
     * mGoogleSignInClient null for this instance.
     */
    private GoogleSignInClient configureGoogleSignIn() {
        BaseActivity activity = activityRef.get();
        if (activity == null) {
            callback.onError(new IllegalStateException("Activity reference is no longer valid."));
            return null;
        }

        // The ID token requested here is what completeGoogleSignIn later turns into a Firebase
        // credential.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();
        return GoogleSignIn.getClient(activity, options);
    }

    /**
     * Main entry point for initiating OAuth sign-in or register flows for providers
     * such as "google.com".
     * If you have a pending result, we complete the sign-in flow.
     * Otherwise, we start a new OAuth flow.
     */
    public void loginWithProvider(String provider) {

        // Google goes through GoogleSignInClient and an activity result instead of the generic
        // OAuth flow, so the pending-result check is skipped. provider must not be null here.
        if (provider.equals(GoogleAuthProvider.PROVIDER_ID)) {
            googleSignIn();
            return;
        }

        // A non-null pending task means an earlier provider flow is still in progress. Completing
        // it avoids starting a second flow on top of it.
        Task<AuthResult> pendingResultTask = mAuth.getPendingAuthResult();
        if (pendingResultTask != null) {
            // We have a pending result from a previous attempt
            completeOAuthSignIn(provider, pendingResultTask);
        } else {
            // No pending result, so start a new OAuth flow
            initiateOAuthSignIn(provider);
        }
    }

    private void googleSignIn() {
        BaseActivity activity = activityRef.get();
        if (activity == null) {
            callback.onError(new IllegalStateException("Activity reference is no longer valid."));
            return;
        }

        // Revoking first drops the previously chosen Google account so the account picker is shown
        // again. The launch runs when revoke completes, whether or not it succeeded. The caller's
        // onActivityResult must match request code 9001.
        mGoogleSignInClient.revokeAccess().addOnCompleteListener(activity, task -> {
            // Launch sign-in flow again
            activity.startActivityForResult(mGoogleSignInClient.getSignInIntent(), 9001);
        });
    }

    /**
     * Opens a confirmation popup. If user confirms, continue with the given provider.
     *
     * @param isRegistration If it's a fresh sign-in workflow then pass true
     */
    public void showForcedProviderPopup(String provider, boolean isRegistration) {
        BaseActivity activity = activityRef.get();
        if (activity == null) {
            callback.onError(new IllegalStateException("Activity reference is no longer valid."));
            return;
        }

        // Registration skips the signed-in user and email checks, since no account exists yet.
        if (isRegistration) {
            _showForcedProviderPopup(provider, activity.getResources().getString(R.string.forced_provider_desc_registration));
        } else {
            FirebaseUser user = mAuth.getCurrentUser();
            if (user == null) {
                Toast.makeText(activity, activity.getResources().getString(R.string.not_logged_in), Toast.LENGTH_LONG).show();
                return;
            }

            // An empty or null provider is rejected before any network call, so the progress bar
            // is never shown for it.
            if (provider == null || provider.length() < 1) {
                Toast.makeText(activity, activity.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                return;
            }
            activity.showFlowerProgress(activity.getResources().getString(R.string.loading));

            // reload refreshes isEmailVerified from the server, because the cached user may be
            // stale. The progress bar is hidden before branching so every outcome clears it.
            user.reload().addOnCompleteListener(task -> {
                activity.hideFlowerProgressBar();
                if (task.isSuccessful()) {
                    if (user.isEmailVerified()) {
                        _showForcedProviderPopup(provider, activity.getResources().getString(R.string.forced_provider_desc));
                    } else {
                        // Email is not verified
                        callback.onEmailNotVerified();
                    }
                } else {
                    // Task failed with an exception
                    callback.onUserReloadFailure(task.getException());
                }
            });
        }
    }

    /**
     * Opens a confirmation popup. If user confirms, calls loginWithProvider(provider).
     */
    private void _showForcedProviderPopup(String provider, String message) {
        BaseActivity activity = activityRef.get();
        if (activity == null) {
            callback.onError(new IllegalStateException("Activity reference is no longer valid."));
            return;
        }

        // Continue reruns loginWithProvider with the same provider. Cancel does more than dismiss
        // the popup: it forces a logout.
        CommonUtils.showActionPopupNegative(activity,
                activity.getResources().getString(R.string.forced_provider_title),
                message,
                activity.getResources().getString(R.string.continue2),
                activity.getResources().getString(R.string.cancel),
                new Action() {
                    @Override
                    public void onButtonClicked() {
                        loginWithProvider(provider);
                    }
                },
                new Action() {
                    @Override
                    public void onButtonClicked() {
                        callback.forceLogOut();
                    }
                });
    }

    /**
     * We have a pending result from an earlier sign-in attempt. Attempt to complete the sign-in.
     */
    private void completeOAuthSignIn(String provider, Task<AuthResult> pendingResultTask) {
        BaseActivity activity = activityRef.get();
        if (activity == null) {
            callback.onError(new IllegalStateException("Activity reference is no longer valid."));
            return;
        }
        activity.showFlowerProgress(activity.getResources().getString(R.string.loading));

        // LAST_PROVIDER_SIGN_IN is written only on success, so a failed attempt keeps the previous
        // value.
        pendingResultTask
                .addOnSuccessListener(authResult -> {
                    activity.hideFlowerProgressBar();
                    // Sign-in success
                    SharedPreferenceUtil.putValue("LAST_PROVIDER_SIGN_IN", provider);
                    callback.onLoginSuccess();
                })
                .addOnFailureListener(e -> {
                    activity.hideFlowerProgressBar();
                    // A collision means the account already exists under another provider. It is
                    // routed to linking instead of being reported as a plain failure.
                    if (e instanceof FirebaseAuthUserCollisionException) {
                        handleUserCollision((FirebaseAuthUserCollisionException) e, provider);
                    } else {
                        callback.onLoginFailure(e);
                    }
                });
    }

    /**
     * No pending result is found. Begin a new OAuth flow for the given provider.
     */
    private void initiateOAuthSignIn(String provider) {
        BaseActivity activity = activityRef.get();
        if (activity == null) {
            callback.onError(new IllegalStateException("Activity reference is no longer valid."));
            return;
        }

        // The catch covers synchronous failures while building the provider or starting the flow.
        // Asynchronous failures arrive through the failure listener instead.
        try {
            activity.showFlowerProgress(activity.getResources().getString(R.string.loading));

            OAuthProvider.Builder providerBuilder = OAuthProvider.newBuilder(provider);
            providerBuilder.addCustomParameter("login_hint", "");
            // Set the custom parameters
            providerBuilder.addCustomParameter("prompt", "select_account");
            // Uses the app's saved language for the provider page and falls back to "en" when none
            // is stored.
            providerBuilder.addCustomParameter("ui_locales", SharedPreferenceUtil.getString(AppConstants.PREF_SELECTEDLANG, "en"));
            providerBuilder.addCustomParameter("display", "page");


            mAuth.startActivityForSignInWithProvider(activity, providerBuilder.build())
                    .addOnSuccessListener(authResult -> {
                        activity.hideFlowerProgressBar();
                        // Sign-in success
                        SharedPreferenceUtil.putValue("LAST_PROVIDER_SIGN_IN", provider);
                        callback.onLoginSuccess();
                    })
                    .addOnFailureListener(e -> {
                        activity.hideFlowerProgressBar();
                        if (e instanceof FirebaseAuthUserCollisionException) {
                            handleUserCollision((FirebaseAuthUserCollisionException) e, provider);
                        } else {
                            callback.onLoginFailure(e);
                        }
                    });
        }catch (Exception e){
            activity.hideFlowerProgressBar();
            callback.onLoginFailure(e);
            CustomLog.e("ProviderFail2", e.getMessage());
        }
    }

    /**
     * Handle a FirebaseAuthUserCollisionException. The account already exists, so retrieve
     * the "updated credential" and link it to the current user.
     */
    private void handleUserCollision(FirebaseAuthUserCollisionException e, String provider) {
        // Without an updated credential there is nothing to link, so the collision is reported as
        // a login failure.
        AuthCredential updatedCredential = e.getUpdatedCredential();
        if (updatedCredential != null) {
            linkProviderToExistingUser(updatedCredential, provider);
        } else {
            callback.onLoginFailure(e);
        }
    }

    /**
     * This method can be called after a user signs in with a new provider but we discover
     * an existing account already exists for that email address. We can link the new credential
     * (optional step).
     */
    public void linkProviderToExistingUser(AuthCredential credential, String provider) {
        // Current user must be logged in
        FirebaseUser currentUser = mAuth.getCurrentUser();
        // Linking needs a signed-in user to attach the credential to. A collision during a fresh
        // sign-in with nobody signed in ends here.
        if (currentUser == null) {
            callback.onProviderCollisionUserNotLoggedIn();
            return;
        }

        BaseActivity activity = activityRef.get();
        if (activity == null) {
            callback.onError(new IllegalStateException("Activity reference is no longer valid."));
            return;
        }
        activity.showFlowerProgress(activity.getResources().getString(R.string.loading));

        currentUser.reload().addOnCompleteListener(task -> {
            activity.hideFlowerProgressBar();
            if (task.isSuccessful()) {
                // The new provider is linked only after a fresh reload confirms the email is
                // verified.
                if (currentUser.isEmailVerified()) {
                    // Email is verified
                    currentUser.linkWithCredential(credential).addOnCompleteListener(linkTask -> {
                        if (linkTask.isSuccessful()) {
                            SharedPreferenceUtil.putValue("LAST_PROVIDER_SIGN_IN", provider);
                            // getResult is read only after the success check, because it throws on
                            // a failed task.
                            FirebaseUser updatedUser = linkTask.getResult().getUser();
                            callback.onProviderLinkSuccess(updatedUser);
                        } else {
                            callback.onProviderLinkFailure(linkTask.getException());
                        }
                    });
                } else {
                    // Email is not verified
                    callback.onEmailNotVerified();
                }
            } else {
                // Task failed with an exception
                callback.onUserReloadFailure(task.getException());
            }
        });
    }

    /**
     * Handle a successful sign-in with Google for registration.
     *
     * @param idToken The ID token from the Google Sign-In result.
     */
    public void completeGoogleSignIn(String idToken) {
        BaseActivity activity = activityRef.get();
        if (activity == null) {
            callback.onError(new IllegalStateException("Activity reference is no longer valid."));
            return;
        }

        // Only the ID token is supplied. The access token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);

        activity.showFlowerProgress(activity.getResources().getString(R.string.loading));
        mAuth.signInWithCredential(credential)
                .addOnSuccessListener(authResult -> handleCompleteOAuthSuccess(activity, authResult))
                .addOnFailureListener(e -> {
                    activity.hideFlowerProgressBar();
                    if (e instanceof FirebaseAuthUserCollisionException) {
                        handleUserCollision((FirebaseAuthUserCollisionException) e, GoogleAuthProvider.PROVIDER_ID);
                    } else {
                        callback.onLoginFailure(e);
                    }
                    CustomLog.e("Google E", e.getMessage());
                });
    }

    /**
     * Always records google.com as the last provider, so this handler suits only the Google
     * credential path.
     */
    private void handleCompleteOAuthSuccess(BaseActivity activity, AuthResult authResult) {
        activity.hideFlowerProgressBar();
        // The signed-in user info.
        SharedPreferenceUtil.putValue("LAST_PROVIDER_SIGN_IN", GoogleAuthProvider.PROVIDER_ID);
        callback.onLoginSuccess();
    }

    /**
     * Callback interface for login-related actions.
     */
    public interface LoginCallback {

        /**
         * Called when the user cancels the forced-provider popup.
         */
        void forceLogOut();

        void onProviderCollisionUserNotLoggedIn();

        void onProviderLinkSuccess(FirebaseUser updatedUser);

        void onProviderLinkFailure(Exception e);

        void onUserReloadFailure(Exception e);

        void onError(Exception e);

        void onEmailNotVerified();

        // --- Login Success and Failure callbacks
        void onLoginSuccess();

        void onLoginFailure(Exception e);
    }
}
