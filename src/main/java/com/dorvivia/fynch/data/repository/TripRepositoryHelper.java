/*
 * Forwards each TripRepository call to ApiService and wraps the returned Observable with
 * AuthRepositoryHelper.post. Results and failures therefore reach observers the same way as the
 * account calls do. The dashboard and user-info calls also pass the selected language, which is
 * read from preferences on every call.
 */
package com.dorvivia.fynch.data.repository;

import androidx.lifecycle.MutableLiveData;

import com.dorvivia.fynch.data.remote.ApiService;
import com.dorvivia.fynch.data.remote.NewApiService;
import com.dorvivia.fynch.utils.AppConstants;
import com.dorvivia.fynch.utils.SharedPreferenceUtil;
import com.google.gson.JsonObject;

/**
 * TripRepository over ApiService; the language sent is the one the user selected.
 */
public class TripRepositoryHelper implements TripRepository {

    private final ApiService apiService;

    private final NewApiService newApiService;

    public TripRepositoryHelper(ApiService apiService, NewApiService newApiService) {
        this.apiService = apiService;
        this.newApiService = newApiService;
    }

    @Override
    public MutableLiveData<JsonObject> getDashboardData(String userId) {
        return AuthRepositoryHelper.post(apiService.getDashboardData(userId, lang()));
    }

    @Override
    public MutableLiveData<JsonObject> getExpensePreview(String userId, Integer year, Integer month) {
        // year and month pass through exactly as given, null included.
        return AuthRepositoryHelper.post(apiService.GetExpensePreviewData(userId, year, month));
    }

    @Override
    public MutableLiveData<JsonObject> getExpenseTimeframe(String userId) {
        return AuthRepositoryHelper.post(apiService.GetExpenseTimeframe(userId));
    }

    @Override
    public MutableLiveData<JsonObject> getUserInfo(String userId, String deviceId) {
        return AuthRepositoryHelper.post(apiService.getUserInfo(userId, deviceId, lang()));
    }

    private static String lang() {
        // When no language has been stored, this falls back to "en", so a user who never picked a
        // language gets en.
        return SharedPreferenceUtil.getString(AppConstants.PREF_SELECTEDLANG, "en");
    }
}
