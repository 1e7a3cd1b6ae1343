/*
 * Lets one Observer class stand in for several LoginActivity callbacks by switching on a kind
 * fixed at construction.
 */
package com.dorvivia.fynch.ui.login;

import androidx.lifecycle.Observer;

import com.dorvivia.fynch.data.model.api.Resource;

/**
 * Forwards a LoginActivity LiveData update to the activity handler chosen by kind: 0 the password
 * visibility, 1 the provider look-up of a password sign-up, any other kind the verification email
 * request.
 */
final class LoginActionObserver implements Observer {
    public final int kind;
    /**
     * Held strongly, so the activity stays reachable for as long as the LiveData keeps this
     * observer.
     */
    public final LoginActivity activity;

    public LoginActionObserver(LoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each cast assumes the observer was registered with the matching kind; for example, a
        // Resource source registered under kind 0 throws ClassCastException.
        switch (this.kind) {
            case 0:
                LoginActivity.handlePasswordVisibilityChange(this.activity, (Boolean) obj);
                return;
            case 1:
                LoginActivity.handlePasswordSignUpResult(this.activity, (Resource) obj);
                return;
            default:
                LoginActivity.handleEmailNotVerifiedResult(this.activity, (Resource) obj);
                return;
        }
    }
}
