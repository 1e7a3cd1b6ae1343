/*
 * Holds MyProfileViewModel's fully qualified name, which the binds module uses as its lazy map
 * key; it must match the class name.
 */
package com.dorvivia.fynch.ui.myprofile;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MyProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorvivia.fynch.ui.myprofile.MyProfileViewModel";
}
