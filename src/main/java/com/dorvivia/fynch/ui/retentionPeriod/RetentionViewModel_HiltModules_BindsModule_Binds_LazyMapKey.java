package com.dorvivia.fynch.ui.retentionPeriod;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class RetentionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The name of the class used as the lazy map key of the binding method.
   */
  public static String lazyClassKeyName = "com.dorvivia.fynch.ui.retentionPeriod.RetentionViewModel";
}
