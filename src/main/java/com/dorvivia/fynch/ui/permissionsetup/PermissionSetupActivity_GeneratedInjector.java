/*
 * Entry-point interface installed in the activity component. Hilt_PermissionSetupActivity casts
 * its component to this type and calls the method to inject PermissionSetupActivity's fields.
 */
package com.dorvivia.fynch.ui.permissionsetup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PermissionSetupActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PermissionSetupActivity_GeneratedInjector {
  void injectPermissionSetupActivity(PermissionSetupActivity permissionSetupActivity);
}
