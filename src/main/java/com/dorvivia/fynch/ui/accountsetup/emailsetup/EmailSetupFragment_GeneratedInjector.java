/*
 * Hilt entry point for the fragment component; its single method injects EmailSetupFragment's
 * fields, including mAccountSetupViewModel, into a given instance.
 */
package com.dorvivia.fynch.ui.accountsetup.emailsetup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EmailSetupFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EmailSetupFragment_GeneratedInjector {
  void injectEmailSetupFragment(EmailSetupFragment emailSetupFragment);
}
