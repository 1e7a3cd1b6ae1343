/*
 * Checks the dashboard tab of MainActivity for a user behind the sign-in gate, with trips seeded
 * in the rule's backend before the main screen opens. Tests read the tab's binding and view model:
 * KPI texts per period, the sensing banner and its hand-off to permission setup, the offline
 * layout and its reload, and the in-app update flows. Play's FakeAppUpdateManager drives those
 * update flows through a shadow factory. setUp signs in before every test, so each test begins
 * with the same signed-in user.
 */
package com.dorvivia.fynch.ui.dashboard.fragment;

import static com.dorvivia.fynch.ui.login.LoginScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.login.StandIns;
import com.dorvivia.fynch.ShadowAppUpdateManagerFactory;
import com.dorvivia.fynch.ui.dashboard.MainActivity;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupActivity;
import com.dorvivia.fynch.utils.AppConstants;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The dashboard tab of a user behind the sign-in gate, as the app opens it from its launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DashboardFragmentTest {

    /**
     * Every trip is stored under this address, the one setUp signs in.
     */
    private static final String EMAIL = "eve@example.org";
    private Application app;

    @Rule
    public final StandIns standIns = new StandIns();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        signInBehindTheGate(standIns.backend, EMAIL);
    }

    /**
     * The dashboard fragment is found by the tag the main screen gives it.
     */
    private static DashboardFragment dashboard(MainActivity main) {
        return (DashboardFragment) main.getSupportFragmentManager().findFragmentByTag("DashboardFragment");
    }

    /** The texts shown under the view, in order. */
    private static List<String> texts(View view) {
        // Collects the text of every shown TextView in pre-order, so a parent comes before its
        // children and hidden views are left out.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        // The loop runs only for view groups; for any other view the condition is false at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /**
     * Stores one trip as raw JSON with distance in metres, duration in seconds, tailpipe and
     * upstream CO2 in grams, coins and the trip objective; the start instant's toString gives its
     * ISO-8601 text.
     */
    private void storeTrip(Instant start, int meters, int seconds, int tailpipe, int upstream, int coins, String objective) {
        standIns.backend.storeForTest(EMAIL, "trips", String.format("{\"start_time\":\"%s\",\"distance\":%d,\"duration\":%d,"
                + "\"co2_g_tailpipe\":%d,\"co2_g_upstream\":%d,\"coins_earned\":%d,\"objective\":\"%s\"}",
                start, meters, seconds, tailpipe, upstream, coins, objective));
    }

    @Test
    public void theDashboardShowsTheKpisOfTheStoredTripsForEachPeriod() throws Exception {
        // A commute trip today and a business trip three days ago, so the day tab sees one trip
        // and the week tab sees both.
        storeTrip(Instant.now(), 12000, 1800, 1500, 300, 5, "commute");
        storeTrip(Instant.now().minus(3, ChronoUnit.DAYS), 8000, 1200, 1000, 200, 3, "business");
        DashboardFragment dashboard = dashboard(openMainScreen());
        // Waits for the activity KPIs to fill in before reading anything.
        waitFor(() -> texts(dashboard.binding.periodicActivityKpi).contains("km"));

        assertEquals(Arrays.asList("Today", "This week", "This month"), texts(dashboard.binding.tabsDay));
        // Today's CO2 row: the total of 1800 g is tailpipe 1500 plus upstream 300.
        assertEquals(Arrays.asList("1800", "g", "1500", "g", "300", "g"), texts(dashboard.binding.periodicCo2Kpi));
        // 12000 m shows as 12 km and 1800 s as 30 min, for one trip that earned 5 coins.
        assertEquals(Arrays.asList("12", "km", "30", "min", "1", "trips", "5", "coins"), texts(dashboard.binding.periodicActivityKpi));
        // Total coins cover every stored trip, 5 + 3 = 8, whichever tab is shown.
        assertEquals("8", dashboard.viewModel.getTotalCoins().get());
        // Today's only trip is a commute, so commute takes 100%.
        assertEquals("100%", dashboard.viewModel.getCommuteValue().get());

        // The second tab is this week.
        tapAsUser(dashboard.binding.tabsDay.getChildAt(1));
        // The week adds the older trip: total 3000 = 1800 + 1200, tailpipe 2500 = 1500 + 1000,
        // upstream 500 = 300 + 200.
        assertEquals(Arrays.asList("3000", "g", "2500", "g", "500", "g"), texts(dashboard.binding.periodicCo2Kpi));
        // 20000 m is 20 km and 3000 s is 50 min, over two trips earning 8 coins.
        assertEquals(Arrays.asList("20", "km", "50", "min", "2", "trips", "8", "coins"), texts(dashboard.binding.periodicActivityKpi));
        // The shares split 40:60 between business and commute, with no personal trips; distance,
        // duration and CO2 all split the same way, so these figures do not show which of them the
        // shares use.
        assertEquals(Arrays.asList("40%", "business", "60%", "commute", "0%", "personal"),
                Arrays.asList(dashboard.viewModel.getBusinessValue().get(), dashboard.viewModel.getBusiness().get(),
                        dashboard.viewModel.getCommuteValue().get(), dashboard.viewModel.getCommute().get(),
                        dashboard.viewModel.getPersonalValue().get(), dashboard.viewModel.getPersonal().get()));
    }

    /** Sensing licensed but not measuring: the banner offers it, asks for the permissions first, and closes. */
    @Test
    public void theBannerShowsWhileSensingIsOffAndClosesForGood() throws Exception {
        MainActivity main = openMainScreen();
        DashboardFragment dashboard = dashboard(main);
        // With sensing licensed but not measuring, the banner shows the sensing-disabled text.
        assertTrue(dashboard.binding.banner.isShown());
        assertEquals(text(R.string.sensing_disabled), dashboard.binding.bannerText.getText().toString());

        // With no permissions granted, the banner tap opens the permission setup screen, flagged
        // to turn sensing on afterwards.
        tapAsUser(dashboard.binding.bannerButton);
        Intent permissions = shadowOf(main).getNextStartedActivity();
        assertEquals(PermissionSetupActivity.class.getName(), permissions.getComponent().getClassName());
        assertTrue(permissions.getBooleanExtra(AppConstants.SENSING_ON_STATUS, false));

        // Closing hides the banner, and it stays hidden on a newly opened main screen, so the
        // close is remembered beyond this instance.
        tapAsUser(dashboard.binding.bannerClose);
        assertFalse(dashboard.binding.banner.isShown());
        assertFalse(dashboard(openMainScreen()).binding.banner.isShown());
    }

    @Test
    public void offlineTheReloadLoadsTheDashboardOnceTheNetworkIsBack() throws Exception {
        storeTrip(Instant.now(), 12000, 1800, 1500, 300, 5, "commute");
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Keeps the active network to restore it later; a null active network is how the shadow
        // reports being offline.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        DashboardFragment dashboard = dashboard(openMainScreen());
        // Offline, the dashboard shows the no-internet layout in place of its scroll view.
        assertTrue(dashboard.binding.noInternetLayout.isShown());
        assertFalse(dashboard.binding.scrollView.isShown());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The reload comes only after the network is back; the load then fills the KPIs and hides
        // the offline layout.
        tapAsUser(dashboard.binding.reload);
        waitFor(() -> texts(dashboard.binding.periodicActivityKpi).contains("km"));
        assertFalse(dashboard.binding.noInternetLayout.isShown());
        assertTrue(texts(dashboard.binding.periodicActivityKpi).contains("12"));
    }

    /** Play's own fake stands in for the Play Store: a flexible update downloads, then the snackbar restarts the app. */
    @Test
    public void anAvailableUpdateStartsTheFlexibleFlowAndOffersTheRestart() throws Exception {
        // The fake that the shadowed factory hands the app, so the test can steer it directly.
        FakeAppUpdateManager play = ShadowAppUpdateManagerFactory.manager(app);
        // Makes version code 2 available with no update type given, for which the app shows the
        // flexible confirmation dialog.
        play.setUpdateAvailable(2);
        MainActivity main = openMainScreen();
        assertTrue(play.isConfirmationDialogVisible());

        // Walks the fake through acceptance and download; idling then lets the app react to the
        // downloaded state with its snackbar.
        play.userAcceptsUpdate();
        play.downloadStarts();
        play.downloadCompletes();
        idle();
        ArrayList<View> restart = new ArrayList<>();
        // findViewsWithText matches contained text without regard to case; the first match is
        // taken as the snackbar's restart action.
        main.getWindow().getDecorView().findViewsWithText(restart, "RESTART", View.FIND_VIEWS_WITH_TEXT);
        tapAsUser(restart.get(0));
        // The restart action completes the update, which the fake reports as its install splash
        // screen.
        assertTrue(play.isInstallSplashScreenVisible());
    }

    @Test
    public void aPriorityUpdateStartsTheImmediateFlow() throws Exception {
        FakeAppUpdateManager play = ShadowAppUpdateManagerFactory.manager(app);
        // Priority 5, the top of Play's 0 to 5 scale, leads the app to start the immediate flow
        // instead of the flexible one.
        play.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        play.setUpdatePriority(5);
        openMainScreen();
        assertTrue(play.isImmediateFlowVisible());
    }
}
