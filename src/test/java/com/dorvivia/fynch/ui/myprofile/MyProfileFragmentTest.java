/*
 * Robolectric tests of the main screen's Profile tab and of the settings and retention screens it
 * opens. Each test signs a fresh user in behind the gate with a chosen subscription and then acts
 * through tapAsUser. The rule is built with the sensing library, which goes with the class-level
 * LazyApplication setting, so the profile's detection switch can drive SensingSingleton and the
 * sensing server. row finds a control by its visible text and returns its parent, so tests tap
 * what a user reads. Results are checked against the backend's stored account JSON, its request
 * log, toasts, dialogs and started intents.
 */
package com.dorvivia.fynch.ui.myprofile;

import static com.dorvivia.fynch.ui.login.LoginScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.login.StandIns;
import com.dorvivia.fynch.customViews.CustomInputField;
import com.dorvivia.fynch.ui.createAccount.SignInOrSignUpActivity;
import com.dorvivia.fynch.ui.dashboard.MainActivity;
import com.dorvivia.fynch.ui.myprofile.settings.SettingsActivity;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupActivity;
import com.dorvivia.fynch.ui.retentionPeriod.RetentionPeriodActivity;
import com.dorvivia.fynch.ui.sensinglibrarytest.SensingSingleton;
import com.dorvivia.fynch.utils.AppConstants;
import com.dorvivia.fynch.utils.LocaleManager;
import com.dorvivia.fynch.utils.SharedPreferenceUtil;
import com.github.dewinjm.monthyearpicker.MonthYearPickerDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Calendar;

import backend.BackendServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Profile tab of the main screen, its settings and retention screens, behind the sign-in gate. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyProfileFragmentTest {
    /** A subscription with sensing, whose licence shows the commute distances and picks this expense report. */
    private static final String LICENCE = "{\"type\":\"business\",\"features\":[\"transactions\",\"sensing\"],%s"
            + "\"license\":{\"id\":3,\"name\":\"Fynch\",\"commute_distances_enabled\":true,\"expense_report\":\"%s\"}}";


    /**
     * Passing true installs the sensing host and starts the sensing server, which the
     * detection-switch and logout tests use.
     */
    @Rule
    public final StandIns standIns = new StandIns(true);

    /** Behind the sign-in gate with this subscription; returns the main screen on its Profile tab. */
    private MainActivity openProfile(String email, String subscriptionJson) throws Exception {
        // The intent that signInBehindTheGate returns is ignored; the main screen is built afresh
        // below.
        signInBehindTheGate(standIns.backend, email, subscriptionJson);
        return profileTab();
    }

    private MainActivity profileTab() throws Exception {
        // Built directly, not through the splash screen, and idled once before the Profile tab is
        // tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        tapAsUser(main.findViewById(R.id.navigation_profile));
        // The Profile tab counts as loaded once the backend has logged a GET under /user/<uid>/;
        // settle then gives the answer time to fill the screen.
        waitFor(() -> standIns.backend.requestsForTest().stream().anyMatch(r -> r.startsWith("GET /user/" + uid() + "/")));
        settle();
        return main;
    }

    private static String uid() {
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /** The row that holds this text. */
    public static View row(View root, int textId) {
        return row(root, text(textId));
    }

    /**
     * findViewsWithText with FIND_VIEWS_WITH_TEXT matches any text that contains shown, ignoring
     * case, and the first match is used; when nothing matches, get(0) throws
     * IndexOutOfBoundsException. The parent is returned because tapAsUser must check and click the
     * whole row, not just its label.
     */
    private static View row(View root, String shown) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, shown, View.FIND_VIEWS_WITH_TEXT);
        return (View) found.get(0).getParent();
    }

    /**
     * Searches the activity's whole decor view, so any row in its window is found.
     */
    public static View row(Activity activity, int textId) {
        return row(activity.getWindow().getDecorView(), textId);
    }

    /** From the main screen's Profile tab, taps the row with this text and starts the screen that it opens. */
    public static <T extends Activity> T openFromProfile(BackendServer backend, int rowText, Class<T> screen) throws Exception {
        // Unlike profileTab, this starts from the splash screen, so it follows the route a
        // launched app takes.
        MainActivity main = openMainScreen();
        tapAsUser(main.findViewById(R.id.navigation_profile));
        waitFor(() -> backend.requestsForTest().stream().anyMatch(r -> r.startsWith("GET /user/" + uid() + "/")));
        settle();
        tapAsUser(row(main, rowText));
        // The tapped row must have started exactly the given screen, which is then created with
        // that same intent so its extras are kept.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        T started = Robolectric.buildActivity(screen, opened).setup().get();
        settle();
        return started;
    }

    private static View inDialog(int id) {
        return ShadowAlertDialog.getLatestAlertDialog().findViewById(id);
    }

    private static void tapDialogButton(int which) {
        // Idles before looking up the dialog, so a dialog that is about to show is the one found.
        idle();
        tapAsUser(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which));
    }

    private JsonObject account(String email) {
        // The backend's stored JSON for the address, holding its record, profile and any export or
        // report lists; it is null once the account is deleted.
        return standIns.backend.userForTest(email);
    }

    private static JsonObject month(YearMonth month) {
        // Months are stored as a year and a month number from 1 to 12; YearMonth's getMonthValue
        // already counts from 1.
        return JsonParser.parseString("{\"year\":" + month.getYear() + ",\"month\":" + month.getMonthValue() + "}").getAsJsonObject();
    }

    @Test
    public void theNameIsSavedOnTheOldApisRecordAndTheProfileShowsTheRecord() throws Exception {
        // LICENCE's first placeholder takes optional extra fields, empty here, and its second the
        // expense_report mode.
        MainActivity main = openProfile("ann@example.org", String.format(LICENCE, "", "manual"));
        assertTrue(main.findViewById(R.id.editName).isShown());
        ((CustomInputField) main.findViewById(R.id.firstnameInput)).getEditText().setText("ann");
        ((CustomInputField) main.findViewById(R.id.lastnameInput)).getEditText().setText("de vries");
        // The first child of editNameTools is the control that saves the name.
        tapAsUser(((ViewGroup) main.findViewById(R.id.editNameTools)).getChildAt(0));
        // The save is asynchronous; once LastName appears on the record, both names are checked.
        waitFor(() -> account("ann@example.org").getAsJsonObject("record").has("LastName"));
        JsonObject record = account("ann@example.org").getAsJsonObject("record");
        // Each name is saved with only its first letter capitalised: an all-lower-case two-word
        // last name gets a capital on its first word only.
        assertEquals("Ann", record.get("FirstName").getAsString());
        assertEquals("De vries", record.get("LastName").getAsString());

        // A new main screen shows the saved record. The name editor is hidden once a name exists,
        // and commute_distances_enabled in the licence shows the commute-distance row.
        MainActivity again = profileTab();
        assertFalse(again.findViewById(R.id.editName).isShown());
        assertTrue(row(again, R.string.commute_distance_title).isShown());
        assertTrue(row(again, R.string.create_expenses).isShown());
        ArrayList<View> name = new ArrayList<>();
        // The full name is found as a single text, with the first and last name joined by a space.
        again.getWindow().getDecorView().findViewsWithText(name, "Ann De vries", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(name.get(0).isShown());
        assertEquals("ann@example.org", ((TextView) again.findViewById(R.id.email)).getText().toString());
    }

    @Test
    public void aPickedPhotoIsUploadedAndItsDownloadUrlSavedOnTheRecord() throws Exception {
        MainActivity main = openProfile("pia@example.org", String.format(LICENCE, "", "manual"));
        tapAsUser(main.findViewById(R.id.userimage));
        // A content URI stands for the picked photo; it is returned as the result of the intent
        // that the image tap started for a result.
        Uri photo = Uri.parse("content://media/picker/0/images/7");
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(photo));
        waitFor(() -> account("pia@example.org").getAsJsonObject("record").has("ProfilePic"));

        // The record keeps the picked URI as its ProfilePic, and the storage object at
        // ProfilePictures/<uid>/profile reports that same URI as its download URL.
        assertEquals(photo.toString(), account("pia@example.org").getAsJsonObject("record").get("ProfilePic").getAsString());
        assertEquals(photo, FirebaseStorage.getInstance().getReference().child("ProfilePictures/" + uid() + "/profile")
                .getDownloadUrl().getResult());
    }

    /** Taps the row, takes the month that its picker offers (the current one) and waits for the store to list it under the key. */
    private void pickTheCurrentMonth(MainActivity main, int rowText, String email, String key) throws Exception {
        tapAsUser(row(main, rowText));
        // The picker dialog opens asynchronously; its positive button accepts the month it opened
        // on.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MonthYearPickerDialog);
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> account(email).has(key));
        // The first entry under the key must equal the current month in the year-and-month form
        // that month() builds.
        assertEquals(month(YearMonth.now()), account(email).getAsJsonArray(key).get(0));
    }

    private static void assertToast(int textId) throws InterruptedException {
        // Waits for the toast text and then asserts it, since waitFor never fails on its own.
        waitFor(() -> text(textId).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text(textId), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTripsOfThePickedMonthAreExported() throws Exception {
        MainActivity main = openProfile("eva@example.org", String.format(LICENCE, "", "manual"));
        pickTheCurrentMonth(main, R.string.export_trips, "eva@example.org", "trip_exports");
        assertToast(R.string.trip_export_message);
    }

    @Test
    public void aManualLicenceSubmitsTheMonthPickedInThePicker() throws Exception {
        MainActivity main = openProfile("max@example.org", String.format(LICENCE, "", "manual"));
        pickTheCurrentMonth(main, R.string.create_expenses, "max@example.org", "expense_reports");
        assertToast(R.string.expense_report_sent);
    }

    @Test
    public void aBundleLicenceOffersTheServersMonthsPreviewsThePickedOneAndSubmitsIt() throws Exception {
        // Going two months back gives a licence whose created_on is the first day of that month at
        // midnight UTC; YearMonth's toString supplies the year-month part.
        YearMonth start = YearMonth.now().minusMonths(2);
        MainActivity main = openProfile("bo@example.org",
                String.format(LICENCE, "\"created_on\":\"" + start + "-01T00:00:00Z\",", "bundle"));
        tapAsUser(row(main, R.string.create_expenses_2));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        AlertDialog months = ShadowAlertDialog.getLatestAlertDialog();
        // the running month can't be reported yet
        assertEquals(2, months.getListView().getCount());
        // Item 0 is the earliest month, as the submitted report below confirms.
        shadowOf(months).clickOnItem(0);
        // Picking a month replaces the list dialog with a preview dialog, and the test waits for
        // that switch.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != months);

        Calendar calendar = Calendar.getInstance();
        // Calendar counts months from 0, so the 1-based month is reduced by one. The label is the
        // full month name in the default locale, a space and the year.
        calendar.set(start.getYear(), start.getMonthValue() - 1, 1);
        String label = new SimpleDateFormat("MMMM").format(calendar.getTime()) + " " + start.getYear();
        assertEquals(String.format(text(R.string.expense_preview), "0", "0", "0", label), popupMessage());
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> account("bo@example.org").has("expense_reports"));
        JsonArray sent = account("bo@example.org").getAsJsonArray("expense_reports");
        assertEquals(1, sent.size());
        assertEquals(month(start), sent.get(0));
        // The preview path carries the month without zero padding: a month value of 3 ends the
        // path in /3, not /03.
        assertTrue(standIns.backend.requestsForTest().contains("GET /expenses/submitpreview/" + uid() + "/" + start.getYear() + "/" + start.getMonthValue()));
    }

    @Test
    public void aSubscriptionWithoutSensingGetsTheExpenseMessageAndSubmitsNothing() throws Exception {
        // The features list has no sensing entry, and the licence has no name.
        MainActivity main = openProfile("liv@example.org",
                "{\"type\":\"business\",\"features\":[\"transactions\"],\"license\":{\"id\":3,\"expense_report\":\"manual\"}}");
        tapAsUser(row(main, R.string.create_expenses));
        assertToast(R.string.expense_something_wrong);
        // The expense row only shows a toast; no report list is created on the account.
        assertFalse(account("liv@example.org").has("expense_reports"));
    }

    @Test
    public void theDetectionSwitchResumesAndPausesTheLibraryAndAsksForMissingPermissions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // All three permissions are granted and the app is exempted from battery optimisation
        // before sign-in, so the switch can resume the library without asking for anything.
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION};
        shadowOf(app).grantPermissions(permissions);
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        MainActivity main = openProfile("sol@example.org", String.format(LICENCE, "", "manual"));
        // The sensing server keys its data by FYN_ followed by the user id.
        String account = "FYN_" + uid();
        SensingSingleton library = SensingSingleton.getInstance(app);
        View detection = main.findViewById(R.id.sensing);
        // Clearing earlier starts ensures that the only started screen read below is the one the
        // switch opens.
        shadowOf(main).clearNextStartedActivities();

        touch(detection);
        assertTrue(library.isSensingMeasure());
        // State data for the account reaches the sensing server some time after the library
        // resumes, hence the wait.
        waitFor(() -> !standIns.sensing.getData(account, "state").isEmpty());
        assertFalse(standIns.sensing.getData(account, "state").isEmpty());
        touch(detection);
        assertFalse(library.isSensingMeasure());

        // With the permissions denied, touching the switch does not resume the library; it opens
        // permission setup with SENSING_ON_STATUS set to true.
        shadowOf(app).denyPermissions(permissions);
        touch(detection);
        assertFalse(library.isSensingMeasure());
        Intent permissionScreen = shadowOf(main).getNextStartedActivity();
        assertEquals(PermissionSetupActivity.class.getName(), permissionScreen.getComponent().getClassName());
        assertTrue(permissionScreen.getBooleanExtra(AppConstants.SENSING_ON_STATUS, false));
    }

    /** A finger's tap: the view is pressed while it is clicked (the switch acts on touches only). */
    private static void touch(View view) {
        view.setPressed(true);
        tapAsUser(view);
        view.setPressed(false);
    }

    @Test
    public void supportPrivacyAndChatOpenWhatTheyName() throws Exception {
        MainActivity main = openProfile("ida@example.org", String.format(LICENCE, "", "manual"));
        // Earlier starts are cleared, so each getNextStartedActivity below reads the screen opened
        // by the tap just before it.
        shadowOf(main).clearNextStartedActivities();
        // Each entry pairs a view id in the support dialog with the string resource of the URL
        // that its tap opens.
        int[][] support = {{R.id.text_instructions_title, R.string.instructions_url},
                {R.id.text_user_manual_title, R.string.sensing_user_manual_url}, {R.id.text_view_faq, R.string.faq_url}};
        for (int[] entry : support) {
            // The support row is tapped again for every entry, so each entry is picked from a
            // freshly opened dialog.
            tapAsUser(row(main, R.string.support));
            tapAsUser(inDialog(entry[0]));
            assertEquals(text(entry[1]), shadowOf(main).getNextStartedActivity().getDataString());
        }
        tapAsUser(row(main, R.string.support));
        tapAsUser(inDialog(R.id.text_view_contact));
        // The contact entry starts an intent that carries the mail intent in EXTRA_INTENT; that
        // inner intent is a SENDTO with a mailto: URI to the support address.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + text(R.string.support_email), mail.getDataString());

        tapAsUser(row(main, R.string.your_privacy));
        tapAsUser(inDialog(R.id.text_privacy_statement));
        assertEquals(text(R.string.privacy_url), shadowOf(main).getNextStartedActivity().getDataString());
        tapAsUser(row(main, R.string.your_privacy));
        tapAsUser(inDialog(R.id.text_view_permission));
        assertEquals(PermissionSetupActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tapAsUser(row(main, R.string.your_privacy));
        tapAsUser(inDialog(R.id.text_retention_period));
        assertEquals(RetentionPeriodActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the chat stand-in reaches no chat service, so no chat screen opens
        tapAsUser(main.findViewById(R.id.chatbot));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theRetentionPeriodIsShownFromTheProfileAndTheChosenOneSavedToIt() throws Exception {
        MainActivity main = openProfile("rik@example.org", String.format(LICENCE, "", "manual"));
        tapAsUser(row(main, R.string.your_privacy));
        tapAsUser(inDialog(R.id.text_retention_period));
        Intent retentionScreen = shadowOf(main).getNextStartedActivity();
        // The retention screen is created from the intent that the privacy dialog started.
        RetentionPeriodActivity retention = Robolectric.buildActivity(RetentionPeriodActivity.class, retentionScreen).setup().get();
        EditText period = ((CustomInputField) retention.findViewById(R.id.retentionPeriodInput)).getEditText();
        // The field is filled after the backend answers; with no period saved yet, it shows
        // indefinitely.
        waitFor(() -> period.length() > 0);
        assertEquals(text(R.string.indefinitely), period.getText().toString());

        tapAsUser(period);
        // Index 3 of the period list is the three-year choice, and picking it asks for a
        // confirmation that names this period.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals(String.format(text(R.string.retention_popup), text(R.string.three_years)), popupMessage());
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> account("rik@example.org").getAsJsonObject("profile").has("retention_period"));
        // Three years are stored in seconds: 3 × 365 × 86400 = 94,608,000.
        assertEquals(3 * 365 * 86400, account("rik@example.org").getAsJsonObject("profile").get("retention_period").getAsInt());

        // A second screen built from the same intent reads the saved period back from the backend.
        RetentionPeriodActivity again = Robolectric.buildActivity(RetentionPeriodActivity.class, retentionScreen).setup().get();
        EditText shown = ((CustomInputField) again.findViewById(R.id.retentionPeriodInput)).getEditText();
        waitFor(() -> shown.length() > 0);
        assertEquals(text(R.string.three_years), shown.getText().toString());
    }

    /** The settings screen, opened from the Profile tab. */
    private SettingsActivity openSettings(String email) throws Exception {
        MainActivity main = openProfile(email, String.format(LICENCE, "", "manual"));
        tapAsUser(row(main, R.string.settings));
        // Creates the settings screen from the intent that the settings row started.
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void settingsSwitchTheLanguageWhichIsStoredAndSentAndOpenTermsAndPermissions() throws Exception {
        SettingsActivity settings = openSettings("nel@example.org");
        tapAsUser(row(settings, R.string.term_use));
        assertEquals(text(R.string.terms_use_url), shadowOf(settings).getNextStartedActivity().getDataString());
        tapAsUser(row(settings, R.string.permission));
        assertEquals(PermissionSetupActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // The language row switches from English, which reset set, to Dutch. It stores nl in both
        // preference stores, starts MainActivity again, finishes the settings screen and sends the
        // language to the backend profile.
        tapAsUser(row(settings, R.string.language));
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertEquals("nl", SharedPreferenceUtil.getString(AppConstants.PREF_SELECTEDLANG, "en"));
        assertEquals("nl", LocaleManager.getLanguagePref(settings));
        waitFor(() -> account("nel@example.org").getAsJsonObject("profile").has("language"));
        assertEquals("nl", account("nel@example.org").getAsJsonObject("profile").get("language").getAsString());

        // The restarted main screen must show Dutch labels; tapping the Dutch language row, Taal,
        // switches back to English.
        SettingsActivity dutch = settingsFromRestart(restart, "Profiel", "Instellingen");
        tapAsUser(row(dutch.getWindow().getDecorView(), "Taal"));
        settingsFromRestart(shadowOf(dutch).getNextStartedActivity(), "Profile", "Settings");
        assertEquals("en", LocaleManager.getLanguagePref(dutch));
    }

    /**
     * The main screen that the language change restarts shows its Profile tab with this title and, on that tab,
     * the settings row with this text; returns the settings screen that the row opens.
     */
    private SettingsActivity settingsFromRestart(Intent restart, String profileTab, String settingsRow) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        settle();
        // The Profile tab's title in the bottom navigation shows which language the restarted
        // screen uses.
        assertEquals(profileTab, ((BottomNavigationView) main.findViewById(R.id.navigation)).getMenu().findItem(R.id.navigation_profile).getTitle().toString());
        tapAsUser(main.findViewById(R.id.navigation_profile));
        settle();
        tapAsUser(row(main.getWindow().getDecorView(), settingsRow));
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void deletingTheAccountInSettingsRemovesItAndSignsOut() throws Exception {
        SettingsActivity settings = openSettings("dirk@example.org");
        // The delete row asks for confirmation, and the positive button gives it.
        tapAsUser(row(settings, R.string.deleteaccount));
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Deletion ends by opening the sign-in choice screen, which the test waits for.
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);

        assertEquals(SignInOrSignUpActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertNull(account("dirk@example.org"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void theLogoutRowEndsTheSessionAndReturnsToSignIn() throws Exception {
        // Uses the default subscription of signInBehindTheGate and builds the main screen
        // directly.
        signInBehindTheGate(standIns.backend, "kim@example.org");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapAsUser(main.findViewById(R.id.navigation_profile));
        idle();
        // Signing in has left a session on the backend for the address.
        assertTrue(standIns.backend.hasSession("kim@example.org"));
        SensingSingleton library = SensingSingleton.getInstance(main);
        // The library is resumed directly, not through the switch, so the test checks only that
        // logout pauses it.
        library.resumeSensingLibrary();
        assertTrue(library.isSensingMeasure());

        tapAsUser(row(main, R.string.logout));
        // Only peeks at the started intent without taking it, so the assertion below can take that
        // same intent.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null
                && SignInOrSignUpActivity.class.getName().equals(shadowOf(main).peekNextStartedActivity().getComponent().getClassName()));

        assertEquals(SignInOrSignUpActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Logout ends the backend session, signs out of FirebaseAuth and pauses the library.
        assertFalse(standIns.backend.hasSession("kim@example.org"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(library.isSensingMeasure());
    }
}
