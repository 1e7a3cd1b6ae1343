/*
 * Covers the main screen for a user behind the sign-in gate: the bottom tabs and how back steps
 * through them, hiding a tab whose feature the subscription lacks, opening a tab from a dynamic
 * link, and the clean-up and caching done on open. Tests seed the rule's backend and the Realtime
 * Database before the screen opens. They then read fragments by tag, the selected navigation item,
 * SharedPreferences and the backend's request log.
 */
package com.dorvivia.fynch.ui.dashboard;

import static com.dorvivia.fynch.ui.login.LoginScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.login.StandIns;
import com.dorvivia.fynch.data.SubscriptionsPrimaryDataCache;
import com.dorvivia.fynch.utils.SharedPreferenceUtil;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

import java.time.LocalDate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The main screen behind the sign-in gate: its tabs, their gate, deep links and what it does on open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MainScreenTest {


    @Rule
    public final StandIns standIns = new StandIns();

    /**
     * A tab counts as open only when its fragment exists under that tag and is resumed, so a
     * fragment the manager keeps but has not resumed does not count.
     */
    private static boolean opened(MainActivity main, String tag) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isResumed();
    }

    private static int checkedTab(MainActivity main) {
        // Selected item of the bottom navigation, which back must keep in step with the tab shown.
        return main.bottomNavigation.getSelectedItemId();
    }

    @Test
    public void eachTabOpensItsScreenAndBackWalksTheTabsBack() throws Exception {
        signInBehindTheGate(standIns.backend, "ada@example.org");
        MainActivity main = openMainScreen();
        // The dashboard tab opens first.
        assertTrue(opened(main, "DashboardFragment"));

        tapAsUser(main.findViewById(R.id.navigation_trip));
        assertTrue(opened(main, "TripFragment"));
        tapAsUser(main.findViewById(R.id.navigation_profile));
        assertTrue(opened(main, "MyProfileFragment"));
        tapAsUser(main.findViewById(R.id.navigation_transaction));
        assertTrue(opened(main, "TransactionFragment"));

        // Back returns to the tab opened before, here profile, and moves the selected item with
        // it.
        main.onBackPressed();
        idle();
        assertTrue(opened(main, "MyProfileFragment"));
        assertEquals(R.id.navigation_profile, checkedTab(main));
        // Two more presses step back through the trip tab to the dashboard.
        main.onBackPressed();
        main.onBackPressed();
        idle();
        assertTrue(opened(main, "DashboardFragment"));
        assertEquals(R.id.navigation_dashboard, checkedTab(main));
        // Back on the first tab finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** The cached subscription has expired: the screen fetches the primary one and gates the tab by it. */
    @Test
    public void theTransactionsTabShowsOnlyWithItsFeature() throws Exception {
        signInBehindTheGate(standIns.backend, "bo@example.org",
                "{\"type\":\"personal\",\"features\":[\"sensing\"],\"license\":{\"id\":3,\"name\":\"Fynch\"}}");
        // Clearing the cache forces the screen to fetch the primary subscription on open.
        SubscriptionsPrimaryDataCache.clearSubscriptionData();
        MainActivity main = openMainScreen();

        // The request log proves that the fetch happened.
        assertTrue(standIns.backend.requestsForTest().contains("GET /user/subscriptions/primary"));
        // The cache now holds the fetched features, sensing only.
        assertEquals("[sensing]", SubscriptionsPrimaryDataCache.getSubscriptionData().getFeatures().toString());
        // Without the transactions feature the transactions tab is hidden, while the trips tab
        // stays.
        assertFalse(main.bottomNavigation.getMenu().findItem(R.id.navigation_transaction).isVisible());
        assertTrue(main.bottomNavigation.getMenu().findItem(R.id.navigation_trip).isVisible());
    }

    /** The link as the Dynamic Links package reads it from the intent that opens the screen. */
    @Test
    public void aDynamicLinkOpensItsTab() throws Exception {
        signInBehindTheGate(standIns.backend, "cy@example.org");
        // The intent carries the link as DynamicLinkData, serialized under the extra key that the
        // Dynamic Links package reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // A deep link whose path ends in trips, for which the screen opens the trip tab.
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData("https://fynch.page.link/t",
                "https://fynch.example.org/app/trips", 0, 0L, null, null), intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        assertTrue(opened(main, "TripFragment"));
    }

    @Test
    public void openingPrunesOldCollapsedTripsAndCachesTheHomeAddressAndTheVehicles() throws Exception {
        String email = "dee@example.org";
        signInBehindTheGate(standIns.backend, email);
        // The user's collapsed-trips node in the Realtime Database.
        DatabaseReference collapsed = FirebaseDatabase.getInstance().getReference("users-info")
                .child(FirebaseAuth.getInstance().getCurrentUser().getUid()).child("collapsed_trips");
        // A date one month back, which the test expects to be kept, while 2020-01-31 is expected
        // to be pruned.
        String recent = LocalDate.now().minusMonths(1).toString();
        // Stored as one JSON string mapping dates to trip ids, which the screen reads and writes
        // back.
        collapsed.setValue("{\"2020-01-31\":[\"7\"],\"" + recent + "\":[\"8\"]}");
        // An office address, a home address and one vehicle; only the home id should be cached.
        standIns.backend.storeForTest(email, "addresses", "{\"id\":41,\"type\":\"office\"}");
        standIns.backend.storeForTest(email, "addresses", "{\"id\":42,\"type\":\"home\"}");
        standIns.backend.storeForTest(email, "vehicles", "{\"id\":5,\"name\":\"Bike\"}");

        openMainScreen();
        // Waits until the vehicle list reaches SharedPreferences, the sign that the loads done on
        // open have run.
        waitFor(() -> !SharedPreferenceUtil.getString("user_vehicles_list", "").isEmpty());

        // Only the recent date survives the prune.
        assertEquals("{\"" + recent + "\":[\"8\"]}", collapsed.get().getResult().getValue());
        // The home record's id, 42, is cached, not the office's 41; the default 0 would mean
        // nothing was cached.
        assertEquals(42, SharedPreferenceUtil.getInt("homeAddressId", 0));
        assertTrue(SharedPreferenceUtil.getString("user_vehicles_list", "").contains("\"name\":\"Bike\""));
    }
}
