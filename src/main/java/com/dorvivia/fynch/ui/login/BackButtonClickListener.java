/*
 * Closes the login screen when its back button is clicked. It reports RESULT_OK with an empty
 * Intent to the caller.
 */
package com.dorvivia.fynch.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class BackButtonClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public BackButtonClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
