/*
 * Screen callbacks, extending BaseNavigator, for setting up or hiding the map, adding, editing or
 * discarding trips, and date selection.
 */
package com.dorvivia.fynch.ui.trip;

import com.dorvivia.fynch.ui.base.BaseNavigator;

public interface TripFragmentNavigator extends BaseNavigator {

    void setUpMapData();

    void hideMap();

    void onAddTripClick();

    void onEditClick();

    void onDiscardClick();

    void openDatePicker();

    void onTodayClick();
}
