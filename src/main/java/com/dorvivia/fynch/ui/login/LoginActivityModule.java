/*
 * Dagger module installed in the activity component; it declares no bindings of its own.
 */
package com.dorvivia.fynch.ui.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@dagger.Module
@InstallIn({ActivityComponent.class})
public class LoginActivityModule {
}
