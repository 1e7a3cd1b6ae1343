/*
 * Click callbacks the trip-add view model forwards to its screen. Each method covers one form
 * control, plus back and save.
 */
package com.dorvivia.fynch.ui.trip.add;

import com.dorvivia.fynch.ui.base.BaseNavigator;

public interface TripAddFragmentNavigator extends BaseNavigator {
    void onBacK();

    void onSaveClick();

    void onStartAddressClick();
    void onStopAddressClick();

    void onStartTimeClick();

    void onReturnStartTimeClick();

    void onEndTimeClick();

    void onModalityClick();

    void onPurposeClick();
    void onDistanceClick();
    void onProjectCodeClick();

}
