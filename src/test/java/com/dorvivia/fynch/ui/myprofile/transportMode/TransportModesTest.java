/*
 * Drives the vehicle list screen under Robolectric against the backend held by the StandIns rule.
 * setUp seeds two vehicle classes for country nl. open() signs in, seeds the user's vehicles and
 * reaches the screen through the profile. Each test then acts on views or on the list's touch
 * callback, and checks both the rows shown and the records the backend stored. form() must be
 * called after the form is opened, because it waits for the vehicle classes that the form's
 * buttons need.
 */
package com.dorvivia.fynch.ui.myprofile.transportMode;

import static com.dorvivia.fynch.ui.login.LoginScreens.*;
import static com.dorvivia.fynch.ui.myprofile.MyProfileFragmentTest.openFromProfile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.login.StandIns;
import com.dorvivia.fynch.customViews.CustomInputField;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The transport-modes screen behind the sign-in gate, opened from the profile: the user's vehicles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TransportModesTest {
    /**
     * Vehicle class 4 as the backend returns it for nl. open() also nests this same JSON as every
     * seeded vehicle's vehicle_class, so a vehicle and its class always agree.
     */
    private static final String PETROL_CAR = "{\"id\":4,\"modality_id\":3,\"name\":\"Petrol car\",\"co2_g_km_tailpipe\":150,\"co2_g_km_upstream\":30,\"country\":\"nl\"}";

    @Rule
    public final StandIns standIns = new StandIns();
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = standIns.backend;
        // Both classes are stored before any screen opens, so the form's class list can fill.
        // Class 4 is the petrol car of modality 3, and class 2 is the bicycle of modality 2, with
        // 12 upstream and 0 at the tailpipe.
        backend.storeForCountryForTest("nl", "vehicleclasses", PETROL_CAR);
        backend.storeForCountryForTest("nl", "vehicleclasses", "{\"id\":2,\"modality_id\":2,\"name\":\"Bicycle\",\"co2_g_km_tailpipe\":0,\"co2_g_km_upstream\":12,\"country\":\"nl\"}");
    }

    private TransportModesActivity open(String email, String... vehicleNames) throws Exception {
        // Sign-in comes first so the vehicles below are stored under the signed-in user. With no
        // names given, the user has no vehicles.
        signInBehindTheGate(backend, email);
        for (int i = 0; i < vehicleNames.length; i++) {
            // Ids and priorities both run from 1 in argument order, so the first name gets
            // priority 1 and is expected at the top of the list.
            backend.storeForTest(email, "vehicles", String.format("{\"id\":%d,\"name\":\"%s\",\"priority\":%d,\"modality_id\":3,"
                    + "\"vehicle_class_id\":4,\"country\":\"nl\",\"vehicle_class\":%s}", i + 1, vehicleNames[i], i + 1, PETROL_CAR));
        }
        return openFromProfile(backend, R.string.your_modes_transport, TransportModesActivity.class);
    }

    private static RecyclerView vehicles(TransportModesActivity screen) {
        return screen.findViewById(R.id.userVehicles);
    }

    /** The names that the list shows, top to bottom. */
    private static List<String> names(TransportModesActivity screen) {
        List<String> names = new ArrayList<>();
        RecyclerView list = vehicles(screen);
        // Reads only the rows attached as child views, in child order. A missing list yields an
        // empty list rather than an exception, so a waitFor condition built on it can be checked
        // before the list exists.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.text_user_vehicle_name)).getText().toString());
        }
        return names;
    }

    /** The names of the user's vehicles in the backend's store, in its order. */
    private List<String> stored(String email) {
        List<String> names = new ArrayList<>();
        // Keeps the store's order, so after a drag the first entry shows which vehicle the backend
        // now holds first.
        backend.recordsForTest(email, "vehicles").forEach(vehicle -> names.add(vehicle.getAsJsonObject().get("name").getAsString()));
        return names;
    }

    /** The callback of the touch helper that the screen attached to its list. */
    private static ItemTouchHelper.Callback touchCallback(RecyclerView list) throws Exception {
        // ItemTouchHelper keeps its callback in the private mCallback field. It is read by
        // reflection so the test can call onMove and onSwiped directly instead of simulating
        // gestures.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        // ItemTouchHelper attaches itself to the list as an item decoration, so scanning the
        // decorations finds it. The first helper found is used, and a list without one fails the
        // test.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                return (ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i));
            }
        }
        throw new AssertionError("no touch helper on the list");
    }

    /** The vehicle form, once it has the vehicle classes that its buttons need. */
    private static UserVehicleFragment form(TransportModesActivity screen) throws InterruptedException {
        // Idling first lets the transaction that shows the form run before the form is looked up
        // in the transportMode container.
        idle();
        UserVehicleFragment form = (UserVehicleFragment) screen.getSupportFragmentManager().findFragmentById(R.id.transportMode);
        // The form is returned only once its vehicle classes are non-empty; they come from the two
        // classes seeded in setUp.
        waitFor(() -> !UserVehicleFragment.getVehicleClasses(form).isEmpty());
        return form;
    }

    private static EditText field(UserVehicleFragment form, int id) {
        // The id names a CustomInputField wrapper; the text lives in its inner EditText.
        return ((CustomInputField) form.requireView().findViewById(id)).getEditText();
    }

    /** The user types the plate into the focused plate field. */
    private static void typePlate(UserVehicleFragment form, String plate) {
        EditText field = field(form, R.id.vehicle_input_license_plate);
        // The field must take focus before the text is set, as it would when the user types; a
        // field that refuses focus fails here.
        assertTrue(field.requestFocus());
        field.setText(plate);
    }

    /** The view that takes the taps on the text. */
    private static View withText(TransportModesActivity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches views whose text contains the given text, ignoring case, and takes the first
        // match. With no match, get(0) throws.
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        // Climbs parents to the nearest view with a click listener, for labels that sit as plain
        // text inside a clickable row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void vehiclesAreListedReorderedByDraggingAndDeletedBySwiping() throws Exception {
        TransportModesActivity screen = open("noa@example.org", "Family car", "Work van");
        waitFor(() -> names(screen).size() == 2);
        assertEquals(Arrays.asList("Family car", "Work van"), names(screen));
        RecyclerView list = vehicles(screen);
        // The callback is taken once and reused for the swipe, on the list's updated positions.
        ItemTouchHelper.Callback touch = touchCallback(list);

        // Moves the top row onto the second. The test waits on the store, then checks that the
        // stored order and the rows agree.
        touch.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        waitFor(() -> stored("noa@example.org").get(0).equals("Work van"));
        assertEquals(Arrays.asList("Work van", "Family car"), stored("noa@example.org"));
        assertEquals(Arrays.asList("Work van", "Family car"), names(screen));

        // After the move, position 1 holds Family car, so swiping it towards START removes that
        // vehicle from both the list and the store.
        touch.onSwiped(list.findViewHolderForAdapterPosition(1), ItemTouchHelper.START);
        waitFor(() -> names(screen).size() == 1);
        assertEquals(Arrays.asList("Work van"), names(screen));
        assertEquals(Arrays.asList("Work van"), stored("noa@example.org"));

        // A fresh screen, built directly rather than through the profile, shows only what the
        // backend returns, so the deletion must have been stored.
        TransportModesActivity again = Robolectric.buildActivity(TransportModesActivity.class).setup().get();
        waitFor(() -> names(again).size() == 1);
        assertEquals(Arrays.asList("Work van"), names(again));
    }

    @Test
    public void aVehicleFoundByItsPlateIsAddedAndThenRenamed() throws Exception {
        // The looked-up record spells the plate with dashes, while the user types it without them.
        // The added record is expected to keep the typed form.
        backend.storeForCountryForTest("nl", "plates", "{\"license_plate_number\":\"KX-123-B\",\"name\":\"Toyota Corolla\","
                + "\"brand\":\"Toyota\",\"model\":\"Corolla\",\"modality_id\":3,\"vehicle_class_id\":4,\"co2_g_km_tailpipe\":110}");
        TransportModesActivity screen = open("lea@example.org");
        tapAsUser(screen.findViewById(R.id.button_add_vehicles));
        UserVehicleFragment form = form(screen);
        typePlate(form, "KX123B");
        // The name field is filled from the lookup result, so its becoming non-empty marks the
        // lookup as done.
        waitFor(() -> field(form, R.id.vehicle_input_name).getText().length() > 0);
        assertEquals("Toyota Corolla", field(form, R.id.vehicle_input_name).getText().toString());
        assertEquals(text(R.string.vc_4), field(form, R.id.vehicle_input_modality).getText().toString());
        // 140 matches the plate's 110 tailpipe plus the 30 upstream of class 4. The stored record
        // below keeps the tailpipe figure of 110 alone.
        assertEquals("140 g CO2/km", field(form, R.id.vehicle_input_co2).getText().toString());

        tapAsUser(form.binding.buttonAddVehicle);
        waitFor(() -> names(screen).size() == 1);
        JsonObject added = backend.recordsForTest("lea@example.org", "vehicles").get(0).getAsJsonObject();
        assertEquals("KX123B", added.get("license_plate_number").getAsString());
        assertEquals(4, added.get("vehicle_class_id").getAsInt());
        assertEquals(110, added.get("co2_g_km_tailpipe").getAsInt());
        assertEquals(Arrays.asList("Toyota Corolla"), names(screen));

        // Tapping a row's select view reopens the form for editing, with the plate field disabled.
        tapAsUser(vehicles(screen).getChildAt(0).findViewById(R.id.select_user_vehicle));
        UserVehicleFragment edit = form(screen);
        assertEquals("Toyota Corolla", field(edit, R.id.vehicle_input_name).getText().toString());
        assertFalse(field(edit, R.id.vehicle_input_license_plate).isEnabled());
        field(edit, R.id.vehicle_input_name).setText("Work car");
        tapAsUser(edit.binding.buttonUpdate);
        // Renaming updates the record in place: the store still holds one vehicle, now named Work
        // car.
        waitFor(() -> names(screen).equals(Arrays.asList("Work car")));
        assertEquals(Arrays.asList("Work car"), names(screen));
        assertEquals(Arrays.asList("Work car"), stored("lea@example.org"));
    }

    @Test
    public void aVehicleNeedsANameAndAClassWhichThePickerGivesWithItsCo2() throws Exception {
        TransportModesActivity screen = open("ben@example.org");
        tapAsUser(screen.findViewById(R.id.button_add_vehicles));
        UserVehicleFragment form = form(screen);
        // An empty name is reported before a missing class, and neither rejected tap sends a POST
        // to the vehicles endpoint.
        tapAsUser(form.binding.buttonAddVehicle);
        assertEquals(text(R.string.enter_vehicle_name), ShadowToast.getTextOfLatestToast());
        field(form, R.id.vehicle_input_name).setText("Gazelle");
        tapAsUser(form.binding.buttonAddVehicle);
        assertEquals(text(R.string.select_modality), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requestsForTest().stream().noneMatch(r -> r.startsWith("POST /user/vehicles")));

        // The picker goes modality first (Bicycle), then a class within it by its short label. The
        // field then shows the full label of class 2.
        tapAsUser(field(form, R.id.vehicle_input_modality));
        tapAsUser(withText(screen, text(R.string.bicycle)));
        tapAsUser(withText(screen, text(R.string.vc_2_short)));
        assertEquals(text(R.string.vc_2), field(form, R.id.vehicle_input_modality).getText().toString());
        // 12 is the bicycle class's 12 upstream plus its 0 tailpipe.
        assertEquals("12 g CO2/km", field(form, R.id.vehicle_input_co2).getText().toString());
        tapAsUser(form.binding.buttonAddVehicle);
        waitFor(() -> stored("ben@example.org").size() == 1);
        JsonObject added = backend.recordsForTest("ben@example.org", "vehicles").get(0).getAsJsonObject();
        assertEquals("Gazelle", added.get("name").getAsString());
        // Both ids come from the picked class, not from anything typed.
        assertEquals(2, added.get("vehicle_class_id").getAsInt());
        assertEquals(2, added.get("modality_id").getAsInt());
    }

    @Test
    public void aPlateIsLookedUpAtSixCharactersAndAnUnknownOneGetsTheNotFoundMessage() throws Exception {
        TransportModesActivity screen = open("eli@example.org");
        tapAsUser(screen.findViewById(R.id.button_add_vehicles));
        UserVehicleFragment form = form(screen);
        // Only five characters are typed; after settling, no lookup request may have been sent.
        typePlate(form, "ZZ999");
        settle();
        assertTrue(backend.requestsForTest().stream().noneMatch(r -> r.startsWith("GET /user/vehicles/lookup/")));
        // The sixth character triggers the lookup, whose path carries the country nl and the plate
        // as typed.
        field(form, R.id.vehicle_input_license_plate).append("Z");
        waitFor(() -> backend.requestsForTest().contains("GET /user/vehicles/lookup/nl/ZZ999Z"));
        settle();
        // An unknown plate shows the error popup and leaves the name field empty.
        assertEquals(text(R.string.something_went_wrong), popupTitle());
        assertEquals("No vehicle is registered with this licence plate.", popupMessage());
        assertEquals("", field(form, R.id.vehicle_input_name).getText().toString());
    }

    @Test
    public void theInfoButtonBelowThreeVehiclesOpensTheCo2InfoWhoseLinkOpensTheFaq() throws Exception {
        TransportModesActivity screen = open("ivo@example.org", "Family car", "Work van", "Old car");
        waitFor(() -> names(screen).size() == 3);
        tapAsUser(screen.findViewById(R.id.info));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        Spanned description = (Spanned) ((TextView) dialog.findViewById(R.id.infoDescription)).getText();
        // The span is looked up at the first character of the click_here text, so only a span
        // covering that text passes.
        int link = description.toString().indexOf(text(R.string.click_here));
        ClickableSpan[] spans = description.getSpans(link, link + 1, ClickableSpan.class);
        assertEquals(1, spans.length);
        // Clicking the span must start an ACTION_VIEW intent for the FAQ URL taken from resources.
        spans[0].onClick(dialog.findViewById(R.id.infoDescription));
        Intent faq = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, faq.getAction());
        assertEquals(text(R.string.co2_emissions_faq_url), faq.getDataString());
        // The dialog's own cancel view dismisses it.
        tapAsUser(dialog.findViewById(R.id.cancel));
        assertFalse(dialog.isShowing());
    }
}
