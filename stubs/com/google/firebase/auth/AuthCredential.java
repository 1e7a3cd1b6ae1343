// Stand-in for com.google.firebase.auth.AuthCredential (Firebase Authentication, not served here).
// A provider id with the ID token that the provider issued.
package com.google.firebase.auth;

public class AuthCredential {

    private final String provider;
    final String idToken;

    AuthCredential(String provider, String idToken) {
        this.provider = provider;
        this.idToken = idToken;
    }

    public String getProvider() {
        return provider;
    }
}
