/*
 * Turns each ApiService Observable into a LiveData through the shared post method, which
 * TripRepositoryHelper also uses. Each call builds a new LiveData and subscribes at once. The
 * request therefore starts when the method is called, not when someone begins to observe.
 */
package com.dorvivia.fynch.data.repository;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.dorvivia.fynch.data.model.api.JwtToken;
import com.dorvivia.fynch.data.model.api.UserData;
import com.dorvivia.fynch.data.remote.ApiService;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * AuthRepository over ApiService. Observers check the posted value against null.
 */
public class AuthRepositoryHelper implements AuthRepository {
    private static final String TAG = "ContentValues";

    private final ApiService apiService;

    public AuthRepositoryHelper(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public MutableLiveData<JsonObject> deleteAccount(String userId) {
        return post(apiService.deleteAccount(userId));
    }

    @Override
    public MutableLiveData<JsonObject> getJWToken(String providerId, JwtToken jwtToken) {
        return post(apiService.getJwtToken(providerId, jwtToken));
    }

    @Override
    public MutableLiveData<JsonObject> updateProfile(UserData userData) {
        return post(apiService.updateProfile(userData));
    }

    @Override
    public MutableLiveData<JsonObject> verifyPlateNumber(String plateNumber) {
        return post(apiService.verifyPlateNumber(plateNumber));
    }

    /**
     * Runs the call on a new thread and posts on the main thread the body of a 2xx reply, or null
     * on any failure (an HTTP error code included).
     */
    static MutableLiveData<JsonObject> post(Observable<JsonObject> api) {
        // Each call gets a fresh LiveData, so values from separate calls never mix; it holds no
        // value until the call ends.
        MutableLiveData<JsonObject> result = new MutableLiveData<>();
        // subscribeOn moves the network work off the caller's thread. observeOn brings results
        // back to the main thread, which setValue requires.
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result::setValue, e -> {
                    Log.d(TAG, "onError : " + e.getMessage(), e);
                    // Posting null on error lets the observer stop waiting. An Observable that
                    // completes without emitting an item posts nothing at all.
                    result.setValue(null);
                });
        return result;
    }
}
