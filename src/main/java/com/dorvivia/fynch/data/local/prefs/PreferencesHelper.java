/*
 * Declares the settings store that the app reads and writes: paired getters and setters for login
 * tokens, user identity fields, flow and onboarding flags, plate number data and the email used
 * for one-time codes. AppPreferencesHelper implements it over SharedPreferences, so code that
 * depends only on this interface does not touch the storage directly.
 */
package com.dorvivia.fynch.data.local.prefs;

import com.dorvivia.fynch.data.DataManager;

public interface PreferencesHelper {


    String getAccessToken();

    void setAccessToken(String accessToken);

    String getDeviceId();

    void setDeviceId(String deviceId);

    String getCurrentUserEmail();

    void setCurrentUserEmail(String email);

    String getCurrentUserId();

    void setCurrentUserId(String userId);

    String getCurrentUserName();

    void setCurrentUserName(String userName);


    String getCurrentUserProfilePicUrl();

    void setCurrentUserProfilePicUrl(String profilePicUrl);


    String getFcmToken();

    void setFcmToken(String fcmToken);


    /**
     * Returns the int stored from LoggedInMode.getType(), not the enum, so callers compare it
     * against getType() values.
     */
    int getCurrentUserLoggedInMode();

    void setCurrentUserLoggedInMode(DataManager.LoggedInMode mode);

    void setOnBoardingEntry(boolean entry);

    Boolean getOnBoardingEntry();

    String getLanguageCode();

    void setLanguageCode(String languageCode);

    String getProviderId();

    void setProviderId(String name);

    String getFirstName();

    void setFirstName(String name);

    /**
     * Like the logged-in mode, the flow status is set as an enum but read back as its int type.
     */
    int getAppFlowStatus();

    void setAppFlowStatus(DataManager.AppFlowStatus appFlowStatus);

    String getLastName();

    void setLastName(String name);

    /**
     * Declared as Integer; the implementation shown returns 0 when no step is saved.
     */
    Integer getAccountStep();

    void setAccountStep(int step);

    String getPlateNumber();

    void setPlateNumber(String plateNumber);

    String getDomainId();

    void setDomainId(String domainId);

    String getTempEmail();

    void setTempEmail(String tempEmail);

    Boolean getUserRegister();

    void setUserRegister(boolean register);

    void  setOnPermissionActivity(boolean status);

    Boolean getOnPermissionActivity();

    void setPermissionOnBoardingDone(Boolean status);

    Boolean getPermissionOnBoardingDone();

    void  setPlateNumberToken(String token);

    String getPlateNumberToken();

    Boolean getDecideIntentActivity();

    void setDecideIntentActivity(Boolean state);

    void setEmailForOtpActivity(String emailAddress);

    String getEmailForOtpActivity();

}
