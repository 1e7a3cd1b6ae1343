/*
 * Entry screen that offers sign-in and sign-up. onCreate inflates the view binding, locks portrait
 * orientation, styles the status bar and wires three click listeners. Tapping the overlay hides
 * both the create-account view and the overlay itself. Sign-in goes through openLoginActivity,
 * which opens the login screen for a result, and sign-up hands off to a shared create-account
 * dialog. When that login screen returns RESULT_OK, onActivityResult starts this screen again.
 */
package com.dorvivia.fynch.ui.createAccount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.databinding.ActivitySigninSignoutBinding;
import com.dorvivia.fynch.ui.base.BaseActivity;
import com.dorvivia.fynch.ui.base.BaseViewModel;
import com.dorvivia.fynch.ui.login.LoginActivity;
import com.dorvivia.fynch.utils.CommonUtils;

public class SignInOrSignUpActivity extends BaseActivity {

    /**
     * Held as a field so the click listeners created in onCreate can reach the views after
     * inflation; it is null until onCreate runs.
     */
    private ActivitySigninSignoutBinding activitySigninSignoutBinding;

    /**
     * Builds the explicit intent callers use to open this screen; the intent carries no extras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, SignInOrSignUpActivity.class);
    }

    @Override
    public int getBindingVariable() {
        return 17;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_signin_signout;
    }

    @Override
    public BaseViewModel getViewModel() {
        return null;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches openLoginActivity; any other pairing is ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Starts a new instance of this same screen; this instance is not finished here.
            startActivity(new Intent(this, SignInOrSignUpActivity.class));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        activitySigninSignoutBinding = ActivitySigninSignoutBinding.inflate(getLayoutInflater());
        setContentView(activitySigninSignoutBinding.getRoot());

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        CommonUtils.transparentStatusBar(this, true, true);

        activitySigninSignoutBinding.clickableOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activitySigninSignoutBinding.createAccount.setVisibility(View.GONE);
                activitySigninSignoutBinding.clickableOverlay.setVisibility(View.GONE);
            }
        });

        activitySigninSignoutBinding.buttonSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLoginActivity();
            }
        });

        activitySigninSignoutBinding.buttonSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.openCreateAccountDialog(SignInOrSignUpActivity.this);
            }
        });
    }

    public void openLoginActivity() {
        Intent loginIntent = LoginActivity.newIntent(this);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Marks the launch as coming from the sign-in path under the key SignIn_SignUp; the key
        // and value must match what the login screen looks up.
        loginIntent.putExtra("SignIn_SignUp", "sign in");
        // Request code 1 is the value onActivityResult checks, so changing one without the other
        // means the login result is ignored.
        startActivityForResult(loginIntent, 1);
    }
}
