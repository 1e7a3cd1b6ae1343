/*
 * An entry point installed in Hilt's fragment component. Casting that component to this interface
 * and calling injectAccessInfoPrimaryFragment fills the fragment's injected fields.
 */
package com.dorvivia.fynch.ui.permissionsetup.infoPrimary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccessInfoPrimaryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccessInfoPrimaryFragment_GeneratedInjector {
  void injectAccessInfoPrimaryFragment(AccessInfoPrimaryFragment accessInfoPrimaryFragment);
}
