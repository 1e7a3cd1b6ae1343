/*
 * Declares the Hilt entry point in the activity component through which the component fills in the
 * view-model field of a JavaSubscriptionActivity.
 */
package com.dorvivia.fynch.ui.javaSubscription;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = JavaSubscriptionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface JavaSubscriptionActivity_GeneratedInjector {
  void injectJavaSubscriptionActivity(JavaSubscriptionActivity javaSubscriptionActivity);
}
