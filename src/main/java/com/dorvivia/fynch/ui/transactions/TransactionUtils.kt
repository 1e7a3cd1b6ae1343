/*
 * Builds the month-and-year picker and turns a chosen year and zero-based month into display text,
 * saved preferences and a first-to-last-day date range. Callers pass Calendar-style months, so 0
 * is January throughout.
 */
package com.dorvivia.fynch.ui.transactions

import android.content.Context
import com.dorvivia.fynch.utils.AppConstants
import com.dorvivia.fynch.utils.SharedPreferenceUtil
import com.github.dewinjm.monthyearpicker.MonthFormat
import com.github.dewinjm.monthyearpicker.MonthYearPickerDialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object TransactionUtils {

    fun createDialogWithRanges(
        customTitle: String?,
        minDay: Int, minMonth: Int, minYear: Int,
        maxDay: Int, maxMonth: Int, maxYear: Int,
        defaultMonth: Int, defaultYear: Int,
    ): MonthYearPickerDialogFragment {
        // Clearing zeroes the time fields, so the lower bound is midnight of the minimum day.
        val minCalendar = Calendar.getInstance().apply {
            clear()
            set(minYear, minMonth, minDay)
        }

        // Set max date to current date
        val maxCalendar = Calendar.getInstance()

        return MonthYearPickerDialogFragment.getInstance(
            defaultMonth,
            defaultYear,
            minCalendar.timeInMillis,
            maxCalendar.timeInMillis,
            customTitle,
            MonthFormat.SHORT
        )
    }

    /**
     * Setting the day to 1 avoids rollover: if today's day were kept, month 1 on the 31st would
     * spill into March.
     */
    fun formatMonthYearDisplay(year: Int, month: Int): String {
        val calendar = Calendar.getInstance().apply {
            set(year, month, 1)
        }
        return SimpleDateFormat("MMMM yyyy", Locale.getDefault())
            .format(calendar.time)
    }

    fun saveSelectedMonthToPreferences(context: Context, year: Int, month: Int) {
        SharedPreferenceUtil.putValue(AppConstants.SELECTED_YEAR, year)
        SharedPreferenceUtil.putValue(AppConstants.SELECTED_MONTH, month)
    }

    /**
     * Both keys use -1 as the missing marker, so null is returned unless both were saved; a stored
     * -1 also reads as missing.
     */
    fun getSelectedMonthFromPreferences(context: Context): Pair<Int, Int>? {
        val year = SharedPreferenceUtil.getInt(AppConstants.SELECTED_YEAR, -1)
        val month = SharedPreferenceUtil.getInt(AppConstants.SELECTED_MONTH, -1)

        return if (year != -1 && month != -1) Pair(year, month) else null
    }

    fun getStartAndEndDatesForMonth(year: Int, month: Int): Pair<String, String> {
        val calendar = Calendar.getInstance().apply { set(year, month, 1) }
        val startDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
        // getActualMaximum gives the chosen month's length, so month 1 ends on day 29 in a leap
        // year and on day 28 otherwise.
        calendar.set(
            Calendar.DATE,
            calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        )
        val endDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
        return Pair(startDate, endDate)
    }

}
