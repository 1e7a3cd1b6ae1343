/*
 * Checks where the splash screen sends the user, given the app flow status saved in preferences.
 * Each test seeds the status through routeWith, builds SplashActivity through its full Robolectric
 * lifecycle and reads the activity it started next; a null status seeds nothing, which the tests
 * treat as a new user.
 */
package com.dorvivia.fynch.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dorvivia.fynch.MvvmApp;
import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.local.prefs.AppPreferencesHelper;
import com.dorvivia.fynch.ui.accountsetup.AccountSetupActivity;
import com.dorvivia.fynch.ui.createAccount.SignInOrSignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The status is written before the splash is built, because the splash reads it while
     * starting; the returned intent is null if nothing was started.
     */
    private Intent routeWith(DataManager.AppFlowStatus status) {
        Application app = RuntimeEnvironment.getApplication();
        if (status != null) {
            new AppPreferencesHelper(app, "fynch_pref").setAppFlowStatus(status);
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void theAppStartsAndANewUserIsSentToSignInOrSignUp() {
        assertEquals(MvvmApp.class, RuntimeEnvironment.getApplication().getClass());
        assertEquals(SignInOrSignUpActivity.class.getName(), routeWith(null).getComponent().getClassName());
    }

    @Test
    public void aVerifiedEmailContinuesWithAccountSetup() {
        assertEquals(AccountSetupActivity.class.getName(),
                routeWith(DataManager.AppFlowStatus.EMAIL_VERIFIED).getComponent().getClassName());
    }
}
