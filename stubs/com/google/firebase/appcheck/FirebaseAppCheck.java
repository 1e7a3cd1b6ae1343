// Stand-in for com.google.firebase.appcheck.FirebaseAppCheck (Firebase App Check, not served here).
// Keeps the installed provider factory and hands out that provider's tokens.
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAppCheck {

    private static final FirebaseAppCheck INSTANCE = new FirebaseAppCheck();

    private AppCheckProviderFactory factory;

    public static FirebaseAppCheck getInstance() {
        return INSTANCE;
    }

    public synchronized void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        this.factory = factory;
    }

    /** Fails while no provider factory is installed. */
    public synchronized Task<AppCheckToken> getAppCheckToken(boolean forceRefresh) {
        if (factory == null) {
            return Tasks.forException(new IllegalStateException("No App Check provider factory is installed."));
        }
        return Tasks.forResult(factory.newToken());
    }
}
