/*
 * Declares the screen callbacks that TransportModesFragment implements and registers with the view
 * model through setNavigator, on top of BaseNavigator.
 */
package com.dorvivia.fynch.ui.myprofile.transportMode;

import com.dorvivia.fynch.ui.base.BaseNavigator;

public interface TransportModesNavigator extends BaseNavigator {

    void updateUserInfo();

    void verifyLicensePlateNumber();

    void lookUpLicensePlate(String licensePlate, String licensePlateState);


    void goBack();

    void onDefaultModalityClick();

    void hideKeyBoardInActivity();

}
