/*
 * Navigator type for the main screen's view model; it adds no members to BaseNavigator.
 */
package com.dorvivia.fynch.ui.dashboard;

import com.dorvivia.fynch.ui.base.BaseNavigator;

public interface MainNavigator extends BaseNavigator {
}
