/*
 * Replaces ReviewManagerFactory.create under Robolectric with a FakeReviewManager whose
 * launchReviewFlow first bumps the static counter and then does the fake's own work. Tests read
 * launched and reset it themselves; nothing here resets it, so counts carry over between tests in
 * one JVM.
 */
package com.dorvivia.fynch;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part for Play's in-app review, which needs the device's Play Store: the factory hands
 * out the review package's own FakeReviewManager, and counts the review flows it launches.
 * Registered for every Robolectric run (the tests and StartApp) in robolectric.properties.
 */
@Implements(ReviewManagerFactory.class)
public class ShadowReviewManagerFactory {
    /** The review flows launched since the count was last reset. */
    public static int launched;

    @Implementation
    protected static ReviewManager create(Context context) {
        // A new manager per call, unlike the update factory, so only the static count is shared
        // between managers.
        return new FakeReviewManager(context) {
            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                launched++;
                return super.launchReviewFlow(activity, reviewInfo);
            }
        };
    }
}
