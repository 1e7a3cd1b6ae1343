/*
 * Hosts the settings screen with layout activity_settings and SettingsViewModel as binding
 * variable 17. The view model arrives by field injection, and each resume reports the settings
 * screen name to CustomerIO.
 */
package com.dorvivia.fynch.ui.myprofile.settings;

import android.os.Bundle;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.databinding.ActivitySettingsBinding;
import com.dorvivia.fynch.utils.CustomLog;
import com.dorvivia.fynch.utils.ScreenNames;

import dagger.hilt.android.AndroidEntryPoint;

import io.customer.sdk.CustomerIO;

import javax.inject.Inject;

@AndroidEntryPoint
public  class SettingsActivity extends Hilt_SettingsActivity<ActivitySettingsBinding, SettingsViewModel> {


    @Inject
    public SettingsViewModel settingsViewModel;

    @Override
    public SettingsViewModel getViewModel() {
        return settingsViewModel;
    }

    @Override
    public int getBindingVariable() {
        // SettingsFragment returns the same binding variable id, 17.
        return 17;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySettingsBinding binding = getViewDataBinding();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Tracking failures are caught and logged instead of propagating out of onResume.
        try {
            CustomerIO.instance().screen(String.valueOf(ScreenNames.settings));
        }catch (Exception e){
            CustomLog.e("CustomerIO Screen",e.getMessage());
        }
    }
}
