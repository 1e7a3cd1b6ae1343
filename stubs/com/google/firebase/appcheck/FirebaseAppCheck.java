// Stand-in for com.google.firebase.appcheck.FirebaseAppCheck (Firebase App Check, not served here).
// No App Check service is reached here, so the installed provider factory hands out no tokens.
package com.google.firebase.appcheck;

public class FirebaseAppCheck {

    private static final FirebaseAppCheck INSTANCE = new FirebaseAppCheck();

    public static FirebaseAppCheck getInstance() {
        return INSTANCE;
    }

    /**
     * The factory is dropped; the real method installs it for the default app.
     */
    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
    }
}
