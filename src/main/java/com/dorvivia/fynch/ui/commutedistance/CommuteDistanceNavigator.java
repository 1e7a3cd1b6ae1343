/*
 * Declares the screen callbacks that the commute-distance view model forwards user actions to:
 * errors, skipping or moving on, going back, and opening each picker.
 */
package com.dorvivia.fynch.ui.commutedistance;

/**
 * Class: CommuteDistanceNavigator
 * Package: com.dorvivia.fynch.ui.commutedistance
 *
 */

public interface CommuteDistanceNavigator {

    void showError(String errorMessage);
    void Skip();
    void Next();
    void onDefaultOfficeClick();
    void onHomeAddressClick();
    void onStationNameClick();
    void onDefaultModalityClick();
    void goBack();

}
