package com.dorvivia.fynch.ui.myprofile;

import static com.dorvivia.fynch.ui.login.LoginScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.createAccount.SignInOrSignUpActivity;
import com.dorvivia.fynch.ui.dashboard.MainActivity;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Profile tab of the main screen, behind the sign-in gate. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MyProfileFragmentTest {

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

    @Test
    public void theLogoutRowEndsTheSessionAndReturnsToSignIn() throws Exception {
        signInBehindTheGate(backend, "kim@example.org");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapAsUser(main.findViewById(R.id.navigation_profile));
        idle();
        assertTrue(backend.hasSession("kim@example.org"));

        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, text(R.string.logout), View.FIND_VIEWS_WITH_TEXT);
        tapAsUser((View) found.get(0).getParent());
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null
                && SignInOrSignUpActivity.class.getName().equals(shadowOf(main).peekNextStartedActivity().getComponent().getClassName()));

        assertEquals(SignInOrSignUpActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(backend.hasSession("kim@example.org"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
