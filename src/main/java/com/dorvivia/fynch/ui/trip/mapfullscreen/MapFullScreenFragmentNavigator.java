/*
 * Callbacks the view model uses to reach its screen: going back, and drawing the route data once
 * it is prepared.
 */
package com.dorvivia.fynch.ui.trip.mapfullscreen;

import com.dorvivia.fynch.ui.base.BaseNavigator;

public interface MapFullScreenFragmentNavigator extends BaseNavigator {
    void onBacK();

    void setUpMapData();
}
