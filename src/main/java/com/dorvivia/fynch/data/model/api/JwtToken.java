/*
 * Carries the id token that setIdToken stores, which Gson writes under the key IdToken.
 */
package com.dorvivia.fynch.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of POST /auth/{UserID}/jwt on the old API, which uses PascalCase keys.
 */
public class JwtToken {
    @SerializedName("IdToken")
    @Expose
    private String idToken;

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }
}
