/*
 * Static helpers shared by the screen tests, all running on Robolectric's main looper. reset and
 * startBackend prepare a test; open, type and tap drive LoginActivity; register, followMailedLink
 * and signInBehindTheGate chain these into whole journeys that return the intent of the next
 * screen. Backend calls are answered on other threads, so waitFor and settle alternate short
 * sleeps with idle, which drains the main looper. Every tap first passes through bringIntoWindow,
 * which asserts that the view is shown, labelled, tall enough and fully on screen, so a test fails
 * wherever a user could not reach the control.
 */
package com.dorvivia.fynch.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.data.local.prefs.AppPreferencesHelper;
import com.dorvivia.fynch.ui.dashboard.MainActivity;
import com.dorvivia.fynch.ui.splash.SplashActivity;
import com.dorvivia.fynch.utils.AppConstants;
import com.dorvivia.fynch.utils.SharedPreferenceUtil;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.qonversion.android.sdk.Qonversion;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the login screen the way a user does: typing into its fields and tapping its buttons. */
public final class LoginScreens {
    private LoginScreens() {
    }

    /** Fresh stand-ins and a chosen language, so the login screen doesn't restart itself. */
    public static void reset() {
        // The FirebaseAuth and Qonversion test hooks are cleared, so no user, mailed code or
        // entitlement carries over from an earlier test.
        FirebaseAuth.resetForTests();
        Qonversion.clearEntitlementsForTest();
        // The app keeps the last verification send in a static, which outlives one test here.
        com.dorvivia.fynch.utils.CommonUtils.setVerifyEmailSent(0);
        // SharedPreferenceUtil is initialised against the current Robolectric application before
        // the language is written, because each test gets a new application.
        SharedPreferenceUtil.init(RuntimeEnvironment.getApplication());
        SharedPreferenceUtil.putValue(AppConstants.PREF_SELECTEDLANG, "en");
    }

    /** The backend stand-in, to which the app's base URLs point from now on. */
    public static BackendServer startBackend() throws java.io.IOException {
        BackendServer backend = new BackendServer();
        // One server answers both the gateway and the core URL properties.
        System.setProperty("fynch.gatewayUrl", backend.getUrl());
        System.setProperty("fynch.coreUrl", backend.getUrl());
        return backend;
    }

    /** Runs the main looper while the backend answers, until the condition holds (or 10 s pass). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds of a 10 ms sleep plus idle, about 10 s. The condition is checked
        // before each round, so one that already holds costs no sleep. On timeout the loop simply
        // ends, so callers assert the condition afterwards.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // One more idle after the loop runs any work posted while the condition became true,
        // including when no round ran at all.
        idle();
    }

    /** Gives the backend half a second to answer a call that should lead nowhere. */
    public static void settle() throws InterruptedException {
        // 50 rounds of 10 ms, about 0.5 s, with no early exit; used where the expected outcome is
        // that nothing happens.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    /** Registers through the login screen; returns the screen it then opens (account setup). */
    public static Intent register(String email, String password, String userType) throws InterruptedException {
        // Opening with a user type also sets the register extras. The terms checkbox is ticked
        // between the email and password fields, as a user would do it.
        LoginActivity login = open("register", userType);
        type(login, R.id.loginInput, email);
        tap(login, R.id.checkBox);
        type(login, R.id.passwordInput, password);
        type(login, R.id.passwordConfirmInput, password);
        tap(login, continueButton());
        // Waits for any started activity and then takes it; if none starts within the waitFor
        // limit, the returned intent is null.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** The user follows the last link mailed to the address. */
    public static void followMailedLink(String email) {
        // The last code is used, so after several mails the newest link is followed; with no
        // mailed code, codes.get(-1) throws IndexOutOfBoundsException.
        java.util.List<String> codes = FirebaseAuth.mailedActionCodes(email);
        FirebaseAuth.getInstance().applyActionCode(codes.get(codes.size() - 1));
    }

    /**
     * Behind the sign-in gate: registers, follows the mailed link, is given a subscription by the test
     * and signs in through the login screen; returns the screen it then opens.
     */
    public static Intent signInBehindTheGate(BackendServer backend, String email) throws InterruptedException {
        // The default grant is a personal subscription with the transactions and sensing features.
        return signInBehindTheGate(backend, email,
                "{\"type\":\"personal\",\"features\":[\"transactions\",\"sensing\"],\"license\":{\"id\":3,\"name\":\"Fynch\"}}");
    }

    /** As above, with the subscription (JSON) that the test grants. */
    public static Intent signInBehindTheGate(BackendServer backend, String email, String subscriptionJson)
            throws InterruptedException {
        // Every user made this way has the same password, which the sign-in below types again.
        register(email, "Abcdefg1!", "personal");
        followMailedLink(email);
        // Signing out after verification makes the login screen perform a full sign-in. The
        // subscription is granted before the screen opens, so it is in place when the sign-in
        // runs.
        FirebaseAuth.getInstance().signOut();
        backend.grantSubscriptionForTest(email, subscriptionJson);
        LoginActivity login = open("sign in", null);
        type(login, R.id.loginInput, email);
        type(login, R.id.passwordInput, "Abcdefg1!");
        tap(login, continueButton());
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Starts the app as its launcher does (SplashActivity) and opens the main screen that it routes to. */
    public static MainActivity openMainScreen() throws InterruptedException {
        // setup() takes the splash screen through create, start and resume, and by then it must
        // already have started the next screen; nothing is waited for.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The main screen is built from the splash screen's own intent, so its extras match those
        // of a real launch.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return main;
    }

    public static LoginActivity open(String mode, String userType) {
        // mode goes into SignIn_SignUp and is "register" or "sign in" in these tests; a non-null
        // userType also adds User_Type and Email_Text "Register".
        Intent intent = LoginActivity.newIntent(RuntimeEnvironment.getApplication());
        intent.putExtra("SignIn_SignUp", mode);
        if (userType != null) {
            intent.putExtra("User_Type", userType);
            intent.putExtra("Email_Text", "Register");
        }
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * Writes straight into the inner EditText of a CustomInputField, without the visibility and
     * size checks of a tap; any other view type makes the cast fail.
     */
    public static void type(LoginActivity login, int fieldId, String text) {
        ((com.dorvivia.fynch.customViews.CustomInputField) login.findViewById(fieldId)).getEditText().setText(text);
    }

    public static void tap(LoginActivity login, int viewId) {
        tapAsUser(login.findViewById(viewId));
    }

    /**
     * Taps the view as a user does: it is shown with its label (a text, hint or description) inside, at least 48 dp high, and
     * lies wholly within the window once its scroll view (if any) has brought it in.
     */
    public static void tapAsUser(View view) {
        // bringIntoWindow asserts and scrolls before the click, and the idle afterwards runs
        // whatever the click posted to the main looper.
        bringIntoWindow(view);
        view.performClick();
        idle();
    }

    /** As tapAsUser, for a view that reads the touch itself: the finger goes down and up on its middle. */
    public static void touchAsUser(View view) {
        bringIntoWindow(view);
        long now = SystemClock.uptimeMillis();
        // The down and up events sit at the view's centre in view coordinates and share one
        // timestamp, so the press has zero duration.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        idle();
    }

    private static void bringIntoWindow(View view) {
        assertTrue("not shown", view.isShown());
        assertTrue("no label inside", hasLabel(view));
        // The minimum is 48 dp converted to pixels with the display density; at density 2 a view
        // must be at least 96 px high.
        assertTrue("under 48 dp high", view.getHeight() >= 48 * view.getResources().getDisplayMetrics().density);
        // Asks the parents, such as a scroll view, to bring the whole view into sight immediately;
        // the idle that follows lets the scroll apply before the visible rectangle is measured.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        Rect visible = new Rect();
        // getGlobalVisibleRect is false when nothing of the view is visible, and the size
        // comparison fails when any edge is clipped. For example, a 100 px high button with 20 px
        // below the window edge yields an 80 px high rectangle.
        assertTrue("not within the window", view.getGlobalVisibleRect(visible)
                && visible.width() == view.getWidth() && visible.height() == view.getHeight());
    }

    private static boolean hasLabel(View view) {
        // Hidden views never count, so a label on an invisible child does not make its parent
        // tappable.
        if (!view.isShown()) {
            return false;
        }
        // A content description, non-empty text or any hint counts as a label; an empty TextView
        // without a hint does not.
        if (view.getContentDescription() != null
                || view instanceof TextView && (((TextView) view).getText().length() > 0 || ((TextView) view).getHint() != null)) {
            return true;
        }
        // Searches the children depth first and stops at the first labelled one; for a view that
        // is not a ViewGroup the loop does not run at all.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasLabel(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    public static void idle() {
        // The main looper is idled 20 times in a row, giving work posted from other threads
        // between passes further chances to run.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The app's flow status, as the splash screen reads it. */
    public static int flowStatus() {
        // Reads the preference file fynch_pref through AppPreferencesHelper.
        return new AppPreferencesHelper(RuntimeEnvironment.getApplication(), "fynch_pref").getAppFlowStatus();
    }

    public static String popupMessage() {
        // Reads the message of the latest AlertDialog that Robolectric has recorded.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    public static String popupTitle() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    /** The places that the place search finds: a square in Antwerp and a station in Ghent. */
    public static void seedPlaces() {
        // The first place carries a locality and a country component and the second none, so tests
        // can cover places both with and without address components.
        AutocompleteActivity.setDirectory(Arrays.asList(
                new Place("p1", "Grote Markt", "Grote Markt 1, 2000 Antwerpen, Belgium", new LatLng(51.2211, 4.3997),
                        Arrays.asList(new AddressComponent("Antwerpen", "Antwerpen", Collections.singletonList("locality")),
                                new AddressComponent("Belgium", "BE", Collections.singletonList("country")))),
                new Place("p2", "Station Gent-Sint-Pieters", "Koningin Maria Hendrikaplein 1, 9000 Gent, Belgium",
                        new LatLng(51.0359, 3.7108), Collections.emptyList())));
    }

    /**
     * Resolves a string resource through the application, so expectations follow the language that
     * reset chose.
     */
    public static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * The id of the continue button, kept in one place for every caller.
     */
    public static int continueButton() {
        return R.id.button_continue;
    }
}
