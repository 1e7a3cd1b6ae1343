/*
 * Hilt entry point installed in the activity component. Through it, members are injected into an
 * AccountSetupActivity instance.
 */
package com.dorvivia.fynch.ui.accountsetup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountSetupActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AccountSetupActivity_GeneratedInjector {
  void injectAccountSetupActivity(AccountSetupActivity accountSetupActivity);
}
