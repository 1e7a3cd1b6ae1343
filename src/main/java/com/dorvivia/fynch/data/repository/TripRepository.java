/*
 * Declares the old API's reads for user info, dashboard data and expenses. Each method returns a
 * LiveData that is filled later, with null standing for a failed call. Year and month are boxed,
 * so callers may pass null.
 */
package com.dorvivia.fynch.data.repository;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;

/**
 * Old ("core") API calls for user data, dashboard and expenses. Each LiveData later receives the
 * reply body, or null when the call failed.
 */
public interface TripRepository {

    MutableLiveData<JsonObject> getDashboardData(String userId);

    MutableLiveData<JsonObject> getExpensePreview(String userId, Integer year, Integer month);

    MutableLiveData<JsonObject> getExpenseTimeframe(String userId);

    MutableLiveData<JsonObject> getUserInfo(String userId, String deviceId);
}
