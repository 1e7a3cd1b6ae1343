/*
 * Checks that the start screen opens the login screen in the right mode: sign-in directly, or
 * registration with a user type chosen from a tile dialog. The extras put on that intent are what
 * the login screen then reads, as the last part shows by building the login screen from such an
 * intent.
 */
package com.dorvivia.fynch.ui.createAccount;

import static com.dorvivia.fynch.ui.login.LoginScreens.tapAsUser;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SignInOrSignUpActivityTest {

    @Test
    public void signInAndEachAccountTypeOpenLoginInTheirMode() {
        SignInOrSignUpActivity start = Robolectric.buildActivity(SignInOrSignUpActivity.class).setup().get();
        tapAsUser(start.findViewById(R.id.button_signIn));
        Intent signIn = shadowOf(start).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
        assertEquals("sign in", signIn.getStringExtra("SignIn_SignUp"));

        // Each row pairs a tile name, used as the assertion message, with the user type its tap
        // must send; the project tile registers a business user. The ids array follows the same
        // order.
        String[][] tiles = {{"layout_personalAccount", "personal"}, {"layout_businessAccount", "business"},
                {"layout_projectAccount", "business"}};
        int[] ids = {R.id.layout_personalAccount, R.id.layout_businessAccount, R.id.layout_projectAccount};
        for (int i = 0; i < ids.length; i++) {
            // Every round reopens the chooser from the sign-up button and works with the newest
            // dialog.
            tapAsUser(start.findViewById(R.id.button_signUp));
            AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
            tapAsUser(chooser.findViewById(ids[i]));
            Intent register = shadowOf(start).getNextStartedActivity();
            assertEquals(tiles[i][0], "register", register.getStringExtra("SignIn_SignUp"));
            assertEquals(tiles[i][0], tiles[i][1], register.getStringExtra("User_Type"));
            // Closing the chooser keeps each round's dialog from lingering behind the next one.
            chooser.dismiss();
        }

        // The login screen opened for registration greets with the chosen heading and offers sign-up.
        Intent business = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("SignIn_SignUp", "register").putExtra("User_Type", "business")
                .putExtra("Email_Text", start.getString(R.string.register_business));
        // In register mode the login screen shows the Email_Text extra as its description and
        // offers sign-up rather than sign-in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, business).setup().get();
        assertEquals(start.getString(R.string.register_business),
                ((TextView) login.findViewById(R.id.email_text_desc)).getText().toString());
        assertEquals(start.getString(R.string.sign_up_with),
                ((TextView) login.findViewById(R.id.sign_with_text_view)).getText().toString());
    }
}
