package com.dorvivia.fynch.ui.dashboard;

import static com.dorvivia.fynch.ui.login.LoginScreens.*;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.login.LoginActivity;
import com.google.firebase.auth.FirebaseAuth;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen of a user signed in through the app's screens, behind a subscription the test granted. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        reset();
        backend = startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Registers, verifies and signs in with a subscription that has sensing; returns the main screen. */
    private MainActivity signIn(String email) throws Exception {
        register(email, "Abcdefg1!", "personal");
        followMailedLink(email);
        FirebaseAuth.getInstance().signOut();
        backend.grantSubscriptionForTest(email,
                "{\"type\":\"personal\",\"features\":[\"sensing\"],\"license\":{\"id\":3,\"name\":\"Fynch\"}}");
        LoginActivity login = open("sign in", null);
        type(login, R.id.loginInput, email);
        type(login, R.id.passwordInput, "Abcdefg1!");
        tap(login, continueButton());
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    @Test
    public void theTripsTabOpens() throws Exception {
        MainActivity main = signIn("tia@example.org");
        main.findViewById(R.id.navigation_trip).performClick();
        idle();
        Fragment trips = main.getSupportFragmentManager().findFragmentByTag("TripFragment");
        assertTrue(trips.isResumed());
        assertNotNull(trips.getChildFragmentManager().findFragmentById(R.id.map));
        assertTrue(trips.requireView().findViewById(R.id.banner).isShown());
    }
}
