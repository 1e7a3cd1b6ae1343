/*
 * Declares an empty Dagger module that Hilt installs into the activity component.
 */
package com.dorvivia.fynch.ui.myprofile;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@Module
@InstallIn(ActivityComponent.class)
public class MyProfileFragmentModule {

}
