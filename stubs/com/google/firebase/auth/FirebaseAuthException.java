// Stand-in for com.google.firebase.auth.FirebaseAuthException (Firebase Authentication, not served here).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {

    private final String errorCode;

    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    /** E.g. "ERROR_WRONG_PASSWORD". */
    public String getErrorCode() {
        return errorCode;
    }
}
