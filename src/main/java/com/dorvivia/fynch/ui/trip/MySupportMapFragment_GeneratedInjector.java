/*
 * Declares the entry point, installed in FragmentComponent, through which a MySupportMapFragment
 * is injected by its single method.
 */
package com.dorvivia.fynch.ui.trip;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MySupportMapFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MySupportMapFragment_GeneratedInjector {
  void injectMySupportMapFragment(MySupportMapFragment mySupportMapFragment);
}
