/*
 * Exercises the commute-distance screen for a user signed in behind the app's gate, reached from
 * the profile tab with a licence that has commute distances enabled. The open helper signs in and
 * stores any given address records in the rule's backend before the screen opens. The reopen
 * helper builds a fresh screen for the same user to prove that what was saved comes back. Other
 * helpers drive the place search, list dialogs and input fields, and read back what was saved: the
 * backend's address records by type, or the Realtime Database values the screen writes.
 */
package com.dorvivia.fynch.ui.commutedistance;

import static com.dorvivia.fynch.ui.login.LoginScreens.*;
import static com.dorvivia.fynch.ui.myprofile.MyProfileFragmentTest.openFromProfile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.login.StandIns;
import com.dorvivia.fynch.customViews.CustomInputField;
import com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesActivity;
import com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesFragment;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;


import backend.BackendServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The commute-distance screen behind the sign-in gate, opened from the profile: addresses, default office and modality. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CommuteDistanceActivityTest {
    /**
     * Formatted address that the place search returns for the "markt" search; the first test
     * expects it stored unchanged in the home record's formatted field.
     */
    private static final String GROTE_MARKT = "Grote Markt 1, 2000 Antwerpen, Belgium";

    @Rule
    public final StandIns standIns = new StandIns();
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = standIns.backend;
        seedPlaces();
    }

    /** Behind the gate with a licence that shows the commute distances, and these addresses stored. */
    private CommuteDistanceActivity open(String email, String... addresses) throws Exception {
        // The subscription JSON turns on commute_distances_enabled for the licence, the condition
        // this class's description names for showing the commute distances.
        signInBehindTheGate(backend, email, "{\"type\":\"business\",\"features\":[\"transactions\",\"sensing\"],"
                + "\"license\":{\"id\":3,\"name\":\"Fynch\",\"commute_distances_enabled\":true}}");
        // Each address string is one raw JSON record in the backend's addresses store; with none
        // given, the user starts with no addresses.
        for (String address : addresses) {
            backend.storeForTest(email, "addresses", address);
        }
        // Opens the screen through the profile entry titled with the commute-distance string, as a
        // user would.
        return openFromProfile(backend, R.string.commute_distance_title, CommuteDistanceActivity.class);
    }

    private CommuteDistanceActivity reopen() throws Exception {
        // A second instance of the screen, built without an intent, for the same signed-in user;
        // settle lets its loads finish before the caller reads fields.
        CommuteDistanceActivity screen = Robolectric.buildActivity(CommuteDistanceActivity.class).setup().get();
        settle();
        return screen;
    }

    private static String field(CommuteDistanceActivity screen, int id) {
        // Reads the text of the EditText inside the custom input field; an empty field gives an
        // empty string.
        return ((CustomInputField) screen.findViewById(id)).getEditText().getText().toString();
    }

    /** Waits for the field to show the text that the backend or the database hands the screen. */
    private static void assertShows(CommuteDistanceActivity screen, int id, String text) throws InterruptedException {
        // The wait lets asynchronous loads land; the assertion afterwards gives a clear failure
        // when the text never arrives.
        waitFor(() -> text.equals(field(screen, id)));
        assertEquals(text, field(screen, id));
    }

    /** The user's addresses of this type in the backend's store. */
    private JsonArray stored(String email, String type) {
        JsonArray found = new JsonArray();
        // Keeps only the records whose type field equals the given type, in store order; an empty
        // result means that no record of that type is stored.
        backend.recordsForTest(email, "addresses").forEach(address -> {
            if (type.equals(address.getAsJsonObject().get("type").getAsString())) {
                found.add(address);
            }
        });
        return found;
    }

    /** Taps the field, searches the place search for the text and taps the first place found. */
    private static void pick(CommuteDistanceActivity screen, int fieldId, String search) {
        // Tapping the field starts the place search for a result rather than opening a keyboard.
        tapAsUser(((CustomInputField) screen.findViewById(fieldId)).getEditText());
        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        // Builds the search activity from the very intent the screen sent, so it runs with the
        // fields the screen asked for.
        AutocompleteActivity places = Robolectric.buildActivity(AutocompleteActivity.class, opened.intent).setup().get();
        ((EditText) places.findViewById(android.R.id.edit)).setText(search);
        // Clicking the first result sets the search activity's result code and result intent.
        shadowOf((ListView) places.findViewById(android.R.id.list)).performItemClick(0);
        // Hands that result back to the screen as if the search had returned, which is where the
        // screen saves the address.
        shadowOf(screen).receiveResult(opened.intent, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
    }

    /** In the latest dialog, checks the item with this text and taps its positive button. */
    private static void choose(String item) {
        // Idles the main looper first, so the dialog opened by the previous tap exists before it
        // is looked up.
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getCount(); i++) {
            // Items are compared with equals against the adapter's items, so the text must match
            // the shown label exactly; every matching item is clicked.
            if (item.equals(list.getItemAtPosition(i))) {
                shadowOf(list).performItemClick(i);
            }
        }
        // The positive button confirms the checked item.
        tapAsUser(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void aHomeAddressPickedInThePlaceSearchIsSavedShownAgainAndDeleted() throws Exception {
        CommuteDistanceActivity screen = open("hana@example.org");
        // A user with no stored addresses sees an empty home field.
        assertEquals("", field(screen, R.id.homeAddressInput));

        pick(screen, R.id.homeAddressInput, "markt");
        // The home record is written asynchronously, so the wait polls the backend store until
        // exactly one exists.
        waitFor(() -> stored("hana@example.org", "home").size() == 1);
        JsonObject home = stored("hana@example.org", "home").get(0).getAsJsonObject();
        assertEquals(GROTE_MARKT, home.get("formatted").getAsString());
        assertEquals("Antwerpen", home.get("locality").getAsString());
        assertEquals("be", home.get("country").getAsString());
        // A new home replaces the old one.
        pick(screen, R.id.homeAddressInput, "gent");
        // The second pick replaces the first rather than adding to it: the wait looks for the new
        // formatted text, and the size check proves the old record is gone.
        String station = "Koningin Maria Hendrikaplein 1, 9000 Gent, Belgium";
        waitFor(() -> station.equals(stored("hana@example.org", "home").get(0).getAsJsonObject().get("formatted").getAsString()));
        assertEquals(1, stored("hana@example.org", "home").size());

        // A fresh screen reads the stored home back, which proves the save outlived the first
        // screen.
        CommuteDistanceActivity again = reopen();
        assertShows(again, R.id.homeAddressInput, station);
        // Deleting clears both the field and the stored home record.
        tapAsUser(again.findViewById(R.id.deleteHomeAddress));
        waitFor(() -> field(again, R.id.homeAddressInput).isEmpty());
        assertEquals("", field(again, R.id.homeAddressInput));
        assertEquals(0, stored("hana@example.org", "home").size());
    }

    @Test
    public void aStationIsAskedForUntilTheTrainIsTakenThenNextAndBackLeave() throws Exception {
        // Seeds a home and a station; records that carry only place_name are shown by that name.
        CommuteDistanceActivity screen = open("tom@example.org",
                "{\"id\":4,\"type\":\"home\",\"place_name\":\"Kerkstraat 5, Gent\"}",
                "{\"id\":5,\"type\":\"station\",\"place_name\":\"Gent-Sint-Pieters\"}");
        assertShows(screen, R.id.homeAddressInput, "Kerkstraat 5, Gent");
        assertShows(screen, R.id.stationAddressInput, "Gent-Sint-Pieters");

        // Checking the public-transport box deletes the stored station and hides the station
        // field.
        tapAsUser(screen.findViewById(R.id.publicTransportCheckbox));
        waitFor(() -> stored("tom@example.org", "station").size() == 0);
        assertEquals(0, stored("tom@example.org", "station").size());
        assertFalse(((CustomInputField) screen.findViewById(R.id.stationAddressInput)).getRelativeLayout().isShown());
        CommuteDistanceActivity again = reopen();
        // After a reopen the box comes back checked, so the choice is saved rather than only held
        // by the screen.
        assertTrue(((CheckBox) again.findViewById(R.id.publicTransportCheckbox)).isChecked());
        assertFalse(((CustomInputField) again.findViewById(R.id.stationAddressInput)).getRelativeLayout().isShown());

        // Unchecking leaves no station stored, so Next is refused with the specify-station toast
        // and the screen stays open; checking the box again lets Next close the screen.
        tapAsUser(again.findViewById(R.id.publicTransportCheckbox));
        settle();
        tapAsUser(again.findViewById(R.id.next));
        assertEquals(text(R.string.commute_error_specifystation), ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        tapAsUser(again.findViewById(R.id.publicTransportCheckbox));
        tapAsUser(again.findViewById(R.id.next));
        assertTrue(again.isFinishing());

        CommuteDistanceActivity third = reopen();
        // The first child of the home title's parent acts as the screen's back control here;
        // tapping it closes the screen.
        tapAsUser(((ViewGroup) third.findViewById(R.id.homeAddressTitle).getParent()).getChildAt(0));
        assertTrue(third.isFinishing());
    }

    @Test
    public void theDefaultOfficeAndModalityAreKeptInTheDatabaseAndShownAgain() throws Exception {
        // Two office records: the first has street parts and the second only a place name, so the
        // office dialog lists record 7 under the composed label "Stationsplein 1, Utrecht".
        CommuteDistanceActivity screen = open("ida@example.org",
                "{\"id\":7,\"type\":\"office\",\"street_name\":\"Stationsplein\",\"street_number\":\"1\",\"locality\":\"Utrecht\"}",
                "{\"id\":8,\"type\":\"office\",\"place_name\":\"Head office\"}");
        // The office dialog can list offices only once the view model holds them.
        waitFor(() -> screen.viewModel.getOfficeAddressData().getValue() != null);
        tapAsUser(((CustomInputField) screen.findViewById(R.id.officeAddressInput)).getEditText());
        choose("Stationsplein 1, Utrecht");
        // Opens the modality dialog to choose public transport as the default office modality.
        tapAsUser(((CustomInputField) screen.findViewById(R.id.defaultOfficeModalityInput)).getEditText());
        choose(text(R.string.public_transport));
        settle();

        // Path of the signed-in user's node in the Realtime Database, keyed by the Firebase user
        // id.
        String user = "users-info/" + FirebaseAuth.getInstance().getCurrentUser().getUid() + "/";
        // Whole numbers come back from the database as Long; 7 is the id of the chosen office
        // record.
        assertEquals(7L, FirebaseDatabase.getInstance().getReference(user + "default_office_id").get().getResult().getValue());
        // The modality is stored as its numeric id, 4 for the public-transport choice made above.
        assertEquals(4L, FirebaseDatabase.getInstance().getReference(user + "default_modality_id").get().getResult().getValue());
        CommuteDistanceActivity again = reopen();
        assertShows(again, R.id.officeAddressInput, "Stationsplein 1, Utrecht");
        assertShows(again, R.id.defaultOfficeModalityInput, text(R.string.public_transport));

        // The transport-modes screen reads the same default modality and shows public transport as
        // its value.
        TransportModesActivity modes = Robolectric.buildActivity(TransportModesActivity.class).setup().get();
        settle();
        TransportModesFragment list = (TransportModesFragment) modes.getSupportFragmentManager().findFragmentById(R.id.transportMode);
        assertEquals(text(R.string.public_transport), list.transportModesViewModel.getModalityTypeInValue().get());
    }

    @Test
    public void aModalityThatNeedsAVehicleTheUserLacksOffersToAddOne() throws Exception {
        // A user with no addresses and no vehicles stored.
        CommuteDistanceActivity screen = open("kai@example.org");
        tapAsUser(((CustomInputField) screen.findViewById(R.id.defaultOfficeModalityInput)).getEditText());
        // Car needs a vehicle the user does not have, so after the choice the screen raises an
        // add-a-vehicle dialog.
        choose(text(R.string.car));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && text(R.string.add_a_vehicle).equals(popupTitle()));
        // Confirming that dialog opens the transport-modes screen, where a vehicle can be added.
        tapAsUser(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(TransportModesActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
