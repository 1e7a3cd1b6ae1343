/*
 * Lists the screen actions the account setup view model can ask its host to perform: navigation,
 * registration, plate and email checks, photo capture and upload, and progress display.
 */
package com.dorvivia.fynch.ui.accountsetup;

public interface AccountSetupNavigator {

    void onBack();

    void onContinue();

    void backToLogin();

    void registerUser();

    void verifyPlateNumber();

    void sendVerifyEmail();

    void openPhotoCaptureDialog();

    void doSaveImageOnFirebase();

    void showProgressBar(String info);

    void hideProgressBar();
}
