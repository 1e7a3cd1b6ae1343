// Stand-in for com.google.firebase.auth.FirebaseAuthInvalidUserException (Firebase Authentication, not served here).
// No account for the email or uid.
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {

    public FirebaseAuthInvalidUserException(String errorCode, String message) {
        super(errorCode, message);
    }
}
