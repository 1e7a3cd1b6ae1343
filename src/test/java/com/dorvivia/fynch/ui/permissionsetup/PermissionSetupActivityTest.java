/*
 * Walks PermissionSetupActivity through its permission steps under Robolectric. open() builds the
 * screen from a given intent and keeps the controller for later pause, resume and recreate.
 * answer() plays the platform's reply to the latest permission request, and started() reports
 * where the screen navigated. Tests set grants, notification state and battery exemption on the
 * shadows before or during the walk, because the screen's next step depends on them. The opening
 * intent comes either from signInBehindTheGate or from the main screen's banner.
 */
package com.dorvivia.fynch.ui.permissionsetup;

import static com.dorvivia.fynch.ui.login.LoginScreens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.login.StandIns;
import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.local.prefs.AppPreferencesHelper;
import com.dorvivia.fynch.ui.dashboard.MainActivity;
import com.dorvivia.fynch.ui.sensinglibrarytest.SensingSingleton;
import com.dorvivia.fynch.ui.splash.SplashActivity;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Permission setup as a new user walks it behind the sign-in gate, and as it is opened again later. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PermissionSetupActivityTest {
    /**
     * Location is requested as fine and coarse together. Each array is compared in order against
     * what a request asked for.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final String[] BACKGROUND = {Manifest.permission.ACCESS_BACKGROUND_LOCATION};
    private static final String[] MOTION = {Manifest.permission.ACTIVITY_RECOGNITION};

    private Application app;
    /**
     * Set by open() and reused by tests that pause, resume or recreate the same screen.
     */
    private ActivityController<PermissionSetupActivity> controller;

    @Rule
    public final StandIns standIns = new StandIns(true);

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
    }

    /** Opens the screen that the intent names (the sign-in flow's, or another screen's). */
    private PermissionSetupActivity open(Intent intent) {
        // setup() runs create, start and resume. Idling then lets posted work finish before the
        // screen is returned.
        controller = Robolectric.buildActivity(PermissionSetupActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    /** The platform answers the screen's last permission request as the user chose; returns what was asked. */
    private String[] answer(PermissionSetupActivity setup, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(setup).getLastRequestedPermission();
        // A new int array is all zeros, which equals PERMISSION_GRANTED, so a grant needs only the
        // shadow's grant. A denial fills every result with PERMISSION_DENIED.
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(app).denyPermissions(request.requestedPermissions);
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        // The platform ends the pending request before it hands the result on.
        ReflectionHelpers.setField(setup, "mHasCurrentPermissionsRequest", false);
        // The result carries the request's own code and permissions, so the screen can pick its
        // next step from them.
        setup.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
        return request.requestedPermissions;
    }

    private void grantAll() {
        shadowOf(app).grantPermissions(LOCATION);
        shadowOf(app).grantPermissions(BACKGROUND);
        shadowOf(app).grantPermissions(MOTION);
    }

    private void exemptFromBatteryOptimisation() {
        // Marks this package as exempt from battery optimisation; the tests show the screen
        // skipping or ending its battery step once this is set.
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
    }

    private Fragment shown(PermissionSetupActivity setup) {
        // The page currently placed in the screen's cl_root_view container.
        return setup.getSupportFragmentManager().findFragmentById(R.id.cl_root_view);
    }

    /** The screen or system page that the screen started last, the platform's permission requests aside. */
    private String started(PermissionSetupActivity setup) {
        Intent next;
        // Requesting permissions starts an ACTION_REQUEST_PERMISSIONS intent, so those intents are
        // drained and skipped.
        do {
            next = shadowOf(setup).getNextStartedActivity();
        } while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()));
        // Explicit intents are reported by class name and implicit ones by action. Null means
        // nothing else was started.
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    @Test
    public void nextAsksForLocationThenBackgroundThenMotionThenNotificationsAndTheSwitchesShowTheGrants() throws Exception {
        // Notifications start disabled, so after the three grants the screen sends the user to the
        // app's notification settings.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        PermissionSetupActivity setup = open(signInBehindTheGate(standIns.backend, "ada@example.org"));
        tapAsUser(setup.findViewById(R.id.next));

        // One Next drives the whole chain: each answered grant makes the screen ask for the next
        // group, in this order.
        assertArrayEquals(LOCATION, answer(setup, true));
        assertArrayEquals(BACKGROUND, answer(setup, true));
        assertArrayEquals(MOTION, answer(setup, true));
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started(setup));
        assertTrue(((Switch) setup.findViewById(R.id.gpsSwitch)).isChecked());
        assertTrue(((Switch) setup.findViewById(R.id.motionSwitch)).isChecked());
        assertFalse(((Switch) setup.findViewById(R.id.notifySwitch)).isChecked());

        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
        // Coming back from settings is a pause and a resume, after which the switch reflects the
        // enabled notifications.
        controller.pause().resume();
        assertTrue(((Switch) setup.findViewById(R.id.notifySwitch)).isChecked());

        // Turning the device keeps the one page that the screen shows.
        assertEquals(1, controller.recreate().get().getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void aDeniedLocationKeepsTheUserOnThePageWithTheMessage() throws Exception {
        PermissionSetupActivity setup = open(signInBehindTheGate(standIns.backend, "bo@example.org"));
        // Tapping the GPS switch asks for location alone.
        tapAsUser(setup.findViewById(R.id.gpsSwitch));
        assertArrayEquals(LOCATION, answer(setup, false));

        assertEquals(text(R.string.permission_not_granted_oops_title), popupTitle());
        assertTrue(popupMessage().contains(text(R.string.permission_disclosure_desc_location)));
        assertFalse(((Switch) setup.findViewById(R.id.gpsSwitch)).isChecked());
        // After the denial nothing is started and the screen stays open.
        assertNull(started(setup));
        assertFalse(setup.isFinishing());
    }

    @Test
    public void theInfoButtonAndTheIconsOpenTheInfoPages() throws Exception {
        PermissionSetupActivity setup = open(signInBehindTheGate(standIns.backend, "cy@example.org"));
        tapAsUser(setup.findViewById(R.id.info));
        // The info button shows the AccessInfoFragment page. Its GPS row's second child holds the
        // explanatory text.
        assertTrue(shown(setup) instanceof com.dorvivia.fynch.ui.permissionsetup.info.AccessInfoFragment);
        ViewGroup gpsRow = shown(setup).requireView().findViewById(R.id.gpsAccessInfo);
        assertTrue(gpsRow.isShown());
        assertEquals(text(R.string.access_gps_info), ((TextView) gpsRow.getChildAt(1)).getText().toString());
        // Cancel returns to the setup page, so the icons below can be found again.
        tapAsUser(shown(setup).requireView().findViewById(R.id.cancel));

        int[] icons = {R.id.gpsIcon, R.id.motionIcon, R.id.notifyIcon};
        int[] titles = {R.string.access_gps_info_title, R.string.access_motion_info_title, R.string.access_notify_info_title};
        // Each icon opens the primary info page with its own title. Cancel must then bring back
        // the page with Next visible.
        for (int i = 0; i < icons.length; i++) {
            tapAsUser(setup.findViewById(icons[i]));
            assertTrue(shown(setup) instanceof com.dorvivia.fynch.ui.permissionsetup.infoPrimary.AccessInfoPrimaryFragment);
            assertEquals(text(titles[i]), ((TextView) setup.findViewById(R.id.infoTitle)).getText().toString());
            tapAsUser(setup.findViewById(R.id.cancel));
            assertTrue(setup.findViewById(R.id.next).isShown());
        }
    }

    /**
     * A user who granted the permissions before, with battery optimisation on: the first Next shows
     * the location grant, the second leads to the battery step.
     */
    private PermissionSetupActivity openTheBatteryStep(String email) throws InterruptedException {
        // Everything is granted before the screen opens, but battery optimisation is still on.
        grantAll();
        PermissionSetupActivity setup = open(signInBehindTheGate(standIns.backend, email));
        tapAsUser(setup.findViewById(R.id.next));
        tapAsUser(setup.findViewById(R.id.next));
        // The battery info page is recognised by its title.
        assertEquals(text(R.string.access_battery_info_title), ((TextView) setup.findViewById(R.id.infoTitle)).getText().toString());
        return setup;
    }

    @Test
    public void theBatteryStepAsksForTheExemptionAndThenOpensTheMainScreen() throws Exception {
        PermissionSetupActivity setup = openTheBatteryStep("di@example.org");

        tapAsUser(setup.findViewById(R.id.next));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's positive button sends the system request, scoped to this package by its
        // package: URI.
        tapAsUser(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent request = shadowOf(setup).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.getAction());
        assertEquals("package:" + app.getPackageName(), request.getDataString());

        exemptFromBatteryOptimisation();
        // After the exemption, resuming makes the screen start the main screen and finish itself.
        controller.pause().resume();
        assertEquals(MainActivity.class.getName(), started(setup));
        assertTrue(setup.isFinishing());
    }

    @Test
    public void cancelOnTheBatteryStepOpensTheMainScreen() throws Exception {
        PermissionSetupActivity setup = openTheBatteryStep("ed@example.org");
        // Cancel skips the exemption and still leads to the main screen.
        tapAsUser(setup.findViewById(R.id.cancel));
        assertEquals(MainActivity.class.getName(), started(setup));
    }

    @Test
    public void withTheExemptionGivenNextSkipsTheBatteryStepAndTheNextStartOpensTheMainScreen() throws Exception {
        // With all grants and the exemption in place, a single Next goes straight to the main
        // screen.
        grantAll();
        exemptFromBatteryOptimisation();
        PermissionSetupActivity setup = open(signInBehindTheGate(standIns.backend, "fay@example.org"));
        tapAsUser(setup.findViewById(R.id.next));
        assertEquals(MainActivity.class.getName(), started(setup));
        // Finishing setup records the dashboard flow status and sets the onboarding flag in the
        // fynch_pref preferences.
        assertEquals(DataManager.AppFlowStatus.DASHBOARD.getType(), flowStatus());
        assertTrue(new AppPreferencesHelper(app, "fynch_pref").getPermissionOnBoardingDone());

        // A later start through the splash screen then goes directly to the main screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** From the main screen's banner: the rows show, and measuring resumes once the user grants the permissions. */
    @Test
    public void withSensingTheRowsShowAndMeasuringResumesOnceThePermissionsAreGranted() throws Exception {
        exemptFromBatteryOptimisation();
        signInBehindTheGate(standIns.backend, "gus@example.org");
        // Here setup is reached from the main screen's banner, with the exemption given so that no
        // battery step follows.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        tapAsUser(main.findViewById(R.id.bannerButton));
        // The banner's own intent opens the setup screen, so it starts as the main screen asked.
        PermissionSetupActivity setup = open(shadowOf(main).getNextStartedActivity());
        assertTrue(setup.findViewById(R.id.location_access_layout).isShown());
        assertTrue(setup.findViewById(R.id.motion_access_layout).isShown());

        tapAsUser(setup.findViewById(R.id.gpsSwitch));
        assertArrayEquals(LOCATION, answer(setup, true));
        assertArrayEquals(BACKGROUND, answer(setup, true));
        tapAsUser(setup.findViewById(R.id.motionSwitch));
        assertArrayEquals(MOTION, answer(setup, true));
        SensingSingleton sensingLibrary = SensingSingleton.getInstance(app);
        // Granting alone does not start measuring; the assertion after Next shows that only Next
        // does.
        assertFalse(sensingLibrary.isSensingMeasure());

        tapAsUser(setup.findViewById(R.id.next));
        assertTrue(sensingLibrary.isSensingMeasure());
        assertEquals(MainActivity.class.getName(), started(setup));
        // The sensing state is looked up under FYN_ plus the signed-in user's uid.
        String account = "FYN_" + FirebaseAuth.getInstance().getCurrentUser().getUid();
        waitFor(() -> !standIns.sensing.getData(account, "state").isEmpty());
        assertFalse(standIns.sensing.getData(account, "state").isEmpty());
    }

    @Test
    public void withoutSensingTheRowsHideAndNextLeadsToTheMainScreenWithoutTheBatteryStep() throws Exception {
        // The third argument gives a personal license whose features list only transactions; with
        // it, the location and motion rows are hidden.
        PermissionSetupActivity setup = open(signInBehindTheGate(standIns.backend, "hal@example.org",
                "{\"type\":\"personal\",\"features\":[\"transactions\"],\"license\":{\"id\":3,\"name\":\"Fynch\"}}"));
        assertFalse(setup.findViewById(R.id.location_access_layout).isShown());
        assertFalse(setup.findViewById(R.id.motion_access_layout).isShown());

        tapAsUser(setup.findViewById(R.id.next));
        // Next still asks for a permission. It is denied, and the dialog that follows is dismissed
        // with its negative button.
        answer(setup, false);
        tapAsUser(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        // A second Next then goes to the main screen with no battery step in between.
        tapAsUser(setup.findViewById(R.id.next));
        assertEquals(MainActivity.class.getName(), started(setup));
    }
}
