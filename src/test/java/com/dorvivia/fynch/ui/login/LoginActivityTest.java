/*
 * Robolectric tests of the login screen, each starting from the state that the StandIns rule
 * resets. Users are created either through the screen with LoginScreens.register or directly with
 * FirebaseAuth; a signOut follows, so the screen itself has to sign them in. Outcomes are read
 * from started intents, toasts, AlertDialogs, the FirebaseAuth test hooks for mailed codes and
 * sign-in methods, and the backend server's request log.
 */
package com.dorvivia.fynch.ui.login;

import static com.dorvivia.fynch.ui.login.LoginScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.customViews.CustomInputField;
import com.dorvivia.fynch.ui.accountsetup.AccountSetupActivity;
import com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LoginActivityTest {


    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void registeringCreatesTheUserMailsTheVerificationAndOpensAccountSetup() throws Exception {
        // register fills both password fields with the same value, waits for the next screen and
        // returns its intent.
        Intent next = register("cleo@example.org", "Abcdefg1!", "personal");
        assertEquals(AccountSetupActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("cleo@example.org", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        // Exactly one action code has been mailed, so registering sends a single verification
        // mail.
        assertEquals(1, FirebaseAuth.mailedActionCodes("cleo@example.org").size());
        // Registration already records EMAIL_VERIFIED as the flow status, before the mailed link
        // is followed.
        assertEquals(DataManager.AppFlowStatus.EMAIL_VERIFIED.getType(), flowStatus());
    }

    @Test
    public void forgotPasswordMailsAReset() throws Exception {
        // The user is created directly and then signed out, so an account exists but the login
        // screen starts with no one signed in.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("dan@example.org", "Right-pass1");
        FirebaseAuth.getInstance().signOut();
        LoginActivity login = open("sign in", null);
        // Without an address the backend refuses, and the app shows its problem.
        tap(login, R.id.forgotPassword);
        // The refusal arrives asynchronously, so the test waits for the dialog before reading its
        // title.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(text(R.string.something_went_wrong), popupTitle());
        // The absence of a toast at this point shows that the reset-sent message appears only when
        // the backend succeeds.
        assertNull(ShadowToast.getTextOfLatestToast());

        type(login, R.id.loginInput, "dan@example.org");
        tap(login, R.id.forgotPassword);
        waitFor(() -> text(R.string.reset_email_sent).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text(R.string.reset_email_sent), ShadowToast.getTextOfLatestToast());
        // The first code mailed to the address is used to set a new password, which proves it is a
        // valid reset code.
        String code = FirebaseAuth.mailedActionCodes("dan@example.org").get(0);
        assertTrue(FirebaseAuth.getInstance().confirmPasswordReset(code, "New-pass12").isSuccessful());
    }

    @Test
    public void signInIsRefusedWithAnEmptyEmailAndWithAWrongPassword() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ann@example.org", "Right-pass1");
        FirebaseAuth.getInstance().signOut();
        LoginActivity login = open("sign in", null);
        // The terms checkbox is ticked first, so that continue reaches the checks on the fields.
        tap(login, R.id.checkBox);

        type(login, R.id.passwordInput, "Wrong-pass1");
        // Only the password is filled, so the empty email alone triggers email_password_empty.
        tap(login, continueButton());
        assertEquals(text(R.string.email_password_empty), popupMessage());

        type(login, R.id.loginInput, "ann@example.org");
        type(login, R.id.passwordInput, "Wrong-pass1");
        tap(login, continueButton());
        // A wrong password leaves nobody signed in and shows a dialog whose title is auth_failed.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(text(R.string.auth_failed), popupTitle());
    }

    @Test
    public void aWeakOrMismatchedPasswordIsRefusedByThePasswordRules() {
        LoginActivity login = open("register", "personal");
        type(login, R.id.loginInput, "bob@example.org");
        tap(login, R.id.checkBox);
        // Each pair is a password and its confirmation, matched by index to a message. "Ab1!" is
        // too short, "abcdefg1!" has no capital letter, and the third pair differs only in its
        // digit, so only the match check can refuse it.
        String[][] refused = {{"Ab1!", "Ab1!"}, {"abcdefg1!", "abcdefg1!"}, {"Abcdefg1!", "Abcdefg2!"}};
        int[] messages = {R.string.password_length_error, R.string.password_uppercase_error, R.string.password_match_error};
        for (int i = 0; i < refused.length; i++) {
            type(login, R.id.passwordInput, refused[i][0]);
            type(login, R.id.passwordConfirmInput, refused[i][1]);
            tap(login, continueButton());
            assertEquals(text(messages[i]), ShadowToast.getTextOfLatestToast());
        }
        // The address has no sign-in methods, which means none of the three attempts created an
        // account.
        assertTrue(FirebaseAuth.signInMethods("bob@example.org").isEmpty());
    }

    @Test
    public void rememberMeKeepsTheEmailAcrossARestartOfTheLoginScreen() throws Exception {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("eve@example.org", "Right-pass1");
        FirebaseAuth.getInstance().signOut();
        LoginActivity login = open("sign in", null);
        tap(login, R.id.checkBox);
        type(login, R.id.loginInput, "eve@example.org");
        type(login, R.id.passwordInput, "Right-pass1");
        tap(login, R.id.rememberme);
        tap(login, continueButton());
        // Half a second lets the sign-in complete, so the remembered email is stored before the
        // screen is finished.
        settle();
        login.finish();

        // A new LoginActivity reads the stored email and checkbox state while it is set up.
        LoginActivity again = open("sign in", null);
        assertEquals("eve@example.org", ((CustomInputField) again.findViewById(R.id.loginInput)).getEditText().getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.rememberme)).isChecked());
        // The user agreed to the terms before, so signing in no longer shows them.
        assertFalse(again.findViewById(R.id.checkBox).isShown());
    }

    @Test
    public void aUserWhoSignsInIsCalledByTheirIdOnTheOldApi() throws Exception {
        signInBehindTheGate(standIns.backend, "fay@example.org");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The profile's transport modes ask the old API for the user's info.
        Robolectric.buildActivity(TransportModesActivity.class).setup();
        // Matches any logged request that starts with GET /user/<uid>/, whatever follows the id.
        java.util.function.BooleanSupplier calledById = () -> standIns.backend.requestsForTest().stream().anyMatch(r -> r.startsWith("GET /user/" + uid + "/"));
        // The transport-modes screen calls the backend asynchronously; the supplier is checked
        // again after the wait because waitFor itself never fails.
        waitFor(calledById);
        assertTrue(calledById.getAsBoolean());
    }
}
