/*
 * Empty Hilt module installed in the activity component; it declares no bindings.
 */
package com.dorvivia.fynch.ui.javaSubscription;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@dagger.Module
@InstallIn({ActivityComponent.class})
public class JavaSubscriptionActivityModule {
}
