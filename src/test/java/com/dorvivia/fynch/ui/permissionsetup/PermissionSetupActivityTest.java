package com.dorvivia.fynch.ui.permissionsetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.login.LoginScreens;
import com.dorvivia.fynch.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionSetupActivityTest {

    @Test
    public void theBatteryScreenOpensWithItsImage() {
        LoginScreens.reset();
        Intent intent = PermissionSetupActivity.newIntent(RuntimeEnvironment.getApplication());
        intent.putExtra(AppConstants.PERMISSION_BATTERY_TITLE, "Battery");
        intent.putExtra(AppConstants.PERMISSION_BATTERY_DESC, "Let Fynch run in the background.");
        PermissionSetupActivity setup = Robolectric.buildActivity(PermissionSetupActivity.class, intent).setup().get();
        LoginScreens.idle();
        assertEquals("Battery", ((TextView) setup.findViewById(R.id.infoTitle)).getText().toString());
        assertNotNull(((ImageView) setup.findViewById(R.id.batteryOptGif)).getDrawable());
    }
}
