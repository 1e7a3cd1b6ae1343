/*
 * Groups two value holders for request headers. The public one takes only the API key, injected
 * with the @ApiInfo qualifier. The protected one adds a user id and an access token and is built
 * by hand.
 */
package com.dorvivia.fynch.data.remote;

import com.dorvivia.fynch.di.ApiInfo;

import javax.inject.Inject;

/**
 * Holders of the values an API header is built from.
 */
public class ApiHeader {

    public static class PublicApiHeader {
        private final String apiKey;

        @Inject
        public PublicApiHeader(@ApiInfo String apiKey) {
            this.apiKey = apiKey;
        }
    }

    public static class ProtectedApiHeader {
        private final String apiKey;
        private final Long userId;
        private final String accessToken;

        public ProtectedApiHeader(String apiKey, Long userId, String accessToken) {
            this.apiKey = apiKey;
            this.userId = userId;
            this.accessToken = accessToken;
        }
    }
}
