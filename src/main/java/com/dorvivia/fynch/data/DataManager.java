/*
 * Extends the preference-access contract with two session operations and declares two enums, each
 * pairing its constants with a fixed integer code that getType returns.
 */
package com.dorvivia.fynch.data;

import com.dorvivia.fynch.data.local.prefs.PreferencesHelper;

public interface DataManager extends PreferencesHelper {

    void setUserAsLoggedOut();

    void updateUserInfo(
            String accessToken,
            String userId,
            LoggedInMode loggedInMode,
            String userName,
            String email,
            String profilePicPath,
            String plateNumber);

    /**
     * The codes do not follow declaration order (FB is 1 and GOOGLE is 2), so getType, not
     * ordinal(), gives the stable value.
     */
    enum LoggedInMode {
        LOGGED_IN_MODE_LOGGED_OUT(0),
        LOGGED_IN_MODE_GOOGLE(2),
        LOGGED_IN_MODE_FB(1),
        LOGGED_IN_MODE_EMAIL(3),
        LOGGED_IN_MODE_MICROSOFT(4),
        LOGGED_IN_MODE_UNKNOWN(999);

        private final int mType;

        LoggedInMode(int type) {
            mType = type;
        }

        public int getType() {
            return mType;
        }
    }

    /**
     * The codes skip 2 and jump from 4 to 99 for DASHBOARD, so they cannot stand in for ordinals
     * or array indexes.
     */
    enum AppFlowStatus {
        ONBOARDING(0),
        LOGIN(1),
        EMAIL_VERIFIED(3),
        CAMPAIGN_CODE(4),
        DASHBOARD(99);

        private final int mType;

        AppFlowStatus(int type) {
            mType= type;
        }

        public int getType(){
            return mType;
        }
    }
}
