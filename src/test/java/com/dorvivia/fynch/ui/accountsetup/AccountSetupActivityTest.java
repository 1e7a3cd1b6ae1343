/*
 * Drives AccountSetupActivity under Robolectric after a registration made with the LoginScreens
 * helpers, with the StandIns rule supplying the backend and auth state. The tests check that
 * continuing is refused until the email is verified and that resending waits out a cooldown. They
 * also check that leaving mid-check opens nothing, that a promo code is refused, and that going
 * back ends the session and returns to sign-in.
 */
package com.dorvivia.fynch.ui.accountsetup;

import static com.dorvivia.fynch.ui.login.LoginScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.login.StandIns;
import com.dorvivia.fynch.customViews.CustomBackButton;
import com.dorvivia.fynch.customViews.CustomInputField;
import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.ui.createAccount.SignInOrSignUpActivity;
import com.dorvivia.fynch.ui.javaSubscription.JavaSubscriptionActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Account setup after registering: the email-verification page, the promo code, and going back (logout). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AccountSetupActivityTest {


    /**
     * A new rule instance per test; the last test reads its backend to check the session.
     */
    @Rule
    public final StandIns standIns = new StandIns();

    /**
     * Opens setup with the Intent that registration returns as its next screen.
     */
    private AccountSetupActivity registered(String email, String userType) throws Exception {
        Intent next = register(email, "Abcdefg1!", userType);
        return Robolectric.buildActivity(AccountSetupActivity.class, next).setup().get();
    }

    /**
     * The started activity appears some time after the tap, so the helper waits for it.
     */
    private static void tapAndWait(AccountSetupActivity setup, int id) throws Exception {
        tapAsUser(setup.findViewById(id));
        waitFor(() -> shadowOf(setup).peekNextStartedActivity() != null);
    }

    @Test
    public void continuingIsRefusedUntilTheEmailIsVerifiedAndResendingWaitsOutTheCooldown() throws Exception {
        AccountSetupActivity setup = registered("eve@example.org", "personal");
        tapAsUser(setup.findViewById(R.id.continueCampaignCode));
        settle();
        // Unverified: the popup names the reason and no screen is opened.
        assertEquals(text(R.string.email_not_verified), popupTitle());
        assertNull(shadowOf(setup).peekNextStartedActivity());

        // Registering mailed the link a moment ago: resending waits out the 60 s.
        tapAsUser(setup.findViewById(R.id.sendVerifyEmailAgain));
        settle();
        // Still one mailed code, the one from registering, so the resend sent nothing.
        assertEquals(1, FirebaseAuth.mailedActionCodes("eve@example.org").size());
        // %d is replaced with a regex of 60, 59 or 58, so a second or two of elapsed time still
        // matches.
        assertTrue(popupMessage().matches(text(R.string.try_again_in_x_seconds).replace("%d", "(60|59|58)")));

        followMailedLink("eve@example.org");
        tapAndWait(setup, R.id.continueCampaignCode);
        // Verified, with no subscription yet: a personal user is shown the paywall.
        assertEquals(JavaSubscriptionActivity.class.getName(),
                shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingWhileTheVerifiedEmailIsCheckedOpensNothing() throws Exception {
        // Built through the controller so the screen can be torn down mid-check.
        ActivityController<AccountSetupActivity> screen =
                Robolectric.buildActivity(AccountSetupActivity.class, register("lea@example.org", "Abcdefg1!", "personal")).setup();
        followMailedLink("lea@example.org");
        // A direct click with no wait, so the check is still pending when the screen is destroyed.
        screen.get().findViewById(R.id.continueCampaignCode).performClick();
        screen.pause().stop().destroy();
        // Pending work runs only after destroy, and it must not open a screen.
        settle();
        assertNull(shadowOf(screen.get()).peekNextStartedActivity());
    }

    @Test
    public void aPromoCodeIsRefusedByTheLicenceServer() throws Exception {
        AccountSetupActivity setup = registered("fay@example.org", "business");
        followMailedLink("fay@example.org");
        tapAndWait(setup, R.id.continueCampaignCode);
        // The latest dialog is the promo-code entry; its otp_view field holds the code.
        AlertDialog promo = ShadowAlertDialog.getLatestAlertDialog();
        ((CustomInputField) promo.findViewById(R.id.otp_view)).getEditText().setText("SPRING24");
        tapAsUser(promo.findViewById(R.id.continuePromoCode));
        // Waits until another dialog replaces the promo dialog, which is the refusal.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != promo);
        assertEquals(text(R.string.invalid_code_title), popupTitle());
        assertNull(shadowOf(setup).peekNextStartedActivity());
    }

    @Test
    public void goingBackEndsTheSessionLogsOutAndReturnsToSignIn() throws Exception {
        AccountSetupActivity setup = registered("gus@example.org", "personal");
        // Registering left a backend session, and going back must end it.
        assertTrue(standIns.backend.hasSession("gus@example.org"));
        tapAsUser(findBackButton(setup.getWindow().getDecorView()));
        waitFor(() -> shadowOf(setup).peekNextStartedActivity() != null);
        assertFalse(standIns.backend.hasSession("gus@example.org"));
        assertEquals(SignInOrSignUpActivity.class.getName(),
                shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(DataManager.AppFlowStatus.LOGIN.getType(),
                flowStatus());
    }

    /**
     * Depth-first search in child order for the first CustomBackButton; returns null when the tree
     * holds none.
     */
    private static View findBackButton(View view) {
        if (view instanceof CustomBackButton) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findBackButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
