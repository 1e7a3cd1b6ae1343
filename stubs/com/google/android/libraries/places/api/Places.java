// Stand-in for com.google.android.libraries.places.api.Places (Places SDK; the served 6.x lacks the
// Autocomplete widget the app uses, so the calls the app makes stand in here). Keeps the API key.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {

    private static String apiKey;

    private Places() {
    }

    /**
     * Only the key is kept; the real method also sets up the Places client from the context.
     */
    public static synchronized void initialize(Context context, String key) {
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }
}
