/*
 * Callbacks a trip detail screen implements so a view model holding it as navigator can drive back
 * navigation, objective clicks, reloads and trip mode.
 */
package com.dorvivia.fynch.ui.trip.detail;

import com.dorvivia.fynch.data.model.api.trip.v2.Trip;
import com.dorvivia.fynch.ui.base.BaseNavigator;

public interface TripDetailFragmentNavigator extends BaseNavigator {

    void onBacK();
    void onBusinessClick();
    void onPersonalClick();
    void onObjectiveClick(int vehicleId);
    void onCommuteClick(Trip trip);
    void reloadTripData();
    void setTripMode(String modeOfTrip);
}
