// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Authentication, not served here).
// A signed-in user as the app last saw it: isEmailVerified and the other fields change on reload.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final String uid;
    private String email;
    private String displayName;
    private boolean emailVerified;
    private String token;
    private long tokenExpiresAt;

    FirebaseUser(FirebaseAuth.Account account) {
        this.uid = account.uid;
        refresh(account);
    }

    void refresh(FirebaseAuth.Account account) {
        email = account.email;
        displayName = account.displayName;
        emailVerified = account.emailVerified;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** No profile photos are kept here. */
    public Uri getPhotoUrl() {
        // Always null in this stub, unlike Firebase, which returns the profile photo's Uri when
        // the account has one.
        return null;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    /** Reads the stored account again, e.g. to see that the email was verified meanwhile. */
    public Task<Void> reload() {
        FirebaseAuth.Account account = FirebaseAuth.account(uid);
        if (account == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
        }
        synchronized (this) {
            refresh(account);
        }
        // The task is already complete when returned, unlike Firebase, whose reload completes only
        // after fetching the account from the server.
        return Tasks.forResult(null);
    }

    /** A signed ID token, valid for an hour; forceRefresh issues a new one from the stored account. */
    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        FirebaseAuth.Account account = FirebaseAuth.account(uid);
        if (account == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
        }
        long now = System.currentTimeMillis();
        if (forceRefresh || token == null || tokenExpiresAt - 5 * 60 * 1000L < now) {
            tokenExpiresAt = now + 60 * 60 * 1000L;
            token = FirebaseAuth.issueToken(account, tokenExpiresAt);
        }
        return Tasks.forResult(new GetTokenResult(token));
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return FirebaseAuth.link(this, credential);
    }
}
