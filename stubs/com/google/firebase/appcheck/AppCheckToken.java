// Stand-in for com.google.firebase.appcheck.AppCheckToken (Firebase App Check, not served here).
package com.google.firebase.appcheck;

public class AppCheckToken {

    private final String token;
    private final long expireTimeMillis;

    public AppCheckToken(String token, long expireTimeMillis) {
        this.token = token;
        this.expireTimeMillis = expireTimeMillis;
    }

    public String getToken() {
        return token;
    }

    public long getExpireTimeMillis() {
        return expireTimeMillis;
    }
}
