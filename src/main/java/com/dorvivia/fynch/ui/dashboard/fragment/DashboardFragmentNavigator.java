/*
 * Lets the dashboard view model ask its host to open the permission settings screen.
 */
package com.dorvivia.fynch.ui.dashboard.fragment;

import com.dorvivia.fynch.ui.base.BaseNavigator;

public interface DashboardFragmentNavigator extends BaseNavigator {
    void openPermissionSettingScreen();
}
