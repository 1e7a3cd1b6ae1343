/*
 * Routes Resource updates from login-related LiveData to static handlers. An owner and an extra
 * value, both fixed when the observer is made, travel with each update, so one class serves
 * several call sites.
 */
package com.dorvivia.fynch.ui.login;

import androidx.lifecycle.Observer;

import com.dorvivia.fynch.data.model.api.DTO.Subscription;
import com.dorvivia.fynch.data.model.api.Resource;
import com.google.firebase.auth.FirebaseUser;

/**
 * Forwards a Resource to the handler chosen by kind, together with the value the caller captured:
 * 0 VerifyEmailCompleteListener with the user, 1 SubscriptionVerifyCompleteListener with the
 * subscription, 2 the login session of LoginActivity with the user, any other kind the password
 * reset of LoginActivity with the email.
 */
final class LoginResultObserver implements Observer {
    public final int kind;
    public final Object owner;
    /**
     * Typed as Object and cast back per kind, so a mismatched owner or argument fails in onChanged
     * with ClassCastException, not at construction.
     */
    public final Object argument;

    public LoginResultObserver(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onChanged(Object obj) {
        // Cast once before the switch, so every kind, the fallback included, requires a Resource
        // value.
        Resource resource = (Resource) obj;
        switch (this.kind) {
            case 0:
                VerifyEmailCompleteListener.onVerifyResult((VerifyEmailCompleteListener) this.owner, (FirebaseUser) this.argument, resource);
                return;
            case 1:
                SubscriptionVerifyCompleteListener.onSubscriptionVerifyResult((SubscriptionVerifyCompleteListener) this.owner, (Subscription) this.argument, resource);
                return;
            case 2:
                LoginActivity.handleLoginSessionResult((LoginActivity) this.owner, (FirebaseUser) this.argument, resource);
                return;
            default:
                // Example: kind 3 or −1 lands here, so the argument must be a String and the owner
                // a LoginActivity.
                LoginActivity.handleForgotPasswordResult((LoginActivity) this.owner, (String) this.argument, resource);
                return;
        }
    }
}
