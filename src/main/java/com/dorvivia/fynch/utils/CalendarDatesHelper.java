/*
 * Builds lists of CalendarDate entries, one per day, covering two months for a calendar strip.
 * Each entry holds the day of month, short and full weekday names, a 1-based month number, a short
 * month name, the year, and local midnight in seconds from getDateOnly. The no-argument
 * getLast2MonthsDates walks the injected calendar and puts it back afterwards. The other two
 * builders start from Calendar.getInstance() with a caller-given year and 0-based month, and clip
 * the range at today's day. Weekday and month names follow the default locale, since each
 * SimpleDateFormat is built without one.
 */
package com.dorvivia.fynch.utils;

import com.dorvivia.fynch.ui.trip.CalendarDate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class CalendarDatesHelper {
    /**
     * Reference date for the no-argument getLast2MonthsDates, which moves this object through the
     * range and resets its year, month and day before returning.
     */
    private Calendar cal;

    public CalendarDatesHelper(Calendar cal) {
        this.cal = cal;
    }

    /**
     * Month is 0-based as in Calendar, so (year, 1) yields 28 or 29 depending on leap year, and
     * (year, 11) yields 31.
     */
    public static int getAmountOfDaysInMonth(int year, int month) {
        Calendar calendar = new GregorianCalendar(year, month, 1);
        calendar.setLenient(true);
        return calendar.getActualMaximum(Calendar.DATE);
    }

    /**
     * Returns every day from the first of the month before cal's month up to cal's own day. With
     * cal on the 15th of March, the list runs from 1 February to 15 March, which is 43 entries in
     * a non-leap year.
     */
    public ArrayList<CalendarDate> getLast2MonthsDates() {
        ArrayList<CalendarDate> dates = new ArrayList<>();
        int currentMonth = cal.get(Calendar.MONTH); // 0 - 11
        int currentDay = cal.get(Calendar.DAY_OF_MONTH);
        int currentYear = cal.get(Calendar.YEAR);
        // Copy of cal's date, used as the inclusive end bound because cal itself is about to be
        // moved back to the start.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, cal.get(Calendar.YEAR));
        calendar.set(Calendar.MONTH, cal.get(Calendar.MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));

        // Start of the range is the first day of the previous month; from January this rolls back
        // to December of the previous year.
        cal.add(Calendar.MONTH, -1);
        cal.set(Calendar.DATE, 1);

        // The month test lets the walk continue while cal's month is not past the reference month,
        // with a January reference also accepting December. The time test ends the walk once cal
        // passes the reference day.
        while (((currentMonth >= cal.get(Calendar.MONTH)) || (currentMonth == 0 && cal.get(Calendar.MONTH) == 11))
                && (cal.getTimeInMillis() <= calendar.getTimeInMillis())) {
            CalendarDate val = new CalendarDate();
            val.setDate(cal.get(Calendar.DATE));
            SimpleDateFormat sdf = new SimpleDateFormat("EE");
            val.setDay(sdf.format(cal.getTime()));
            sdf = new SimpleDateFormat("EEEE");
            val.setFulldayname(sdf.format(cal.getTime()));
            val.setMonth(cal.get(Calendar.MONTH) + 1);
            sdf = new SimpleDateFormat("MMM");
            val.setMonthName(sdf.format(cal.getTime()));
            val.setYear(cal.get(Calendar.YEAR));
            // Midnight in milliseconds divided by 1000, so dateVar holds whole seconds.
            val.setDateVar(getDateOnly(cal.getTime()) / 1000);

            dates.add(val);
            cal.add(Calendar.DATE, 1);
        }
        // Restores the caller's date so later calls on this helper start from the same day.
        cal.set(Calendar.YEAR, currentYear);
        cal.set(Calendar.MONTH, currentMonth);
        cal.set(Calendar.DATE, currentDay);
        return dates;
    }

    /**
     * Returns the days from the first of the month before the given 0-based month through the end
     * of that month. Whenever a walked day falls in today's month, the walk stops after today's
     * day. Example: month 4 (May) while today is the 10th of May gives 1 April to 10 May.
     */
    public ArrayList<CalendarDate> getLast2MonthsDates(int year, int month, int currentDate) {
        ArrayList<CalendarDate> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setLenient(true);

        // Today's month and day, captured before the calendar is moved to the requested month.
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH); // 0 - 11
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month); // 0 - 11
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // The lenient calendar plus add lets month 0 step back to December of year - 1.
        calendar.add(Calendar.MONTH, -1);

        // The first clause keeps the walk at or before the given month of year, and any earlier
        // year is also allowed, so a January request runs December through January and stops in
        // February. The second clause stops the walk after today's day whenever the walked month
        // equals today's month.
        while (((calendar.get(Calendar.MONTH) <= month && calendar.get(Calendar.YEAR) == year)  || calendar.get(Calendar.YEAR) < year)
                && (currentMonth != calendar.get(Calendar.MONTH) || calendar.get(Calendar.DAY_OF_MONTH) <= currentDay)) {
            CalendarDate val = new CalendarDate();
            val.setDate(calendar.get(Calendar.DAY_OF_MONTH));
            SimpleDateFormat sdf = new SimpleDateFormat("EE");
            val.setDay(sdf.format(calendar.getTime()));
            sdf = new SimpleDateFormat("EEEE");
            val.setFulldayname(sdf.format(calendar.getTime()));
            val.setMonth(calendar.get(Calendar.MONTH) + 1);
            sdf = new SimpleDateFormat("MMM");
            val.setMonthName(sdf.format(calendar.getTime()));
            val.setYear(calendar.get(Calendar.YEAR));
            val.setDateVar(getDateOnly(calendar.getTime()) / 1000);
            dates.add(val);
            calendar.add(Calendar.DATE, 1);
        }
        return dates;
    }

    /**
     * Drops the time of day in the default time zone and returns that local midnight as epoch
     * milliseconds; 14:30 on any day maps to 00:00 of the same day.
     */
    public static long getDateOnly(Date dateTime) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(dateTime);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTime().getTime();
    }

    /**
     * Picks a two-month window. If the selected 0-based month is in the current year and not
     * before the current month, the window is the previous month plus the selected one; otherwise
     * it is the selected month plus the following one. An end that lands in the current month is
     * cut to today. Example with today the 10th of month 5: selecting 5 gives month 4 day 1 to
     * month 5 day 10, and selecting 3 gives month 3 day 1 to the last day of month 4.
     */
    public ArrayList<CalendarDate> getTwoMonthsFromSelection(int year, int month, int currentDate) {
        ArrayList<CalendarDate> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setLenient(true);

        //Current dates
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH); // 0 - 11
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month); // 0 - 11
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Inclusive end of the walk, first set to the last day of the selected month.
        Calendar nextAfterNext = Calendar.getInstance();
        nextAfterNext.setLenient(true);
        nextAfterNext.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        nextAfterNext.set(Calendar.MONTH, calendar.get(Calendar.MONTH)); // 0 - 11
        nextAfterNext.set(Calendar.DAY_OF_MONTH, getAmountOfDaysInMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)));

        if (currentYear == calendar.get(Calendar.YEAR) && currentMonth <= calendar.get(Calendar.MONTH))
            calendar.add(Calendar.MONTH, -1);
        else {
            // The selected month lies in an earlier year or before the current month, so the
            // window extends forward to the end of the next month instead of back.
            nextAfterNext.add(Calendar.MONTH, 1);
            nextAfterNext.set(Calendar.DAY_OF_MONTH, getAmountOfDaysInMonth(nextAfterNext.get(Calendar.YEAR), nextAfterNext.get(Calendar.MONTH)));
        }

        // Keeps days after today out of the list by pulling an end in the current month back to
        // today's day.
        if (nextAfterNext.get(Calendar.YEAR) == currentYear && nextAfterNext.get(Calendar.MONTH) == currentMonth)
            nextAfterNext.set(Calendar.DAY_OF_MONTH, currentDay);

        // Same guard as the no-argument builder: month order with a December-to-January wrap, then
        // a time comparison against the end.
        while (((nextAfterNext.get(Calendar.MONTH) >= calendar.get(Calendar.MONTH)) || (nextAfterNext.get(Calendar.MONTH) == 0 && calendar.get(Calendar.MONTH) == 11))
                && (calendar.getTimeInMillis() <= nextAfterNext.getTimeInMillis())) {
            CalendarDate val = new CalendarDate();
            val.setDate(calendar.get(Calendar.DAY_OF_MONTH));
            SimpleDateFormat sdf = new SimpleDateFormat("EE");
            val.setDay(sdf.format(calendar.getTime()));
            sdf = new SimpleDateFormat("EEEE");
            val.setFulldayname(sdf.format(calendar.getTime()));
            val.setMonth(calendar.get(Calendar.MONTH) + 1);
            sdf = new SimpleDateFormat("MMM");
            val.setMonthName(sdf.format(calendar.getTime()));
            val.setYear(calendar.get(Calendar.YEAR));
            val.setDateVar(getDateOnly(calendar.getTime()) / 1000);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            simpleDateFormat.setLenient(true);
            // Both log lines go through CustomLog, so they print nothing while its DEBUG flag is
            // false.
            CustomLog.e("date", simpleDateFormat.format(calendar.getTime()));
            CustomLog.e("date", val.getYear() + "-" + val.getMonth() + "-" + val.getDate());
            dates.add(val);
            calendar.add(Calendar.DATE, 1);
        }

        return dates;
    }
}
