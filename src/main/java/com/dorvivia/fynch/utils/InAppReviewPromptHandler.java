/*
 * Decides whether to show a custom rate-us dialog, then shows it. A user who was never asked, or
 * was last asked over a calendar year ago, qualifies at once. Otherwise the user qualifies only
 * after the 120-day cool-down, and only if they earlier tapped deny, which sets the "not_now"
 * preference. In both branches the account must be at least two months old, and either
 * CommonUtils.areThirtyCompletedDays() or a globalCompletedDays of at least two must hold. Either
 * button records a rating and stores a new ask date, so the next check starts from that date.
 */
package com.dorvivia.fynch.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.appReview.InAppReview;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;

public class InAppReviewPromptHandler {

    // 120 days
    private static final long COOL_DOWN_PERIOD_IN_MILLIS = 120L * 24 * 60 * 60 * 1000;

    /**
     * lastReviewRequestTimestamp must be non-null. An empty string means the user was never asked;
     * otherwise it must be epoch milliseconds that Long.parseLong accepts.
     */
    public static void checkAndShowRateUsDialog(String lastReviewRequestTimestamp, int globalCompletedDays,
                                                String accountCreatedDate, Activity ctx, String ratingId) {

        // When the timestamp is empty or over a year old, only eligibility counts and the
        // "not_now" flag is ignored.
        if (isReviewRequestOverYear(lastReviewRequestTimestamp) || lastReviewRequestTimestamp.isEmpty()) {
            if (isAccountAtLeastTwoMonthsOld(accountCreatedDate) && (CommonUtils.areThirtyCompletedDays() || globalCompletedDays >= 2)) {
                showRateUsDialog(ctx, ratingId);
            }
        } else if (isCoolDownPeriodExpired(lastReviewRequestTimestamp)
                && SharedPreferenceUtil.getBoolean("not_now", false)) {
            if (isAccountAtLeastTwoMonthsOld(accountCreatedDate) && (CommonUtils.areThirtyCompletedDays() || globalCompletedDays >= 2)) {
                showRateUsDialog(ctx, ratingId);
            }
        }
    }

    /**
     * Parses an ISO date-time and compares dates only, so the time of day is ignored. Example: an
     * account created on the 20th of month 1 checked on the 19th of month 3 gives 1 month and some
     * days, so false; on the 20th it gives 2 months, so true. Any period with a year part passes
     * even when its month part is 0.
     */
    public static boolean isAccountAtLeastTwoMonthsOld(String accountCreatedDate) {

        // A null creation date counts as not old enough.
        if (accountCreatedDate == null) return false;

        LocalDateTime accountCreatedDateTime = LocalDateTime.parse(accountCreatedDate, DateTimeFormatter.ISO_DATE_TIME);
        LocalDate currentDate = LocalDate.now();

        Period period = Period.between(accountCreatedDateTime.toLocalDate(), currentDate);
        return period.getMonths() >= 2 || period.getYears() > 0;
    }

    public static boolean isCoolDownPeriodExpired(String lastReviewPromptTimestamp) {

        // An empty timestamp gives false here, because the caller handles never-asked through the
        // yearly test.
        if (lastReviewPromptTimestamp.isEmpty()) return false;

        long lastShownTimestamp = Long.parseLong(lastReviewPromptTimestamp);
        long currentTimestamp = System.currentTimeMillis();
        long coolDownPeriodInMillis = COOL_DOWN_PERIOD_IN_MILLIS;
        return currentTimestamp - lastShownTimestamp >= coolDownPeriodInMillis;
    }

    /**
     * Compares against now minus one calendar year in the default zone. The test is strictly
     * before, so a timestamp exactly one year old returns false.
     */
    public static boolean isReviewRequestOverYear(String lastReviewRequestTimestamp) {
        if (lastReviewRequestTimestamp.isEmpty()) return true;

        long lastShownTimestamp = Long.parseLong(lastReviewRequestTimestamp);
        Date lastShownDate = new Date(lastShownTimestamp);

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -1);

        Date oneYearAgo = calendar.getTime();
        return lastShownDate.before(oneYearAgo);
    }

    private static void showRateUsDialog(Activity ctx, String ratingId) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ctx);
        // The layout is inflated without a parent because the AlertDialog hosts the view.
        View dialogView = LayoutInflater.from(ctx).inflate(R.layout.feedback_pop_up, null);
        dialogBuilder.setView(dialogView);
        AlertDialog dialog = dialogBuilder.create();
        // A transparent window background means only the layout's own shape shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView acceptView = dialogView.findViewById(R.id.acceptTextView);
        TextView denyView = dialogView.findViewById(R.id.denyTextView);
        acceptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the in-app review flow, then records a positive rating and the ask time.
                InAppReview.askUserForReview(ctx);
                CommonUtils.saveRatingToCustomerIO(String.valueOf(ratingId), "positive");
                CommonUtils.storeLastAskDateForAppReview();
                dialog.dismiss();
            }
        });
        denyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.saveRatingToCustomerIO(String.valueOf(ratingId), "negative");
                // The "not_now" flag is what the cool-down branch in checkAndShowRateUsDialog
                // requires.
                SharedPreferenceUtil.putValue("not_now", true);
                CommonUtils.storeLastAskDateForAppReview();
                dialog.dismiss();
            }
        });
        // The dialog is not cancelable: back press or an outside touch cannot close it, so one of
        // the two buttons records the outcome.
        dialog.setCancelable(false);
        dialog.show();
    }
}
