/*
 * Declares the old API's account calls. Each method returns a LiveData at once and fills it later,
 * so callers observe the result rather than block on it.
 */
package com.dorvivia.fynch.data.repository;

import androidx.lifecycle.MutableLiveData;

import com.dorvivia.fynch.data.model.api.JwtToken;
import com.dorvivia.fynch.data.model.api.UserData;
import com.google.gson.JsonObject;

/**
 * Old ("core") API calls for the account. Each LiveData later receives the reply body, or null
 * when the call failed.
 */
public interface AuthRepository {

    MutableLiveData<JsonObject> deleteAccount(String userId);

    MutableLiveData<JsonObject> getJWToken(String providerId, JwtToken jwtToken);

    MutableLiveData<JsonObject> updateProfile(UserData userData);

    MutableLiveData<JsonObject> verifyPlateNumber(String plateNumber);
}
