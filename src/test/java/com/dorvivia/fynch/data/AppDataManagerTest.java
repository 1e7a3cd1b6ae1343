package com.dorvivia.fynch.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;


import com.dorvivia.fynch.R;
import com.dorvivia.fynch.data.local.prefs.AppPreferencesHelper;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDataManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void flowStatusOutlivesTheManagerThatStoredIt() {
        DataManager first = new AppDataManager(context, new AppPreferencesHelper(context, "fynch_pref"), new Gson());
        assertEquals(DataManager.AppFlowStatus.LOGIN.getType(), first.getAppFlowStatus());

        first.setAppFlowStatus(DataManager.AppFlowStatus.EMAIL_VERIFIED);

        DataManager second = new AppDataManager(context, new AppPreferencesHelper(context, "fynch_pref"), new Gson());
        assertEquals(DataManager.AppFlowStatus.EMAIL_VERIFIED.getType(), second.getAppFlowStatus());
    }

    @Test
    public void resourcesComeFromThePackedApkUnderTheGivenIds() {
        assertEquals("com.dorvivia.fynch:string/app_name", context.getResources().getResourceName(R.string.app_name));
        assertEquals("Fynch", context.getString(R.string.app_name));
    }
}
