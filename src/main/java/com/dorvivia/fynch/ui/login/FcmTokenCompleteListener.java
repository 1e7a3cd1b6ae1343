/*
 * Receives the result of the Firebase Messaging token request started in LoginActivity.onCreate. A
 * successful token goes to the activity through setFcmToken. A failed task is only logged, and
 * setFcmToken is not called.
 */
package com.dorvivia.fynch.ui.login;

import androidx.annotation.NonNull;

import com.dorvivia.fynch.utils.CustomLog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class FcmTokenCompleteListener implements OnCompleteListener<String> {
    public final LoginActivity activity;

    public FcmTokenCompleteListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<String> task) {
        // The early return keeps getResult from being read on a failed task.
        if (!task.isSuccessful()) {
            CustomLog.w("LoginActivity", "Fetching FCM registration token failed" + task.getException());
            return;
        }
        // Get new FCM registration token
        String token = task.getResult();
        activity.setFcmToken(token);
    }

}
