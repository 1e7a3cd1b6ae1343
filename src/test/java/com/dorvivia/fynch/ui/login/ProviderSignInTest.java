/*
 * Two Robolectric tests sign in through a third-party provider on the login screen. FirebaseAuth's
 * test hooks map a provider token to an address, the backend server from StandIns is given a
 * subscription for that address, and the test checks that the login screen then opens
 * PermissionSetupActivity with that user signed in. The Google path goes through an activity
 * result that the test supplies itself; the Microsoft path is answered by a preset provider page
 * and needs no result.
 */
package com.dorvivia.fynch.ui.login;

import static com.dorvivia.fynch.ui.login.LoginScreens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Google and Microsoft sign-in through the login screen, for a user whose subscription a test granted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ProviderSignInTest {

    /**
     * A personal subscription without a features list, which is enough for both sign-ins to get
     * past the gate.
     */
    private static final String SUBSCRIPTION = "{\"type\":\"personal\",\"license\":{\"id\":3,\"name\":\"Fynch\"}}";

    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void googleSignInGoesThroughPlayServicesSignInToPermissionSetup() throws Exception {
        FirebaseAuth.addProviderIdentity("google.com", "google-id-token-1", "gus@example.org");
        standIns.backend.grantSubscriptionForTest("gus@example.org", SUBSCRIPTION);
        LoginActivity login = open("sign in", null);
        tap(login, R.id.checkBox);
        tap(login, R.id.btn_google_sign_in);
        // The Google button starts the account picker for a result, and the test waits for that
        // start.
        waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult picker = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(9001, picker.requestCode);
        // The same start is also recorded as a plain started activity, which names
        // SignInHubActivity as the screen launched.
        assertEquals(SignInHubActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // The user picks an account: the result carries it as Play services' sign-in hands it back.
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"1001\",\"tokenId\":\"google-id-token-1\","
                + "\"email\":\"gus@example.org\",\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600)
                + "\",\"obfuscatedIdentifier\":\"gus\",\"grantedScopes\":[\"email\"]}");
        // Answers the picker's own intent with RESULT_OK and the account under the
        // googleSignInAccount extra, which runs the login screen's result handling. The account's
        // expirationTime is one hour after now in whole seconds: milliseconds / 1000 + 3600.
        shadowOf(login).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(PermissionSetupActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("gus@example.org", FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void microsoftSignInGoesThroughTheProviderPageToPermissionSetup() throws Exception {
        FirebaseAuth.addProviderIdentity("microsoft.com", "ms-id-token-1", "mia@example.org");
        // The provider page is set to return the same token that addProviderIdentity registered,
        // so its answer resolves to the same address.
        FirebaseAuth.setProviderPageAnswer("microsoft.com", "ms-id-token-1");
        standIns.backend.grantSubscriptionForTest("mia@example.org", SUBSCRIPTION);
        LoginActivity login = open("sign in", null);
        tap(login, R.id.checkBox);
        tap(login, R.id.btn_microsoft_sign_in);
        // No result is delivered here; after the tap, the next plain started activity is already
        // the screen that follows sign-in.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(PermissionSetupActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("mia@example.org", FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }
}
