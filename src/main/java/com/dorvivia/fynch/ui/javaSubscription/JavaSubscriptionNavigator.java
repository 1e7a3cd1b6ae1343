/*
 * Navigator type argument for the subscription view model; it declares no callbacks.
 */
package com.dorvivia.fynch.ui.javaSubscription;

public interface JavaSubscriptionNavigator {
}
