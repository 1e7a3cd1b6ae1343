/*
 * Hilt entry point for the fragment component, which implements injectAccessInfoFragment so that
 * an AccessInfoFragment gets its injected field, the view model, filled in.
 */
package com.dorvivia.fynch.ui.permissionsetup.info;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccessInfoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccessInfoFragment_GeneratedInjector {
  void injectAccessInfoFragment(AccessInfoFragment accessInfoFragment);
}
