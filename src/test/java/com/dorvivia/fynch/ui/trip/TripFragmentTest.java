/*
 * Drives the Trips tab of MainActivity and the screens it opens against a BackendServer and
 * Firebase, after signing in with a chosen licence: the day view, the calendar, the trip detail,
 * the full-screen map and the add screen. Trips, days, addresses and vehicles are stored as
 * backend JSON before the screen loads. A test then acts as the user and, through after, waits
 * until the request its action should cause has been served and the screen has settled. Assertions
 * read both the stored records and the views, and counts of served requests also prove that a
 * refused action sent nothing.
 */
package com.dorvivia.fynch.ui.trip;

import static com.dorvivia.fynch.ui.login.LoginScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.customViews.CustomButtonLarge;
import com.dorvivia.fynch.customViews.CustomButtonSmall;
import com.dorvivia.fynch.customViews.CustomInputField;
import com.dorvivia.fynch.ui.dashboard.MainActivity;
import com.dorvivia.fynch.ui.login.StandIns;
import com.dorvivia.fynch.ui.trip.add.TripAddFragment;
import com.dorvivia.fynch.ui.trip.customCalendar.CalendarActivity;
import com.dorvivia.fynch.ui.trip.detail.TripDetailFragment;
import com.dorvivia.fynch.ui.trip.map.MapsActivity;
import com.dorvivia.fynch.ui.trip.mapfullscreen.MapFullScreenFragment;
import com.dorvivia.fynch.utils.AppConstants;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import backend.BackendServer;

import org.junit.Before;
import com.dorvivia.fynch.utils.SharedPreferenceUtil;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Trips tab's day view and the screens it opens, behind the sign-in gate, with trips stored in the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TripFragmentTest {
    private static final String EMAIL = "tom@example.org";
    /**
     * The two %s slots take the licence's allow_weekend_work and allow_wfh_business_trips flags,
     * filled by String.format with true or false.
     */
    private static final String LICENCE = "{\"type\":\"business\",\"features\":[\"sensing\"],\"license\":{\"id\":3,\"name\":\"Fynch\","
            + "\"commute_distances_enabled\":true,\"config\":{\"allow_weekend_work\":%s,\"allow_wfh_business_trips\":%s}}}";
    /**
     * A home address; tests that need a commute or work from home store it first, and the commute
     * test leaves it out.
     */
    private static final String HOME = "{\"id\":5,\"type\":\"home\",\"place_name\":\"Kerkstraat 5, Gent\",\"location\":{\"lat\":51.05,\"lng\":3.72}}";
    /** A route of three points, Base64 as the backend sends it. */
    private static final String ROUTE = Base64.getEncoder().encodeToString("_p~iF~ps|U_ulLnnqC_mqNvxq`@".getBytes());

    private final LocalDate today = LocalDate.now();
    /**
     * previousOrSame gives this week's Wednesday or Saturday, or today if it is one, so these days
     * never lie in the future and can be up to six days back.
     */
    private final LocalDate wednesday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.WEDNESDAY));
    private final LocalDate saturday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.SATURDAY));
    @Rule
    public final StandIns standIns = new StandIns();
    private BackendServer backend;
    private MainActivity main;
    private TripFragment trips;

    @Before
    public void setUp() {
        backend = standIns.backend;
    }

    /** A trip as the backend keeps it: 30 minutes from the hour, its distance and CO2 growing with its id. */
    private static String trip(long id, LocalDate day, int hour, String source, String route, String objective) {
        DateTimeFormatter iso = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
        // Start and stop carry the system zone's offset, and each is written into both the plain
        // and the local field, so either field gives the same wall-clock time.
        String start = iso.format(day.atTime(hour, 0).atZone(ZoneId.systemDefault()));
        String stop = iso.format(day.atTime(hour, 30).atZone(ZoneId.systemDefault()));
        // Locale.ROOT keeps the digits ASCII; distance is id × 1000 + 345 metres and tailpipe CO2
        // is id × 700 grams, so trip 2 covers 2345 m and emits 1400 g.
        return String.format(Locale.ROOT, "{\"id\":%d,\"start_time\":\"%s\",\"local_start_time\":\"%s\",\"stop_time\":\"%s\",\"local_stop_time\":\"%s\","
                + "\"duration\":1800,\"distance\":%d,\"co2_g_tailpipe\":%d,\"co2_g_upstream\":0,\"coins_earned\":2,\"modality_id\":10,"
                + "\"vehicle_class_id\":8,\"passenger\":false,\"passengers\":1,\"shared_modality\":false,\"source\":\"%s\",\"objective\":\"%s\","
                + "\"encoded_polyline\":\"%s\",\"start_location_name\":\"Start %d\",\"stop_location_name\":\"Stop %d\"}",
                id, start, start, stop, stop, id * 1000 + 345, id * 700, source, objective, route, id, id);
    }

    /** Signs in behind the gate with a licence allowing weekend work and WFH beside business trips or not; opens the Trips tab. */
    private void openTrips(boolean allowWeekendWork, boolean allowWfhBusinessTrips, String... stored) throws Exception {
        // The licence is set at sign-in, and the trips are stored before the tab opens, so its
        // first day fetch returns them.
        signInBehindTheGate(backend, EMAIL, String.format(LICENCE, allowWeekendWork, allowWfhBusinessTrips));
        for (String trip : stored) {
            backend.storeForTest(EMAIL, "trips", trip);
        }
        openTripsTab();
        // Today's stored trips show once the answer is shown, which a slow first run can delay.
        long todays = Arrays.stream(stored).filter(trip -> trip.contains("\"local_start_time\":\"" + today + "T")).count();
        // Counts only trips whose local start begins with today's date and a T, since the tab
        // opens on today; trips on other days appear only after pickDay.
        waitFor(() -> shownTrips().size() >= todays);
    }

    private void openTripsTab() throws InterruptedException {
        // Each call builds a new MainActivity, so calling it again reloads the tab from scratch;
        // the collapse test uses this to check what survives.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The count is taken before the tap, so an earlier fetch of today, as when openTripsTab
        // runs a second time, cannot satisfy the wait.
        int before = served("GET /user/trips/day/" + today);
        tapAsUser(main.findViewById(R.id.navigation_trip));
        trips = (TripFragment) main.getSupportFragmentManager().findFragmentByTag("TripFragment");
        waitFor(() -> served("GET /user/trips/day/" + today) > before);
        settle();
    }

    private int served(String request) {
        // Counts exact matches of method, path and query in the backend's log, so a request with
        // other query text is not counted.
        return Collections.frequency(backend.requestsForTest(), request);
    }

    /** Does what the user does, then waits until the backend has served the request and the screen has its answer. */
    private void after(String request, Runnable action) throws InterruptedException {
        // Counting before the action lets the same request repeat: toggling a switch twice waits
        // for the second PATCH, not the first.
        int before = served(request);
        action.run();
        waitFor(() -> served(request) > before);
        settle();
    }

    private <T extends View> T view(int id) {
        return trips.requireView().findViewById(id);
    }

    private View byText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Takes the first view whose text contains the given text, ignoring case; with no match,
        // get(0) throws IndexOutOfBoundsException.
        return found.get(0);
    }

    /** The trips the list shows, by their start. */
    private List<String> shownTrips() {
        RecyclerView list = view(R.id.trip);
        List<String> starts = new ArrayList<>();
        // Only the children that the list has laid out are read, so trips scrolled out of view are
        // not counted; children without a source label are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView start = list.getChildAt(i).findViewById(R.id.source);
            if (start != null) {
                starts.add(start.getText().toString());
            }
        }
        return starts;
    }

    private View row(String start) {
        RecyclerView list = view(R.id.trip);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.source);
            if (shown != null && shown.getText().toString().equals(start)) {
                return list.getChildAt(i);
            }
        }
        // Fails the test with the missing start in the message rather than returning null.
        throw new AssertionError("no trip from " + start);
    }

    private String shown(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Taps the day in the date strip and waits for its trips. */
    private void pickDay(LocalDate day) throws InterruptedException {
        int position = 0;
        // Walks the strip's dates until one matches; a day outside the list runs past its end and
        // throws.
        while (!day.equals(dateOf(trips.datesAdapter.calendarDateList.get(position)))) {
            position++;
        }
        RecyclerView strip = view(R.id.rv_dates);
        strip.scrollToPosition(position);
        // Scrolling only requests a layout; idling lays it out, so the holder at that position
        // exists.
        idle();
        View cell = strip.findViewHolderForAdapterPosition(position).itemView;
        after("GET /user/trips/day/" + day, () -> tapAsUser(cell));
    }

    private static LocalDate dateOf(CalendarDate date) {
        // CalendarDate's month is passed straight to LocalDate.of, which takes 1 to 12, so the
        // month has to be one based.
        return LocalDate.of(date.getYear(), date.getMonth(), date.getDate());
    }

    private JsonObject stored(String kind, String key, String value) {
        for (JsonElement record : backend.recordsForTest(EMAIL, kind)) {
            // Compares the field's string form, so a numeric id matches a value such as "1"; the
            // first matching record wins, and null means there is none.
            if (record.getAsJsonObject().get(key).getAsString().equals(value)) {
                return record.getAsJsonObject();
            }
        }
        return null;
    }

    private String storedTrip(long id, String key) {
        JsonElement value = stored("trips", "id", String.valueOf(id)).get(key);
        // A key stored as JSON null reads as null; the key has to be present, because a missing
        // one leaves value null and isJsonNull then throws.
        return value.isJsonNull() ? null : value.getAsString();
    }

    private DatabaseReference userNode() {
        // The path is users-info followed by the signed-in Firebase user's uid; setting children
        // here gives the app its default modality and office.
        return FirebaseDatabase.getInstance().getReference("users-info").child(FirebaseAuth.getInstance().getCurrentUser().getUid());
    }

    @Test
    public void aDaysTripsShowWithTheirTotalsAndTheStripAndTodayChangeTheDay() throws Exception {
        LocalDate other = today.minusDays(2);
        // The manual trip comes without a route.
        openTrips(false, false, trip(1, today, 8, "lanbetec", ROUTE, "personal"),
                trip(2, today, 17, "manual", "", "personal").replace("\"encoded_polyline\":\"\",", ""),
                trip(3, other, 9, "lanbetec", ROUTE, "business"));

        assertEquals(Arrays.asList("Start 1", "Start 2"), shownTrips());
        // Today's totals: 1345 + 2345 m = 3690 m, shown as 3.69 km; 1800 + 1800 s = 60 min; 700 +
        // 1400 g = 2100 g, shown as 2.10 kg.
        assertEquals("3.69 km", shown(R.id.distancekm));
        assertEquals("60 min", shown(R.id.duration));
        assertEquals("2.10 kg", shown(R.id.emission));

        pickDay(other);
        assertEquals(Collections.singletonList("Start 3"), shownTrips());
        // Trip 3 alone covers 3345 m, shown as 3.35 km.
        assertEquals("3.35 km", shown(R.id.distancekm));

        // The Today label returns the strip to today and fetches that day again.
        after("GET /user/trips/day/" + today, () -> tapAsUser(byText(trips.requireView(), text(R.string.today))));
        assertEquals(Arrays.asList("Start 1", "Start 2"), shownTrips());
    }

    @Test
    public void theCalendarShowsCompletedDaysMovesByMonthAndReturnsThePickedDate() throws Exception {
        LocalDate first = today.withDayOfMonth(1);
        backend.storeForTest(EMAIL, "days", "{\"date\":\"" + first + "\",\"state\":\"completed\",\"wfh\":false}");
        openTrips(false, false);
        tapAsUser(view(R.id.datepicker));
        // peek leaves the intent queued; the calendar is built from the exact intent the fragment
        // asked with, so its extras reach it.
        Intent asked = shadowOf(main).peekNextStartedActivityForResult().intent;
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, asked).setup().get();
        RecyclerView grid = calendar.findViewById(R.id.calendarRecyclerView);
        waitFor(() -> grid.getAdapter() != null);
        // The grid starts on Monday: a month whose first falls on a Thursday (value 4) has three
        // blank cells, so the first's cell is at index 3.
        int blanks = first.getDayOfWeek().getValue() - 1;
        assertTrue(grid.getChildAt(blanks).findViewById(R.id.complete_day_layout).getBackground() != null);
        // Only the day stored as completed gets a background, and completedCells counts laid-out
        // cells that have one.
        assertEquals(1, completedCells(grid));

        View calendarScreen = calendar.getWindow().getDecorView();
        // The previous-month arrow fetches days from the first of that month to the first of the
        // shown month; the arrow is found by a label looked up by resource name.
        after("GET /user/days?since=" + first.minusMonths(1) + "&until=" + first, () -> tapAsUser(byText(calendarScreen, label("previous_month"))));
        assertEquals(first.minusMonths(1).format(DateTimeFormatter.ofPattern("MMMM yyyy")), ((TextView) calendar.findViewById(R.id.monthYearTV)).getText().toString());
        assertEquals(0, completedCells(grid));
        after("GET /user/days?since=" + first + "&until=" + first.plusMonths(1), () -> tapAsUser(byText(calendarScreen, label("next_month"))));
        // Back on the current month, its stored day is marked again after a new fetch.
        assertEquals(1, completedCells(grid));

        tapAsUser(grid.getChildAt(blanks));
        // Tapping the day finishes the calendar with the ISO date in the selectedDate extra.
        assertTrue(calendar.isFinishing());
        Intent picked = shadowOf(calendar).getResultIntent();
        assertEquals(first.toString(), picked.getStringExtra("selectedDate"));
        // The result is handed to MainActivity by hand, with the intent the fragment asked with;
        // the fragment then fetches the picked day, and its header shows the short month and the
        // day.
        after("GET /user/trips/day/" + first, () -> shadowOf(main).receiveResult(asked, Activity.RESULT_OK, picked));
        assertEquals(first.format(DateTimeFormatter.ofPattern("MMM")) + " 1", shown(R.id.tv_selected_month_date));

        // A fresh calendar for the same intent checks that its close icon finishes it too.
        CalendarActivity closed = Robolectric.buildActivity(CalendarActivity.class, asked).setup().get();
        tapAsUser(closed.findViewById(R.id.close_image_view));
        assertTrue(closed.isFinishing());
    }

    /** A string that the layouts use and the given R class doesn't name. */
    private static String label(String name) {
        android.content.res.Resources resources = RuntimeEnvironment.getApplication().getResources();
        // getIdentifier looks the string up by name in the app package; an unknown name gives 0,
        // and getString then throws.
        return resources.getString(resources.getIdentifier(name, "string", RuntimeEnvironment.getApplication().getPackageName()));
    }

    private static int completedCells(RecyclerView grid) {
        int completed = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            // A cell counts as completed when its complete_day_layout has any background drawable;
            // cells without one add 0.
            completed += grid.getChildAt(i).findViewById(R.id.complete_day_layout).getBackground() != null ? 1 : 0;
        }
        return completed;
    }

    @Test
    public void aDayIsMarkedCompleteAndNotComplete() throws Exception {
        openTrips(false, false);
        // With no trips stored, the empty-day layout is shown.
        assertEquals(View.VISIBLE, view(R.id.noTripLayout).getVisibility());
        CustomButtonSmall button = view(R.id.complete_day_layout);
        // The same button toggles the day: the first PATCH stores completed and the label becomes
        // completed, and the second stores new and brings back mark_complete.
        after("PATCH /user/days/" + today, () -> tapAsUser(button));
        waitFor(() -> button.getTextView().getText().toString().equals(text(R.string.completed)));
        assertEquals("completed", stored("days", "date", today.toString()).get("state").getAsString());
        assertEquals(text(R.string.completed), button.getTextView().getText().toString());

        after("PATCH /user/days/" + today, () -> tapAsUser(button));
        waitFor(() -> button.getTextView().getText().toString().equals(text(R.string.mark_complete)));
        assertEquals("new", stored("days", "date", today.toString()).get("state").getAsString());
        assertEquals(text(R.string.mark_complete), button.getTextView().getText().toString());
    }

    @Test
    public void completingADayAsksAnOldEnoughAccountWithThirtyCompletedDaysForAReview() throws Exception {
        // A personal licence with an account created three months ago; the stored count of 29
        // completed days reaches thirty when today is completed.
        signInBehindTheGate(backend, EMAIL, "{\"type\":\"personal\",\"features\":[\"sensing\"],\"created_on\":\""
                + LocalDateTime.now().minusMonths(3) + "\",\"license\":{\"id\":3,\"name\":\"Fynch\"}}");
        SharedPreferenceUtil.putValue("completedDaysCount", 29);
        openTripsTab();
        // The reset keeps a dialog from earlier in the test from passing the check; the review
        // dialog has to be the latest alert after the PATCH.
        ShadowAlertDialog.reset();
        after("PATCH /user/days/" + today, () -> tapAsUser(view(R.id.complete_day_layout)));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.acceptTextView).isShown());
    }

    @Test
    public void workFromHomeAndOfficeDaysGoOnAndOffWithTheDefaultOfficeAndModality() throws Exception {
        backend.storeForTest(EMAIL, "addresses", HOME);
        openTrips(false, false);
        // Wednesday is a workday, so work from home is allowed under the default licence.
        pickDay(wednesday);
        Switch wfh = view(R.id.wfhNew);
        // Each touch sends a PATCH for the day, and the stored wfh flag follows the switch, on and
        // then off.
        after("PATCH /user/days/" + wednesday, () -> touchAsUser(wfh));
        waitFor(wfh::isChecked);
        assertTrue(wfh.isChecked());
        assertTrue(stored("days", "date", wednesday.toString()).get("wfh").getAsBoolean());
        after("PATCH /user/days/" + wednesday, () -> touchAsUser(wfh));
        waitFor(() -> !wfh.isChecked());
        assertFalse(stored("days", "date", wednesday.toString()).get("wfh").getAsBoolean());

        // The defaults as the commute-distance and transport-mode screens keep them: on foot, to office 7.
        userNode().child("default_modality_id").setValue(1);
        // Both defaults are written to Firebase before the office address is stored in the
        // backend; idle then lets the app receive them before the office switch is touched.
        userNode().child("default_office_id").setValue(7);
        backend.storeForTest(EMAIL, "addresses", "{\"id\":7,\"type\":\"office\",\"place_name\":\"Stationsplein 1, Utrecht\",\"location\":{\"lat\":52.09,\"lng\":5.11}}");
        idle();
        Switch office = view(R.id.officeSwitch);
        // An office day POSTs to the wfo path, and the store then holds two trips, with the
        // default office as trip 1's stop and the default modality.
        after("POST /user/app/trips/wfo/" + wednesday, () -> touchAsUser(office));
        waitFor(office::isChecked);
        assertTrue(office.isChecked());
        assertEquals(2, backend.recordsForTest(EMAIL, "trips").size());
        assertEquals("7", storedTrip(1, "stop_address_id"));
        assertEquals("1", storedTrip(1, "modality_id"));
        // From home to the office and back, over the distance between them.
        assertEquals(Arrays.asList("Kerkstraat 5, Gent", "Stationsplein 1, Utrecht"), shownTrips());
        // The home and office coordinates differ by 1.04 degrees of latitude and 1.39 of longitude
        // near 51.5 degrees north, about 150 km, so the stored distance exceeds 100000 m.
        assertTrue(Long.parseLong(storedTrip(1, "distance")) > 100000);

        // Turning the switch off sends DELETE and removes both trips.
        after("DELETE /user/app/trips/wfo/" + wednesday, () -> touchAsUser(office));
        waitFor(() -> !office.isChecked());
        assertEquals(0, backend.recordsForTest(EMAIL, "trips").size());
        assertEquals(text(R.string.officeday_success_delete), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTripsObjectiveCarpoolSharedModalityAndModalityAreEdited() throws Exception {
        backend.storeForTest(EMAIL, "addresses", HOME);
        openTrips(false, false, trip(1, wednesday, 8, "lanbetec", ROUTE, "personal"));
        pickDay(wednesday);
        // The row is found anew before each tap instead of being held across answers; each
        // objective button sends its own PATCH.
        after("PATCH /user/app/trips/1", () -> tapAsUser(row("Start 1").findViewById(R.id.businessButton)));
        assertEquals("business", storedTrip(1, "objective"));
        after("PATCH /user/app/trips/1", () -> tapAsUser(row("Start 1").findViewById(R.id.commuteButton)));
        assertEquals("commute", storedTrip(1, "objective"));
        after("PATCH /user/app/trips/1", () -> tapAsUser(row("Start 1").findViewById(R.id.personalButton)));
        assertEquals("personal", storedTrip(1, "objective"));
        assertEquals(text(R.string.update_trip_success), ShadowToast.getTextOfLatestToast());

        tapAsUser(row("Start 1").findViewById(R.id.carpoolLayout));
        AlertDialog carpool = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((CustomInputField) carpool.findViewById(R.id.carpoolInput)).getEditText().setText("3");
        // The passenger box and the count of 3 are saved together, in one PATCH, by the dialog's
        // save button.
        tapAsUser(carpool.findViewById(R.id.passengerCheckbox));
        after("PATCH /user/app/trips/1", () -> tapAsUser(carpool.findViewById(R.id.save_button_carpool)));
        assertEquals("true", storedTrip(1, "passenger"));
        assertEquals("3", storedTrip(1, "passengers"));

        // The shared-modality layout toggles the flag from false in the stored trip to true.
        after("PATCH /user/app/trips/1", () -> tapAsUser(row("Start 1").findViewById(R.id.sharedModalityLayout)));
        assertEquals("true", storedTrip(1, "shared_modality"));

        // The foot label's grandparent is the tappable modality cell; picking it sets modality and
        // vehicle class to 1 and stores vehicle_id as null.
        after("PATCH /user/app/trips/1", () -> tapAsUser((View) byText(row("Start 1").findViewById(R.id.modalities), text(R.string.foot)).getParent().getParent()));
        assertEquals("1", storedTrip(1, "vehicle_class_id"));
        assertEquals("1", storedTrip(1, "modality_id"));
        assertEquals(null, storedTrip(1, "vehicle_id"));
    }

    @Test
    public void onlyAManualTripsTimesAreEdited() throws Exception {
        openTrips(false, false, trip(1, today, 8, "lanbetec", ROUTE, "personal"), trip(2, today, 17, "manual", "", "personal"));
        // A trip whose source is not manual hides both time edit icons.
        assertEquals(View.GONE, row("Start 1").findViewById(R.id.edit_startTime_icon).getVisibility());
        assertEquals(View.GONE, row("Start 1").findViewById(R.id.editIcon).getVisibility());

        tapAsUser(row("Start 2").findViewById(R.id.edit_startTime_icon));
        // The date dialog comes first; confirming it unchanged keeps today and opens the time
        // dialog.
        tapAsUser(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog start = (TimePickerDialog) ShadowDialog.getLatestDialog();
        start.updateTime(16, 45);
        after("PATCH /user/app/trips/2", () -> tapAsUser(start.getButton(DialogInterface.BUTTON_POSITIVE)));
        assertEquals(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(today.atTime(16, 45).atZone(ZoneId.systemDefault())), storedTrip(2, "start_time"));
        // Moving the start from 17:00 to 16:45, with the stop still at 17:30, gives 45 minutes,
        // 2700 s.
        assertEquals("2700", storedTrip(2, "duration"));

        tapAsUser(row("Start 2").findViewById(R.id.editIcon));
        tapAsUser(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog stop = (TimePickerDialog) ShadowDialog.getLatestDialog();
        stop.updateTime(18, 0);
        after("PATCH /user/app/trips/2", () -> tapAsUser(stop.getButton(DialogInterface.BUTTON_POSITIVE)));
        // A stop at 18:00 after the 16:45 start gives 75 minutes, 4500 s, and the row shows the
        // new departure time.
        assertEquals("4500", storedTrip(2, "duration"));
        assertTrue(((TextView) row("Start 2").findViewById(R.id.departurevalue)).getText().toString().contains("16:45"));
    }

    @Test
    public void aDeletedTripLeavesTheStoreAndTheList() throws Exception {
        openTrips(false, false, trip(1, today, 8, "lanbetec", ROUTE, "personal"), trip(2, today, 17, "manual", "", "personal"));
        // The delete action is found by its label inside the row; the confirm dialog's positive
        // button sends the DELETE.
        tapAsUser(byText(row("Start 1"), text(R.string.delete)));
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        after("DELETE /user/trips/1", () -> tapAsUser(confirm.getButton(DialogInterface.BUTTON_POSITIVE)));
        assertEquals(text(R.string.trip_deleted), ShadowToast.getTextOfLatestToast());
        // Only trip 2 remains, in the store and in the list.
        assertEquals(1, backend.recordsForTest(EMAIL, "trips").size());
        assertEquals(Collections.singletonList("Start 2"), shownTrips());
    }

    @Test
    public void aCollapsedTripStaysCollapsedWhenTheDayIsLoadedAgain() throws Exception {
        openTrips(false, false, trip(1, today, 8, "lanbetec", ROUTE, "personal"), trip(2, today, 17, "manual", "", "personal"));
        // Collapsing hides the expanded part, the objective buttons with it.
        tapAsUser(row("Start 1").findViewById(R.id.collapseImg));
        settle();
        assertEquals(View.GONE, row("Start 1").findViewById(R.id.expandedView).getVisibility());
        assertFalse(row("Start 1").findViewById(R.id.businessButton).isShown());

        // After the tab is reopened in a new activity, trip 1 is still collapsed while trip 2
        // stays expanded, so the state outlives the activity; expanding is kept the same way.
        openTripsTab();
        assertEquals(View.GONE, row("Start 1").findViewById(R.id.expandedView).getVisibility());
        assertEquals(View.VISIBLE, row("Start 2").findViewById(R.id.expandedView).getVisibility());
        tapAsUser(row("Start 1").findViewById(R.id.collapsedView));
        settle();
        assertEquals(View.VISIBLE, row("Start 1").findViewById(R.id.expandedView).getVisibility());

        openTripsTab();
        assertEquals(View.VISIBLE, row("Start 1").findViewById(R.id.expandedView).getVisibility());
    }

    /** Google Maps doesn't render here: the map's own callback never comes, the map data is prepared all the same. */
    @Test
    public void aTripsDetailOpensAndItsMapOpensFullScreen() throws Exception {
        openTrips(false, false, trip(1, today, 8, "lanbetec", ROUTE, "business"), trip(2, today, 17, "manual", "", "personal"));
        // Only trip 1 has an encoded route, so the route map holds one entry.
        assertEquals(1, trips.viewModel.getMapRouteHashMap().size());
        assertEquals(View.VISIBLE, view(R.id.mapCard).getVisibility());

        // The distance label 1.35 km (1345 m) finds trip 1's row; its parent opens the detail,
        // which is built as an activity from the started intent.
        tapAsUser((View) byText(row("Start 1"), "1.35 km").getParent());
        Intent detail = shadowOf(main).getNextStartedActivity();
        TripDetailFragment screen = Robolectric.buildActivity(TripDetailFragment.class, detail).setup().get();
        assertEquals(text(R.string.business), screen.mTripDetailViewModel.getObjectiveText().get());
        // The detail holds the route as points; its first point is checked exactly and its last
        // within 1e-9.
        assertEquals(new LatLng(38.5, -120.2), screen.mTripDetailViewModel.mapRoute.getStartingPoint());
        assertEquals(43.252, screen.mTripDetailViewModel.mapRoute.getEndPoint().latitude, 1e-9);
        assertEquals(-126.453, screen.mTripDetailViewModel.mapRoute.getEndPoint().longitude, 1e-9);

        touchAsUser(screen.findViewById(R.id.mapCard));
        // The full-screen map is started through the application, so its intent is read from the
        // application's shadow.
        Intent fullScreen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MapFullScreenFragment map = Robolectric.buildActivity(MapFullScreenFragment.class, fullScreen).setup().get();
        // It receives trip 1 alone as its trip data.
        assertEquals(1, map.mMapFullScreenViewModel.tripData.length);
        assertEquals(Long.valueOf(1), map.mMapFullScreenViewModel.tripData[0].getId());
    }

    @Test
    public void weekendWorkIsRefusedWithoutAllowWeekendWork() throws Exception {
        backend.storeForTest(EMAIL, "addresses", HOME);
        openTrips(false, false, trip(1, saturday, 8, "lanbetec", ROUTE, "personal"));
        pickDay(saturday);
        // Each refused action is tried in turn: work from home gives a toast, while the commute
        // objective and the office day each give a popup message.
        touchAsUser(view(R.id.wfhNew));
        settle();
        assertEquals(text(R.string.wfh_edit_error_weekend), ShadowToast.getTextOfLatestToast());
        tapAsUser(row("Start 1").findViewById(R.id.commuteButton));
        assertEquals(text(R.string.commute_trips_only_on_work_days), popupMessage());
        userNode().child("default_modality_id").setValue(1);
        userNode().child("default_office_id").setValue(7);
        idle();
        touchAsUser(view(R.id.officeSwitch));
        assertEquals(text(R.string.officeday_error_weekend), popupMessage());
        settle();
        // None of the three requests was sent, so the sum of their counts is 0, and the switch
        // stayed off.
        assertEquals(0, served("PATCH /user/days/" + saturday) + served("PATCH /user/app/trips/1") + served("POST /user/app/trips/wfo/" + saturday));
        assertFalse(((Switch) view(R.id.wfhNew)).isChecked());
    }

    @Test
    public void workFromHomeIsRefusedBesideABusinessTripWithoutAllowWfhBusinessTrips() throws Exception {
        openTrips(false, false, trip(1, wednesday, 8, "lanbetec", ROUTE, "business"));
        pickDay(wednesday);
        touchAsUser(view(R.id.wfhNew));
        // The licence forbids work from home beside a business trip, so touching the switch on a
        // Wednesday that has one shows the popup and sends no PATCH.
        assertEquals(text(R.string.wfh_edit_error_commute_business), popupMessage());
        settle();
        assertEquals(0, served("PATCH /user/days/" + wednesday));
    }

    @Test
    public void aLicenceAllowingThemSetsWorkFromHomeOnAWeekendDayWithABusinessTrip() throws Exception {
        // With both licence flags on, a Saturday with a business trip accepts work from home and
        // stores it.
        openTrips(true, true, trip(1, saturday, 8, "lanbetec", ROUTE, "business"));
        pickDay(saturday);
        Switch wfh = view(R.id.wfhNew);
        after("PATCH /user/days/" + saturday, () -> touchAsUser(wfh));
        waitFor(wfh::isChecked);
        assertTrue(stored("days", "date", saturday.toString()).get("wfh").getAsBoolean());
    }

    @Test
    public void aCommuteObjectiveNeedsAHomeAddress() throws Exception {
        openTrips(false, false, trip(1, wednesday, 8, "lanbetec", ROUTE, "personal"));
        pickDay(wednesday);
        // No home address is stored, so the commute button shows edit_commute_desc and the
        // objective stays personal.
        tapAsUser(row("Start 1").findViewById(R.id.commuteButton));
        assertEquals(text(R.string.edit_commute_desc), popupMessage());
        settle();
        assertEquals(0, served("PATCH /user/app/trips/1"));
        assertEquals("personal", storedTrip(1, "objective"));
    }

    /** Opens the add screen from the Trips tab's add button. */
    private TripAddFragment openAdd() {
        ArrayList<View> found = new ArrayList<>();
        // The add button is found by its content description, not by its text.
        trips.requireView().findViewsWithText(found, text(R.string.add_trip), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        tapAsUser(found.get(0));
        return (TripAddFragment) main.getSupportFragmentManager().findFragmentByTag("TripAddFragment");
    }

    /** Opens the add screen and picks its start and stop through the place search: a square in Antwerp, a station in Ghent. */
    private TripAddFragment openAddWithTwoPlaces() throws Exception {
        seedPlaces();
        openTrips(false, false);
        TripAddFragment add = openAdd();
        search(add.binding.addTripInputStartLocation, "antwerp");
        search(add.binding.addTripInputStopLocation, "gent");
        return add;
    }

    /** Taps an address field, then picks the place in MapsActivity: through the place search, for the typed text. */
    private void search(CustomInputField field, String typed) {
        MapsActivity maps = openMaps(field);
        // openMaps only peeked at this intent; taking it now lets later peeks see the next started
        // activity, and it is kept to route MapsActivity's result back.
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        tapAsUser(((CustomInputField) maps.findViewById(R.id.input_search_location)).getEditText());
        Intent search = shadowOf(maps).getNextStartedActivityForResult().intent;
        // Tapping the search field makes MapsActivity start the places autocomplete for a result;
        // that activity is built from the requested intent, given the typed text, and its first
        // suggestion is clicked.
        AutocompleteActivity places = Robolectric.buildActivity(AutocompleteActivity.class, search).setup().get();
        ((EditText) places.findViewById(android.R.id.edit)).setText(typed);
        shadowOf((ListView) places.findViewById(android.R.id.list)).performItemClick(0);
        // Results travel back in order, the autocomplete's to MapsActivity and then MapsActivity's
        // to MainActivity; the second read holds a place only after the first delivery.
        shadowOf(maps).receiveResult(search, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        shadowOf(main).receiveResult(asked, shadowOf(maps).getResultCode(), shadowOf(maps).getResultIntent());
        idle();
    }

    private MapsActivity openMaps(CustomInputField field) {
        tapAsUser(field.getEditText());
        return Robolectric.buildActivity(MapsActivity.class, shadowOf(main).peekNextStartedActivityForResult().intent).setup().get();
    }

    /** The view that holds the text, or its nearest ancestor of the given type. */
    private <T extends View> T labelled(View root, String text, Class<T> type) {
        View view = byText(root, text);
        // Climbs the parents until one has the type; the matched view itself counts if it already
        // has it.
        while (!type.isInstance(view)) {
            view = (View) view.getParent();
        }
        return type.cast(view);
    }

    /** Picks the trip's purpose in its dialog. */
    private void purpose(TripAddFragment add, int position) {
        tapAsUser(add.binding.addTripInputObjective.getEditText());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // In the purpose list, position 1 is stored as commute and position 2 as personal, as the
        // saved-trip tests show.
        shadowOf(dialog.getListView()).performItemClick(position);
        tapAsUser(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void theStartAndStopArePickedFromThePlaceSearchAndTheRecentPlacesWhereOneIsDeleted() throws Exception {
        TripAddFragment add = openAddWithTwoPlaces();
        // The search fills the start and stop fields with the picked places' names, not their full
        // addresses.
        assertEquals("Grote Markt", add.binding.addTripInputStartLocation.getEditText().getText().toString());
        assertEquals("Station Gent-Sint-Pieters", add.binding.addTripInputStopLocation.getEditText().getText().toString());

        MapsActivity maps = openMaps(add.binding.addTripInputStopLocation);
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        RecyclerView recent = maps.findViewById(R.id.default_recycler_view);
        // Both picked places are kept as recent places, newest first; deleting the top one removes
        // the second pick from the saved last addresses.
        assertEquals(2, recent.getAdapter().getItemCount());
        tapAsUser(recent.getChildAt(0).findViewById(R.id.delete_image_view));
        assertEquals(1, recent.getAdapter().getItemCount());
        assertFalse(SharedPreferenceUtil.getString(AppConstants.LAST_ADDRESSES, "").contains("Gent"));
        // Tapping the remaining recent place finishes MapsActivity with it, and passing that
        // result back puts it into the stop field.
        tapAsUser(recent.getChildAt(0));
        shadowOf(main).receiveResult(asked, shadowOf(maps).getResultCode(), shadowOf(maps).getResultIntent());
        idle();
        assertEquals("Grote Markt", add.binding.addTripInputStopLocation.getEditText().getText().toString());
    }

    @Test
    public void theDateStartTimeAVehiclePurposeCarpoolAndSharedModalityGoIntoTheSavedTrip() throws Exception {
        backend.storeForTest(EMAIL, "vehicles", "{\"id\":4,\"name\":\"Company car\",\"modality_id\":3,\"vehicle_class_id\":8,"
                + "\"vehicle_class\":{\"id\":8,\"modality_id\":3}}");
        TripAddFragment add = openAddWithTwoPlaces();
        LocalDate yesterday = today.minusDays(1);
        tapAsUser(add.binding.addTripInputStartTime.getEditText());
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months run from 0 to 11, hence the minus one.
        date.updateDate(yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
        tapAsUser(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(8, 15);
        tapAsUser(time.getButton(DialogInterface.BUTTON_POSITIVE));
        // The field shows the picked date as dd-MM-yyyy, then the time after a space.
        assertEquals(yesterday.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")) + " 08:15", add.binding.addTripInputStartTime.getEditText().getText().toString());

        tapAsUser(add.binding.addTripModality.getEditText());
        // Opens the My vehicles group in the modality list, then picks the stored vehicle's row;
        // labelled climbs from each label to the tappable layout around it.
        tapAsUser(labelled(add.binding.modalityRecyclerView, text(R.string.my_vehicles), android.widget.LinearLayout.class));
        tapAsUser(labelled(add.binding.modalityRecyclerView, "Company car", android.widget.RelativeLayout.class));
        assertEquals("Company car", add.binding.addTripModality.getEditText().getText().toString());
        purpose(add, 1);
        tapAsUser(add.binding.carpoolCheckbox);
        AlertDialog carpool = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((CustomInputField) carpool.findViewById(R.id.carpoolInput)).getEditText().setText("3");
        tapAsUser(carpool.findViewById(R.id.passengerCheckbox));
        tapAsUser(carpool.findViewById(R.id.save_button_carpool));
        tapAsUser(add.binding.sharedModalityCheckbox);

        // Saving POSTs the trip; the stored record carries the start, a 1800-second duration, the
        // vehicle's id and class, commute, the carpool values and shared modality.
        after("POST /user/app/trips", () -> tapAsUser(labelled(add.requireView(), text(R.string.add_trip), CustomButtonLarge.class)));
        assertEquals(text(R.string.add_trip_success), ShadowToast.getTextOfLatestToast());
        JsonObject trip = backend.recordsForTest(EMAIL, "trips").get(0).getAsJsonObject();
        assertEquals(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(yesterday.atTime(8, 15).atZone(ZoneId.systemDefault())), trip.get("start_time").getAsString());
        assertEquals(1800, trip.get("duration").getAsInt());
        assertEquals(4, trip.get("vehicle_id").getAsInt());
        assertEquals(8, trip.get("vehicle_class_id").getAsInt());
        assertEquals("commute", trip.get("objective").getAsString());
        assertTrue(trip.get("passenger").getAsBoolean());
        assertEquals(3, trip.get("passengers").getAsInt());
        assertTrue(trip.get("shared_modality").getAsBoolean());
    }

    /** As openAddWithTwoPlaces, going on foot for a personal reason. */
    private TripAddFragment fillIn() throws Exception {
        TripAddFragment add = openAddWithTwoPlaces();
        tapAsUser(add.binding.addTripModality.getEditText());
        tapAsUser(labelled(add.binding.modalityRecyclerView, text(R.string.foot), android.widget.LinearLayout.class));
        // Position 2 in the purpose list is personal.
        purpose(add, 2);
        return add;
    }

    /** Taps save; waits for the requests and the day view that the add screen opens, listing its trips. */
    private void save(TripAddFragment add, String... requests) throws InterruptedException {
        // Today's day fetches are counted before saving, because the wait below needs new ones on
        // top of this count.
        int shown = served("GET /user/trips/day/" + today);
        tapAsUser(labelled(add.requireView(), text(R.string.add_trip), CustomButtonLarge.class));
        for (String request : requests) {
            waitFor(() -> served(request) > 0);
        }
        // With n requests the day view has to fetch today at least n more times; for the trip and
        // its return, that means more than shown + 1.
        waitFor(() -> served("GET /user/trips/day/" + today) > shown + requests.length - 1);
        // The day view opens again when the return trip answers; wait until the one shown lists a trip per request.
        waitFor(() -> {
            // The fragment is looked up anew on each pass, because the day view shown after saving
            // is another instance than the one from openTrips.
            trips = (TripFragment) main.getSupportFragmentManager().findFragmentByTag("TripFragment");
            return trips != null && trips.getView() != null && shownTrips().size() >= requests.length;
        });
    }

    @Test
    public void aReturnTripIsAddedWithTheTripAndShowsInTheDayView() throws Exception {
        TripAddFragment add = fillIn();
        // The return start field stays hidden until the return box is ticked.
        assertFalse(add.binding.addReturnTripStartTime.isShown());
        tapAsUser(add.binding.returnTripCheckbox);
        tapAsUser(add.binding.addReturnTripStartTime.getEditText());
        tapAsUser(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(17, 0);
        tapAsUser(time.getButton(DialogInterface.BUTTON_POSITIVE));
        save(add, "POST /user/app/trips", "POST /user/trips/1/return");
        // The return trip, id 2, starts at 17:00 and ends at 17:30, the same 1800 s as the
        // outbound trip, and ends where the outbound trip started.
        assertEquals(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(today.atTime(17, 30).atZone(ZoneId.systemDefault())), storedTrip(2, "stop_time"));
        assertEquals("Grote Markt 1, 2000 Antwerpen, Belgium", storedTrip(2, "stop_location_name"));
        // The day view lists both trips by their start: the outbound from the first place, the
        // return from the second.
        assertEquals(Arrays.asList("Grote Markt 1, 2000 Antwerpen, Belgium", "Koningin Maria Hendrikaplein 1, 9000 Gent, Belgium"), shownTrips());
    }

    @Test
    public void aTripWithoutAnAddressOrEndingBeforeItsStartIsNotSaved() throws Exception {
        seedPlaces();
        openTrips(false, false);
        TripAddFragment add = openAdd();
        CustomButtonLarge save = labelled(add.requireView(), text(R.string.add_trip), CustomButtonLarge.class);
        tapAsUser(save);
        // Saving with no addresses is refused with the invalid start location toast.
        assertEquals(text(R.string.add_trip_startlocation_invalid), ShadowToast.getTextOfLatestToast());

        search(add.binding.addTripInputStartLocation, "antwerp");
        search(add.binding.addTripInputStopLocation, "gent");
        // The times are set on the view model directly, in the field's dd-MM-yyyy HH:mm form, with
        // the end an hour before the start.
        add.viewModel.setStartTime(today.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")) + " 09:00");
        add.viewModel.setEndTime(today.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")) + " 08:00");
        tapAsUser(save);
        assertEquals(text(R.string.add_trip_starttime_toohigh), ShadowToast.getTextOfLatestToast());
        settle();
        // Neither refusal reached the backend: no trip POST was served.
        assertEquals(0, served("POST /user/app/trips"));
    }
}
