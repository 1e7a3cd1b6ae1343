/*
 * Declares the login screen actions an implementer must supply: password sign-in and sign-up,
 * provider sign-in, password reset, keyboard hiding, and opening account setup.
 */
package com.dorvivia.fynch.ui.login;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.model.api.DTO.Subscription;

public interface LoginNavigator {

    void doForgotPassword();

    void doProviderLogin(String provider);

    void doPasswordSignIn();
    void doPasswordSignUp();
    void passwordNextResponder();

    void openAccountSetupActivity(DataManager.AppFlowStatus status, String s, Subscription subscription);

    void hideKeyBoardForEditTextPress();
}
