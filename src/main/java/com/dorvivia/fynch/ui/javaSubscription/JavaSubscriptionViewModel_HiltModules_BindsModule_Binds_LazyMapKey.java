/*
 * Holds the view-model class name that serves as the lazy map key for the BindsModule entry.
 */
package com.dorvivia.fynch.ui.javaSubscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class JavaSubscriptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorvivia.fynch.ui.javaSubscription.JavaSubscriptionViewModel";
}
