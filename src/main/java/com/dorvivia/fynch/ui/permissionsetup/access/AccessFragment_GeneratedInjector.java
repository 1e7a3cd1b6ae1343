/*
 * Entry-point interface installed in the fragment component and linked to AccessFragment through
 * OriginatingElement; its one method accepts an AccessFragment to receive injection.
 */
package com.dorvivia.fynch.ui.permissionsetup.access;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AccessFragment.class
)
public interface AccessFragment_GeneratedInjector {
  void injectAccessFragment(AccessFragment AccessFragment);
}
