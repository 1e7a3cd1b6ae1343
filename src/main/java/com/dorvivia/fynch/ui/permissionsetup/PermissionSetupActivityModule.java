/*
 * Dagger module installed in the activity component that declares no bindings.
 */
package com.dorvivia.fynch.ui.permissionsetup;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@Module
public class PermissionSetupActivityModule {
}
