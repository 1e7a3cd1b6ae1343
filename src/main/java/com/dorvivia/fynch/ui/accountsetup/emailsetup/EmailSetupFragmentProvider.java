/*
 * Hilt module in the fragment component that supplies an EmailSetupFragment by constructing a new
 * instance on each request.
 */
package com.dorvivia.fynch.ui.accountsetup.emailsetup;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@Module
@InstallIn(FragmentComponent.class)
public class EmailSetupFragmentProvider {

    @Provides
    public static EmailSetupFragment provideEmailSetupFragment() {
        return new EmailSetupFragment();
    }
}
