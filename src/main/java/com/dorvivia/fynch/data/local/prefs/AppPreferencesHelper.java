/*
 * Keeps the app's per-user and app-flow settings on the device behind the PreferencesHelper
 * contract, as getter and setter pairs that each use one key. Plain values go to the private
 * SharedPreferences file opened once in the constructor and held in mPrefs. Tokens, ids, email
 * addresses and name parts go through SharedPreferenceUtil's encrypted get and put calls instead.
 * Each getter returns a fixed default when its key was never written, so callers can read before
 * any write. Setters on mPrefs commit with apply(), which updates the in-memory values at once and
 * writes the file in the background.
 */
package com.dorvivia.fynch.data.local.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.di.PreferenceInfo;
import com.dorvivia.fynch.utils.SharedPreferenceUtil;

import javax.inject.Inject;

public class AppPreferencesHelper implements PreferencesHelper {

    /**
     * Each key string is the stored identity of its value, and changing one leaves data saved
     * under the old string unreachable. For example, renaming this string would make
     * getCurrentUserEmail() return "" on existing installs.
     */
    private static final String PREF_KEY_CURRENT_USER_EMAIL = "PREF_KEY_CURRENT_USER_EMAIL";
    private static final String PREF_KEY_CURRENT_USER_ID = "PREF_KEY_CURRENT_USER_ID";
    private static final String PREF_KEY_CURRENT_USER_NAME = "PREF_KEY_CURRENT_USER_NAME";
    private static final String PREF_KEY_CURRENT_USER_PROFILE_PIC_URL = "PREF_KEY_CURRENT_USER_PROFILE_PIC_URL";
    private static final String PREF_KEY_CURRENT_USER_TEMP_EMAIL = "PREF_KEY_CURRENT_USER_TEMP_EMAIL";
    private static final String PREF_KEY_ACCESS_TOKEN = "PREF_KEY_ACCESS_TOKEN";
    private static final String PREF_KEY_ID_TOKEN = "PREF_KEY_ID_TOKEN";
    private static final String PREF_KEY_DEVICE_ID = "PREF_KEY_DEVICE_ID";
    private static final String PREF_KEY_USER_FCM_TOKEN = "PREF_KEY_USER_FCM_TOKEN";
    private static final String PREF_KEY_USER_LOGGED_IN_MODE = "PREF_KEY_USER_LOGGED_IN_MODE";
    private static final String PREF_KEY_USER_ONBOARDING = "PREF_KEY_USER_ONBOARDING";
    private static final String PREF_KEY_USER_PROVIDER_ID = "PREF_KEY_USER_PROVIDER_ID";
    private static final String PREF_KEY_USER_FIRST_NAME = "PREF_KEY_USER_FIRST_NAME";
    private static final String PREF_KEY_USER_LANGUAGE = "PREF_KEY_USER_LANGUAGE";
    /**
     * The domain value is stored under the key "DOMAIN_CODE", not under the constant's own name,
     * so look for that string when inspecting saved data.
     */
    private static String DOMAIN_ID = "DOMAIN_CODE";
    private static final String PREF_KEY_USER_LAST_NAME = "PREF_KEY_USER_LAST_NAME";
    private static final String PREF_KEY_USER_ACC_STEP = "PREF_KEY_USER_ACC_STEP";
    private static final String PREF_KEY_USER_PLATE_NUMBER = "PREF_KEY_USER_PLATE_NUMBER";
    private static final String PREF_KEY_USER_REGISTER = "PREF_KEY_USER_REGISTER";
    private static final String PREF_KEY_PERMISSION = "PREF_KEY_PERMISSION";
    private static final String PREF_KEY_PERMISSION_ONBOARDING = "PREF_KEY_PERMISSION_ONBOARDING";
    private static final String PREF_PLATE_NUMBER_ID = "PREF_PLATE_NUMBER_ID";
    private static String APP_FLOW_STATUS = "APP_FLOW_STATUS";
    /**
     * The saved key is "PREF_INTENT_ACTIVITY", which differs from the constant's name.
     * PREF_OTP_EMAIL below does the same and is saved as "PREF_EMAIL_OTP".
     */
    private static String PREF_DECIDE_INTENT_ACTIVITY = "PREF_INTENT_ACTIVITY";
    private static String PREF_OTP_EMAIL = "PREF_EMAIL_OTP";


    /**
     * Holds the file opened under prefFileName. Only the unencrypted settings use it; the
     * encrypted ones never pass through this field.
     */
    private final SharedPreferences mPrefs;

    @Inject
    public AppPreferencesHelper(Context context, @PreferenceInfo String prefFileName) {
        // MODE_PRIVATE limits the file to this app. The same name returns the same
        // SharedPreferences object within the process, so another helper opened on that name sees
        // these values.
        mPrefs = context.getSharedPreferences(prefFileName, context.MODE_PRIVATE);
    }


    /************************************ Access token ********************************************/

    @Override
    public String getAccessToken() {
        // Encrypted read with a null default, so callers must handle the case where no token has
        // been stored yet.
        return SharedPreferenceUtil.getEncryptedString(PREF_KEY_ACCESS_TOKEN, null);
    }

    @Override
    public void setAccessToken(String accessToken) {
        // A null token is skipped rather than written, so the previous token stays and this setter
        // cannot clear it.
        if (accessToken != null) {
            SharedPreferenceUtil.putEncryptedValue(PREF_KEY_ACCESS_TOKEN, accessToken);
        }
    }


    /**********************************************************************************************/




    /************************************ Intent ************************************************/

    @Override
    public void setDecideIntentActivity(Boolean state) {
        // state is unboxed for putBoolean, so a null argument throws NullPointerException before
        // anything is written.
        mPrefs.edit().putBoolean(PREF_DECIDE_INTENT_ACTIVITY, state).apply();
    }

    @Override
    public Boolean getDecideIntentActivity() {
        // Defaults to true, so a fresh install reports true until false is stored.
        return mPrefs.getBoolean(PREF_DECIDE_INTENT_ACTIVITY, true);
    }

    /***********************************************************************************************/

    /************************************ Device ID ********************************************/

    @Override
    public String getDeviceId() {
        // Plain, unencrypted read; null means no device id has been saved.
        return mPrefs.getString(PREF_KEY_DEVICE_ID, null);
    }

    @Override
    public void setDeviceId(String deviceId) {
        if (deviceId != null) {
            mPrefs.edit().putString(PREF_KEY_DEVICE_ID, deviceId).apply();
        }
    }

    /**********************************************************************************************/

    /************************************ FCM token ********************************************/

    @Override
    public String getFcmToken() {
        // Encrypted read that falls back to an empty string rather than null, unlike the access
        // token.
        return SharedPreferenceUtil.getEncryptedString(PREF_KEY_USER_FCM_TOKEN, "");
    }

    @Override
    public void setFcmToken(String fcmToken) {

        // Unlike most setters here, the argument goes to SharedPreferenceUtil without a null
        // check.
        SharedPreferenceUtil.putEncryptedValue(PREF_KEY_USER_FCM_TOKEN, fcmToken);
    }

    /**********************************************************************************************/

    /************************************ email ********************************************/

    @Override
    public String getCurrentUserEmail() {
        // An empty string, not null, signals that no email is stored.
        return SharedPreferenceUtil.getEncryptedString(PREF_KEY_CURRENT_USER_EMAIL, "");
    }

    @Override
    public void setCurrentUserEmail(String email) {
        // A null email is ignored, so the stored one is kept.
        if (email != null) {
            SharedPreferenceUtil.putEncryptedValue(PREF_KEY_CURRENT_USER_EMAIL, email);
        }
    }


    /**********************************************************************************************/


    /************************************ user id ********************************************/

    @Override
    public String getCurrentUserId() {
        // The null default lets callers tell a missing user id apart from a stored empty string.
        return SharedPreferenceUtil.getEncryptedString(PREF_KEY_CURRENT_USER_ID, null);
    }

    @Override
    public void setCurrentUserId(String userId) {
        if (userId != null) {
            SharedPreferenceUtil.putEncryptedValue(PREF_KEY_CURRENT_USER_ID, userId);
        }
    }
    /**********************************************************************************************/


    /************************************ user name ********************************************/

    @Override
    public String getCurrentUserName() {
        // Kept in plain preferences, unlike the first and last names, which are encrypted.
        return mPrefs.getString(PREF_KEY_CURRENT_USER_NAME, "");
    }

    @Override
    public void setCurrentUserName(String userName) {
        if (userName != null) {
            mPrefs.edit().putString(PREF_KEY_CURRENT_USER_NAME, userName).apply();
        }
    }


    /**********************************************************************************************/



    /************************************ provider id ********************************************/

    @Override
    public String getProviderId() {
        // Returns an empty string when no provider id was ever saved.
        return SharedPreferenceUtil.getEncryptedString(PREF_KEY_USER_PROVIDER_ID, "");
    }

    @Override
    public void setProviderId(String providerId) {
        SharedPreferenceUtil.putEncryptedValue(PREF_KEY_USER_PROVIDER_ID, providerId);
    }

    /**********************************************************************************************/


    /************************************ first name ********************************************/

    @Override
    public String getFirstName() {
        // Encrypted read; returns an empty string when unset.
        return SharedPreferenceUtil.getEncryptedString(PREF_KEY_USER_FIRST_NAME, "");
    }

    @Override
    public void setFirstName(String name) {
        if (name != null) {
            SharedPreferenceUtil.putEncryptedValue(PREF_KEY_USER_FIRST_NAME, name);
        }
    }

    /**********************************************************************************************/


    /************************************ user language ********************************************/

    @Override
    public String getLanguageCode() {
        // Returns "en" until a language code is saved.
        return mPrefs.getString(PREF_KEY_USER_LANGUAGE, "en");
    }

    @Override
    public void setLanguageCode(String languageCode) {
        // Passing null to putString removes the key, after which getLanguageCode() reports "en"
        // again.
        mPrefs.edit().putString(PREF_KEY_USER_LANGUAGE, languageCode).apply();
    }


    /**********************************************************************************************/

    /************************************ app flow status ********************************************/

    @Override
    public int getAppFlowStatus() {
        // The status is stored as the enum's getType() int. With nothing saved, it reads as
        // LOGIN's type.
        return mPrefs.getInt(APP_FLOW_STATUS, DataManager.AppFlowStatus.LOGIN.getType());
    }

    @Override
    public void setAppFlowStatus(DataManager.AppFlowStatus appFlowStatus) {
        // A null status throws NullPointerException on getType() before the edit. Changing
        // getType() values in AppFlowStatus changes the meaning of ints already stored.
        mPrefs.edit().putInt(APP_FLOW_STATUS, appFlowStatus.getType()).apply();
    }


    /**********************************************************************************************/



    /***********************************ONBOARDING Viewed**************************************/

    @Override
    public void setOnBoardingEntry(boolean entry) {
        // Takes a primitive boolean, so there is no null case, unlike setPermissionOnBoardingDone.
        mPrefs.edit().putBoolean(PREF_KEY_USER_ONBOARDING, entry).apply();
    }

    @Override
    public Boolean getOnBoardingEntry() {
        // Returns false until setOnBoardingEntry(true) has been called.
        return mPrefs.getBoolean(PREF_KEY_USER_ONBOARDING, false);
    }

    /**************************************************************************************/



    /***********************************last name**************************************/

    @Override
    public String getLastName() {
        // Encrypted read; returns an empty string when unset.
        return SharedPreferenceUtil.getEncryptedString(PREF_KEY_USER_LAST_NAME, "");
    }

    @Override
    public void setLastName(String name) {
        // A null name is ignored, so the earlier last name stays.
        if (name != null) {
            SharedPreferenceUtil.putEncryptedValue(PREF_KEY_USER_LAST_NAME, name);
        }
    }

    /**************************************************************************************/


    /***********************************domain code**************************************/

    @Override
    public String getDomainId() {
        // Reads the "DOMAIN_CODE" key and returns an empty string when it is unset.
        return mPrefs.getString(DOMAIN_ID, "");
    }

    @Override
    public void setDomainId(String domainId) {
        // A null domainId removes the key, so getDomainId() then returns "".
        mPrefs.edit().putString(DOMAIN_ID, domainId).apply();
    }


    /**************************************************************************************/


    /***********************************profile image**************************************/

    @Override
    public String getCurrentUserProfilePicUrl() {
        // Encrypted read; returns an empty string when no picture URL was saved.
        return SharedPreferenceUtil.getEncryptedString(PREF_KEY_CURRENT_USER_PROFILE_PIC_URL, "");

    }

    @Override
    public void setCurrentUserProfilePicUrl(String profilePicUrl) {
        // A null URL is ignored and does not clear the stored one.
        if (profilePicUrl != null) {
            SharedPreferenceUtil.putEncryptedValue(PREF_KEY_CURRENT_USER_PROFILE_PIC_URL, profilePicUrl);
        }
    }

    /**************************************************************************************/


    /***********************************step account**************************************/

    @Override
    public Integer getAccountStep() {
        // Defaults to 0 when no step is saved. The int is boxed into the Integer the interface
        // declares, so this method does not return null.
        return mPrefs.getInt(PREF_KEY_USER_ACC_STEP, 0);
    }

    @Override
    public void setAccountStep(int step) {
        // The step is stored as given, with no range check.
        mPrefs.edit().putInt(PREF_KEY_USER_ACC_STEP, step).apply();
    }


    /**************************************************************************************/


    /***********************************plate number**************************************/


    @Override
    public void setPlateNumber(String plateNumber) {
        // Stored unencrypted. A null plate number removes the key, so getPlateNumber() then
        // returns "".
        mPrefs.edit().putString(PREF_KEY_USER_PLATE_NUMBER, plateNumber).apply();
    }
    @Override
    public String getPlateNumber() {
        // Returns an empty string when no plate number has been saved.
        return mPrefs.getString(PREF_KEY_USER_PLATE_NUMBER, "");
    }


    /**************************************************************************************/


    /***********************************user temp email**************************************/

    @Override
    public String getTempEmail() {
        // Encrypted read; returns an empty string when no temporary email is stored.
        return SharedPreferenceUtil.getEncryptedString(PREF_KEY_CURRENT_USER_TEMP_EMAIL, "");
    }

    @Override
    public void setTempEmail(String tempEmail) {
        // A null temporary email is ignored, so the earlier value stays.
        if (tempEmail != null) {
            SharedPreferenceUtil.putEncryptedValue(PREF_KEY_CURRENT_USER_TEMP_EMAIL, tempEmail);
        }
    }

    /**************************************************************************************/


    /***********************************user Logged In**************************************/

    @Override
    public void setCurrentUserLoggedInMode(DataManager.LoggedInMode mode) {
        // Stores the mode's getType() int. A null mode throws NullPointerException before the
        // edit.
        mPrefs.edit().putInt(PREF_KEY_USER_LOGGED_IN_MODE, mode.getType()).apply();
    }

    @Override
    public int getCurrentUserLoggedInMode() {
        // With nothing stored, the user reads as logged out, for example after a fresh install or
        // after the app's data is cleared.
        return mPrefs.getInt(PREF_KEY_USER_LOGGED_IN_MODE,
                DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType());
    }

    /*************************************************************************************/


    /***********************************is user Register**************************************/

    @Override
    public void setUserRegister(boolean isRegister) {
        // Takes a primitive boolean, so each call writes either true or false.
        mPrefs.edit().putBoolean(PREF_KEY_USER_REGISTER, isRegister).apply();
    }

    @Override
    public Boolean getUserRegister() {
        // Returns false until registration has been recorded with setUserRegister(true).
        return mPrefs.getBoolean(PREF_KEY_USER_REGISTER, false);
    }

    /*************************************************************************************/


    /***********************************permission status**************************************/

    @Override
    public void setOnPermissionActivity(boolean status) {
        // Takes a primitive boolean, so a value is always written.
        mPrefs.edit().putBoolean(PREF_KEY_PERMISSION, status).apply();
    }

    @Override
    public Boolean getOnPermissionActivity() {
        // Returns false when the flag was never set.
        return mPrefs.getBoolean(PREF_KEY_PERMISSION, false);
    }

    /*************************************************************************************/


    /***********************************permission onboarding**************************************/


    @Override
    public void setPermissionOnBoardingDone(Boolean status) {
        // status is unboxed for putBoolean, so a null argument throws NullPointerException.
        mPrefs.edit().putBoolean(PREF_KEY_PERMISSION_ONBOARDING, status).apply();
    }

    @Override
    public Boolean getPermissionOnBoardingDone() {
        // Returns false until setPermissionOnBoardingDone(true) is stored.
        return mPrefs.getBoolean(PREF_KEY_PERMISSION_ONBOARDING, false);
    }
    /*************************************************************************************/




    /***********************************plate number token**************************************/


    @Override
    public void setPlateNumberToken(String token) {
        // The token is kept under the "PREF_PLATE_NUMBER_ID" key. A null token removes that key.
        mPrefs.edit().putString(PREF_PLATE_NUMBER_ID, token).apply();
    }
    @Override
    public String getPlateNumberToken() {
        // Returns an empty string when no plate number token is saved.
        return mPrefs.getString(PREF_PLATE_NUMBER_ID, "");
    }


    /**************************************************************************************/


 /***********************************email receive**************************************/

    @Override
    public void setEmailForOtpActivity(String mailId) {
        // Saved under "PREF_EMAIL_OTP" in plain preferences, unlike the encrypted temporary email.
        // A null mailId removes the key.
        mPrefs.edit().putString(PREF_OTP_EMAIL,mailId).apply();
    }

    @Override
    public String getEmailForOtpActivity() {
        // Returns null, not an empty string, when no email has been saved, so callers must check
        // for null.
        return mPrefs.getString(PREF_OTP_EMAIL,null);
    }


    /**************************************************************************************/




}
