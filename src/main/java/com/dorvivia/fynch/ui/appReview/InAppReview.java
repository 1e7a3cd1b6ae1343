/*
 * Runs Play's in-app review in two steps: it requests a ReviewInfo, then launches the flow with it
 * once the request completes.
 */
package com.dorvivia.fynch.ui.appReview;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * Asks Google Play for its in-app review flow and, when Play grants one, shows it over the
 * activity.
 */
public final class InAppReview {

    private InAppReview() {
    }

    public static void askUserForReview(Activity activity) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        // The listener fires on success and on failure alike. The manager and activity are
        // captured for the second step.
        manager.requestReviewFlow().addOnCompleteListener(task -> onReviewRequestComplete(manager, activity, task));
    }

    /** Play answered the request: when it grants a review, its flow is shown over the activity. */
    public static void onReviewRequestComplete(ReviewManager manager, Activity activity, Task<ReviewInfo> task) {
        // On failure nothing is shown and no error is reported.
        if (task.isSuccessful()) {
            manager.launchReviewFlow(activity, task.getResult());
        }
    }
}
