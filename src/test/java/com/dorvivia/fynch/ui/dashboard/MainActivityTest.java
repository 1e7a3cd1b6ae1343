/*
 * Runs the main screen with the sensing library for a user who signed in through the app's
 * screens. It checks that the banner starts measuring and that the sensing server then receives
 * data for the user's account. The application loads lazily, so the getApplication call in setUp
 * is what creates it before any activity is built. Permissions and the battery exemption are
 * granted before sign-in, so the banner can start measuring at once.
 */
package com.dorvivia.fynch.ui.dashboard;

import static com.dorvivia.fynch.ui.login.LoginScreens.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.PowerManager;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.login.StandIns;
import com.dorvivia.fynch.ui.sensinglibrarytest.SensingSingleton;
import com.google.firebase.auth.FirebaseAuth;

import sensingserver.SensingServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** The main screen of a user signed in through the app's screens, behind a subscription the test granted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainActivityTest {
    private Application app;

    @Rule
    public final StandIns standIns = new StandIns(true);

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
    }

    /** Behind the sign-in gate, with sensing among the features; returns the main screen. */
    private MainActivity signIn(String email) throws Exception {
        // Signs in behind the gate with the default subscription, then builds and idles
        // MainActivity so that its start-up work runs.
        signInBehindTheGate(standIns.backend, email);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** MvvmApp's own start bound the library; its sign-in made the account on the sensing server. */
    @Test
    public void theBannerStartsMeasuringForTheSensingServersAccount() throws Exception {
        // With these granted, the banner tap starts measuring directly; the dashboard test, which
        // grants none, sees the same tap open the permission setup instead.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION);
        // Marks the app as exempt from battery optimisation, alongside the permissions granted
        // above.
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        MainActivity main = signIn("sam@example.org");
        // The user's account on the sensing server is named after the Firebase user id with a FYN_
        // prefix.
        String account = "FYN_" + FirebaseAuth.getInstance().getCurrentUser().getUid();
        SensingSingleton sensingLibrary = SensingSingleton.getInstance(app);
        // Credentials exist right after sign-in, but nothing is measured until the banner is
        // tapped.
        assertTrue(sensingLibrary.hasOAuthCredentials());
        assertFalse(sensingLibrary.isSensingMeasure());

        tapAsUser(main.findViewById(R.id.bannerButton));
        // The tap turns measuring on at once; data reaches the sensing server later, hence the
        // wait on its state entries.
        assertTrue(sensingLibrary.isSensingMeasure());
        waitFor(() -> !standIns.sensing.getData(account, "state").isEmpty());
        assertFalse(standIns.sensing.getData(account, "state").isEmpty());
    }
}
