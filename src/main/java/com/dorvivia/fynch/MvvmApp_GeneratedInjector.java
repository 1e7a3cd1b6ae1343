/*
 * An entry point in the singleton component: Hilt_MvvmApp casts the component to this interface
 * and calls injectMvvmApp to fill MvvmApp's injected members.
 */
package com.dorvivia.fynch;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MvvmApp.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface MvvmApp_GeneratedInjector {
  void injectMvvmApp(MvvmApp mvvmApp);
}
