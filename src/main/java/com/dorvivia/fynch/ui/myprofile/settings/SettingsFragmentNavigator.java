/*
 * Callbacks that SettingsViewModel calls on its navigator so the screen can carry out UI actions;
 * SettingsFragment implements them.
 */
package com.dorvivia.fynch.ui.myprofile.settings;

import com.dorvivia.fynch.ui.base.BaseNavigator;

public interface SettingsFragmentNavigator extends BaseNavigator {




    void doDeleteAccount();

    void doChangeLanguage();
    void goBack();
    void doLogout();
    void openPermissionScreen(boolean sensing);
    void openTermsAndConditions();



}
