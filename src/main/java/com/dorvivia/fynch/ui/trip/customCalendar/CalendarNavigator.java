/*
 * Navigator type for the calendar view model; it adds nothing to BaseNavigator.
 */
package com.dorvivia.fynch.ui.trip.customCalendar;

import com.dorvivia.fynch.ui.base.BaseNavigator;

public interface CalendarNavigator extends BaseNavigator {
}
