/*
 * Entry point the fragment component implements, so code holding the component can cast it to this
 * type and inject a MyProfileFragment, as the Hilt_ bases do.
 */
package com.dorvivia.fynch.ui.myprofile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyProfileFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyProfileFragment_GeneratedInjector {
  /**
   * Called once per fragment instance to fill its injected view model field.
   */
  void injectMyProfileFragment(MyProfileFragment myProfileFragment);
}
