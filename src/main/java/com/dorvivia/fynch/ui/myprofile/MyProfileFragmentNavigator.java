/*
 * Declares screen callbacks, on top of those inherited from BaseNavigator, for opening profile
 * sub-screens, showing progress and carrying out account actions.
 */
package com.dorvivia.fynch.ui.myprofile;

import com.dorvivia.fynch.ui.base.BaseNavigator;

/**
 * What MyProfileViewModel asks of the profile screen.
 */
public interface MyProfileFragmentNavigator extends BaseNavigator {

    void hideKeyBoardInActivity();

    /**
     * Paired with hideProgressBar below, which takes no message.
     */
    void showProgressBar(String msgProgress);

    void hideProgressBar();

    void openCommuteDistance();

    void openEditProfileActivity();

    void openModesOfTransport();

    void openPhotoCaptureDialog();

    void openPrivacy();

    void openSettings();

    void openSupport();

    void updateUserInfo();

    void doExpenses();

    void doExportTrips();

    void doLogout();

    void doNameSaveClick();
}
