// Stand-in for com.google.firebase.auth.OAuthProvider (Firebase Authentication, not served here).
// Names a provider (e.g. "microsoft.com") for FirebaseAuth.startActivityForSignInWithProvider.
package com.google.firebase.auth;

import java.util.HashMap;
import java.util.Map;

public class OAuthProvider {

    private final String providerId;
    private final Map<String, String> customParameters;

    private OAuthProvider(String providerId, Map<String, String> customParameters) {
        this.providerId = providerId;
        this.customParameters = customParameters;
    }

    public static Builder newBuilder(String providerId) {
        return new Builder(providerId);
    }

    public String getProviderId() {
        return providerId;
    }

    public static class Builder {
        private final String providerId;
        private final Map<String, String> customParameters = new HashMap<>();

        Builder(String providerId) {
            this.providerId = providerId;
        }

        public Builder addCustomParameter(String name, String value) {
            customParameters.put(name, value);
            return this;
        }

        public OAuthProvider build() {
            // Nothing in this stub reads the copied custom parameters, unlike Firebase, which
            // sends them to the provider's sign-in page.
            return new OAuthProvider(providerId, new HashMap<>(customParameters));
        }
    }
}
