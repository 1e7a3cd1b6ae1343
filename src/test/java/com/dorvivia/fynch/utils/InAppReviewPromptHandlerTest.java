/*
 * Calls InAppReviewPromptHandler.checkAndShowRateUsDialog against a plain Robolectric activity and
 * reads back, through ShadowAlertDialog, the dialog it shows, if any. Each call passes a last-ask
 * time, a completed-day count and an account creation time. Between calls the "not_now" preference
 * is flipped to pick which waiting period applies. The second test answers the prompt, then checks
 * three things: the launch count that ShadowReviewManagerFactory keeps, the app_rating attribute
 * read from CustomerIO, and the stored last_ask_date.
 */
package com.dorvivia.fynch.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ShadowReviewManagerFactory;

import io.customer.sdk.CustomerIO;

import java.time.LocalDateTime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rate-us prompt's rules, and its answers: a review through Play and the rating kept with Customer.io. */
@RunWith(RobolectricTestRunner.class)
public class InAppReviewPromptHandlerTest {

    /**
     * The number of milliseconds in a day, 86,400,000. The 24L makes the products long, so
     * daysAgo(400), about 34.6 billion ms, does not overflow int.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * An ISO creation time three months back. The prompt accepts an account this old but not one
     * that is one month old.
     */
    private static final String THREE_MONTHS_OLD = LocalDateTime.now().minusMonths(3).toString();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The launch counter is static, so it is zeroed here or it would carry over from an
        // earlier test.
        ShadowReviewManagerFactory.launched = 0;
    }

    /**
     * The latest dialog is read and then cleared. A later call that shows nothing then gives null
     * rather than the dialog from before, and a dialog that is not showing also counts as null.
     */
    private AlertDialog asked(String lastAsked, int completedDays, String accountCreated) {
        InAppReviewPromptHandler.checkAndShowRateUsDialog(lastAsked, completedDays, accountCreated, activity, "user-1");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog.reset();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * Epoch milliseconds of a moment the given number of days back, as text. For example, 121 days
     * is 10,454,400,000 ms before now.
     */
    private static String daysAgo(int days) {
        return String.valueOf(System.currentTimeMillis() - days * DAY);
    }

    @Test
    public void theRulesDecideWhetherThePromptShows() {
        assertNull("too new an account", asked("", 2, LocalDateTime.now().minusMonths(1).toString()));
        assertNull("too few completed days", asked("", 1, THREE_MONTHS_OLD));
        assertTrue("two completed days on an old enough account", asked("", 2, THREE_MONTHS_OLD) != null);
        SharedPreferenceUtil.putValue("not_now", true);
        // With not_now set, 100 days back is still inside the wait and 121 days is past it. With
        // it cleared, 200 days is inside the wait and 400 days is past it.
        assertNull("within the retry after not now", asked(daysAgo(100), 2, THREE_MONTHS_OLD));
        assertTrue("after the retry", asked(daysAgo(121), 2, THREE_MONTHS_OLD) != null);
        SharedPreferenceUtil.putValue("not_now", false);
        assertNull("rated within the year", asked(daysAgo(200), 2, THREE_MONTHS_OLD));
        assertTrue("rated over a year ago", asked(daysAgo(400), 2, THREE_MONTHS_OLD) != null);
    }

    @Test
    public void acceptingRunsThePlayReviewAndNotNowSetsTheRetry() {
        AlertDialog prompt = asked("", 2, THREE_MONTHS_OLD);
        // Back leaves the prompt open: only its answers close it, and they keep the ask date.
        prompt.onBackPressed();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.acceptTextView).performClick();
        // Runs the work the click queued on the main looper before the launch count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowReviewManagerFactory.launched);
        assertEquals("positive", CustomerIO.instance().getProfileAttributes().get("app_rating"));

        asked("", 2, THREE_MONTHS_OLD).findViewById(R.id.denyTextView).performClick();
        assertTrue(SharedPreferenceUtil.getBoolean("not_now", false));
        assertEquals("negative", CustomerIO.instance().getProfileAttributes().get("app_rating"));
        assertTrue(InAppReviewPromptHandler.isCoolDownPeriodExpired(daysAgo(121)));
        // The deny click stored a new last_ask_date. Asking again with that date falls inside the
        // wait it just began, so no prompt is shown.
        assertNull(asked(SharedPreferenceUtil.getString("last_ask_date", ""), 2, THREE_MONTHS_OLD));
    }
}
