/*
 * Implements DataManager by passing nearly every preference getter and setter straight to the
 * injected PreferencesHelper, so every stored value lives wherever that helper keeps it. Two paths
 * add logic: setAccessToken puts a "Bearer " prefix on the token before storing it, and
 * updateUserInfo writes seven session values in a fixed order through this class's own setters.
 * setUserAsLoggedOut blanks the FCM token and provider id, then reuses updateUserInfo with nulls
 * and the logged-out mode. The Singleton scope gives one shared instance per component that holds
 * it.
 */
package com.dorvivia.fynch.data;

import android.content.Context;

import com.dorvivia.fynch.data.local.prefs.PreferencesHelper;
import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Dagger reuses one instance within the component that holds this scope.
 */
@Singleton
public class AppDataManager implements DataManager {

    private static final String TAG = "AppDataManager";

    private final Context mContext;

    private final PreferencesHelper mPreferencesHelper;

    private final Gson mGson;

    @Inject
    public AppDataManager(Context context,
                          PreferencesHelper preferencesHelper, Gson gson) {
        mContext = context;
        mPreferencesHelper = preferencesHelper;
        mGson = gson;
    }

    /**
     * A token stored through setAccessToken comes back with its "Bearer " prefix, e.g. "Bearer
     * abc" for "abc".
     */
    @Override
    public String getAccessToken() {
        return mPreferencesHelper.getAccessToken();
    }

    @Override
    public Integer getAccountStep() {
        return mPreferencesHelper.getAccountStep();
    }

    @Override
    public int getAppFlowStatus() {
        return mPreferencesHelper.getAppFlowStatus();
    }

    @Override
    public String getCurrentUserEmail() {
        return mPreferencesHelper.getCurrentUserEmail();
    }

    @Override
    public String getCurrentUserId() {
        return mPreferencesHelper.getCurrentUserId();
    }

    @Override
    public int getCurrentUserLoggedInMode() {
        return mPreferencesHelper.getCurrentUserLoggedInMode();
    }

    @Override
    public String getCurrentUserName() {
        return mPreferencesHelper.getCurrentUserName();
    }

    @Override
    public String getCurrentUserProfilePicUrl() {
        return mPreferencesHelper.getCurrentUserProfilePicUrl();
    }

    @Override
    public Boolean getDecideIntentActivity() {
        return mPreferencesHelper.getDecideIntentActivity();
    }

    @Override
    public String getDeviceId() {
        return mPreferencesHelper.getDeviceId();
    }

    @Override
    public String getDomainId() {
        return mPreferencesHelper.getDomainId();
    }

    @Override
    public String getEmailForOtpActivity() {
        return mPreferencesHelper.getEmailForOtpActivity();
    }

    @Override
    public String getFcmToken() {
        return mPreferencesHelper.getFcmToken();
    }

    @Override
    public String getFirstName() {
        return mPreferencesHelper.getFirstName();
    }

    @Override
    public String getLanguageCode() {
        return mPreferencesHelper.getLanguageCode();
    }

    @Override
    public String getLastName() {
        return mPreferencesHelper.getLastName();
    }

    @Override
    public Boolean getOnBoardingEntry() {
        return mPreferencesHelper.getOnBoardingEntry();
    }

    @Override
    public Boolean getOnPermissionActivity() {
        return mPreferencesHelper.getOnPermissionActivity();
    }

    @Override
    public Boolean getPermissionOnBoardingDone() {
        return mPreferencesHelper.getPermissionOnBoardingDone();
    }

    @Override
    public String getPlateNumber() {
        return mPreferencesHelper.getPlateNumber();
    }

    @Override
    public String getPlateNumberToken() {
        return mPreferencesHelper.getPlateNumberToken();
    }

    @Override
    public String getProviderId() {
        return mPreferencesHelper.getProviderId();
    }

    @Override
    public String getTempEmail() {
        return mPreferencesHelper.getTempEmail();
    }

    @Override
    public Boolean getUserRegister() {
        return mPreferencesHelper.getUserRegister();
    }

    /**
     * The prefix is added on every call: "abc" is stored as "Bearer abc", a token that already has
     * the prefix gets it twice, and Java string concatenation turns null into "null", giving
     * "Bearer null".
     */
    @Override
    public void setAccessToken(String accessToken) {
        mPreferencesHelper.setAccessToken("Bearer " + accessToken);
    }

    @Override
    public void setAccountStep(int accountStep) {
        mPreferencesHelper.setAccountStep(accountStep);
    }

    @Override
    public void setAppFlowStatus(AppFlowStatus currentStep) {
        mPreferencesHelper.setAppFlowStatus(currentStep);
    }

    @Override
    public void setCurrentUserEmail(String email) {
        mPreferencesHelper.setCurrentUserEmail(email);
    }

    @Override
    public void setCurrentUserId(String userId) {
        mPreferencesHelper.setCurrentUserId(userId);
    }

    @Override
    public void setCurrentUserLoggedInMode(LoggedInMode mode) {
        mPreferencesHelper.setCurrentUserLoggedInMode(mode);
    }

    @Override
    public void setCurrentUserName(String userName) {
        mPreferencesHelper.setCurrentUserName(userName);
    }

    @Override
    public void setCurrentUserProfilePicUrl(String profilePicUrl) {
        mPreferencesHelper.setCurrentUserProfilePicUrl(profilePicUrl);
    }

    @Override
    public void setDecideIntentActivity(Boolean decideIntentActivity) {
        mPreferencesHelper.setDecideIntentActivity(decideIntentActivity);
    }

    @Override
    public void setDeviceId(String DeviceId) {
        mPreferencesHelper.setDeviceId(DeviceId);
    }

    @Override
    public void setDomainId(String domainId) {
        mPreferencesHelper.setDomainId(domainId);
    }

    @Override
    public void setEmailForOtpActivity(String emailForOtpActivity) {
        mPreferencesHelper.setEmailForOtpActivity(emailForOtpActivity);
    }

    @Override
    public void setFcmToken(String fcmToken) {
        mPreferencesHelper.setFcmToken(fcmToken);
    }

    @Override
    public void setFirstName(String firstName) {
        mPreferencesHelper.setFirstName(firstName);
    }

    @Override
    public void setLanguageCode(String languageCode) {
        mPreferencesHelper.setLanguageCode(languageCode);
    }

    @Override
    public void setLastName(String lastName) {
        mPreferencesHelper.setLastName(lastName);
    }

    @Override
    public void setOnBoardingEntry(boolean onBoardingEntry) {
        mPreferencesHelper.setOnBoardingEntry(onBoardingEntry);
    }

    @Override
    public void setOnPermissionActivity(boolean onPermissionActivity) {
        mPreferencesHelper.setOnPermissionActivity(onPermissionActivity);
    }

    @Override
    public void setPermissionOnBoardingDone(Boolean permissionOnBoardingDone) {
        mPreferencesHelper.setPermissionOnBoardingDone(permissionOnBoardingDone);
    }

    @Override
    public void setPlateNumber(String plateNumber) {
        mPreferencesHelper.setPlateNumber(plateNumber);
    }

    @Override
    public void setPlateNumberToken(String plateNumberToken) {
        mPreferencesHelper.setPlateNumberToken(plateNumberToken);
    }

    @Override
    public void setProviderId(String providerId) {
        mPreferencesHelper.setProviderId(providerId);
    }

    @Override
    public void setTempEmail(String TempEmail) {
        mPreferencesHelper.setTempEmail(TempEmail);
    }

    /**
     * Empty strings, not nulls, go to the FCM token and provider id; device id, domain id, first
     * and last name, language code and the onboarding and permission flags keep their stored
     * values.
     */
    @Override
    public void setUserAsLoggedOut() {
        setFcmToken("");
        setProviderId("");
        updateUserInfo(
                null,
                null,
                LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT,
                null,
                null,
                null,
                null
        );
    }

    @Override
    public void setUserRegister(boolean userRegister) {
        mPreferencesHelper.setUserRegister(userRegister);
    }

    /**
     * All seven values are written on every call, so a null argument overwrites the stored value;
     * the token passes through setAccessToken and so gets the "Bearer " prefix.
     */
    @Override
    public void updateUserInfo(String accessToken, String userId,
                               LoggedInMode loggedInMode, String userName,
                               String email, String profilePicPath, String plateNumber) {
        setAccessToken(accessToken);
        setCurrentUserId(userId);
        setCurrentUserLoggedInMode(loggedInMode);
        setCurrentUserName(userName);
        setCurrentUserEmail(email);
        setCurrentUserProfilePicUrl(profilePicPath);
        setPlateNumber(plateNumber);
    }

}
