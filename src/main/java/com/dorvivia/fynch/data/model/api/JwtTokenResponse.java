/*
 * Gson fills accessToken from the AccessToken key; getAccessToken returns null when the reply
 * lacks that key.
 */
package com.dorvivia.fynch.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of POST /auth/{UserID}/jwt.
 */
public class JwtTokenResponse {
    @SerializedName("AccessToken")
    @Expose
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
