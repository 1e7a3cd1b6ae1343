// Stand-in for com.google.firebase.auth.FirebaseAuthUserCollisionException (Firebase Authentication, not served here).
// The email or credential belongs to another account; the credential, when given, can be linked.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {

    private final AuthCredential updatedCredential;

    public FirebaseAuthUserCollisionException(String errorCode, String message, AuthCredential updatedCredential) {
        super(errorCode, message);
        this.updatedCredential = updatedCredential;
    }

    public AuthCredential getUpdatedCredential() {
        return updatedCredential;
    }
}
