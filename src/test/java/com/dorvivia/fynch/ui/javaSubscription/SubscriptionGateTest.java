/*
 * Two Robolectric tests run against the backend server that the StandIns rule starts. One
 * registers and verifies a user, taps through the paywall screen and checks that starting a trial
 * opens no screen, first with no entitlement and then with one granted in Qonversion. The other
 * signs in through the shared LoginScreens helpers and checks where the login screen leads. The
 * paywall is built directly with Robolectric, not reached by navigating to it.
 */
package com.dorvivia.fynch.ui.javaSubscription;

import static com.dorvivia.fynch.ui.login.LoginScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.login.StandIns;
import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupActivity;
import com.qonversion.android.sdk.Qonversion;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The licence gate: the paywall stays unpaid, and only a subscription a test puts in lets a user through. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SubscriptionGateTest {


    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void thePaywallBuysNothingAndLetsNoOneThrough() throws Exception {
        register("hal@example.org", "Abcdefg1!", "personal");
        followMailedLink("hal@example.org");
        // The paywall activity is created and resumed on its own, after registering and following
        // the mailed link, so the user already exists and is verified.
        JavaSubscriptionActivity paywall = Robolectric.buildActivity(JavaSubscriptionActivity.class).setup().get();
        tapAsUser(paywall.findViewById(R.id.monthly_card));
        tapAsUser(paywall.findViewById(R.id.button_startTrial));
        // settle is used instead of waitFor because the expected outcome is that nothing happens;
        // half a second of looper runs gives any backend answer time to arrive.
        settle();
        assertNull(shadowOf(paywall).peekNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Even with Premium active in Qonversion, the licence server refuses the purchase post.
        Qonversion.grantEntitlementForTest("Premium");
        tapAsUser(paywall.findViewById(R.id.button_startTrial));
        settle();
        // The positive button of the dialog that the second tap opened confirms the purchase; if
        // no dialog was shown, this line fails.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // waitFor gives up without failing after about 10 s, so if the message never changes it is
        // the assertion below that fails.
        waitFor(() -> !text(R.string.qonversion_sub_failed).equals(popupMessage()));
        // The refusal's own message replaces the "could not be started" one.
        assertNotEquals(text(R.string.qonversion_sub_failed), popupMessage());
        assertNull(shadowOf(paywall).peekNextStartedActivity());
    }

    @Test
    public void aSubscriptionGrantedByTheTestLetsTheUserSignInToPermissionSetup() throws Exception {
        assertEquals(PermissionSetupActivity.class.getName(),
                signInBehindTheGate(standIns.backend, "ida@example.org").getComponent().getClassName());
        // After signing in behind the gate the stored flow status is DASHBOARD, not the
        // EMAIL_VERIFIED that registration leaves.
        assertEquals(DataManager.AppFlowStatus.DASHBOARD.getType(), flowStatus());
    }
}
