package com.dorvivia.fynch.ui.base;

/**
 * Common type of the screens' navigators, the callbacks a view model uses to reach its screen.
 */
public interface BaseNavigator {
}
