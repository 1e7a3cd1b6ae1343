/*
 * Exposes, through a Factory, the Boolean that
 * PermissionSetupViewModel_HiltModules.KeyModule.provide() returns, qualified by the
 * HiltViewModelMap.KeySet name. get() and the static provide() both delegate to that module
 * method. create() hands out one shared instance held by the nested InstanceHolder, which the JVM
 * builds only the first time the holder class is touched.
 */
package com.dorvivia.fynch.ui.permissionsetup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PermissionSetupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PermissionSetupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PermissionSetupViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final PermissionSetupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PermissionSetupViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
