/*
 * Mutable holder for one day in the trip calendar: numeric day, month and year, display names, a
 * selection flag, a status string and an optional Long value. CalendarDatesRecyclerViewAdapter
 * reads getDate, getDay, isSelected and getState to draw each cell, and it flips the selection
 * flag when a cell is tapped. parseDate is a standalone helper that reads and writes no fields.
 */
package com.dorvivia.fynch.ui.trip;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CalendarDate {

    /**
     * Day of month; the adapter shows it as text.
     */
    private int date;

    private int month;

    private int year;

    private String fulldayname;

    private String monthName;

    private String day;

    /**
     * Written by the adapter, which clears every item's flag before setting the tapped one, so at
     * most one item is true after a tap.
     */
    private boolean selected;

    /**
     * The adapter compares this with "completed" to decide whether to show the completion image.
     * Null is allowed and counts as not completed.
     */
    private String state;

    /**
     * Boxed, so it can be null; toString leaves it out.
     */
    private Long dateVar;

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getFulldayname() {
        return fulldayname;
    }

    /**
     * Builds a new SimpleDateFormat on each call with the given pattern and the default locale. On
     * a parse failure it prints the stack trace and returns null, so callers must check the result
     * for null.
     */
    public Date parseDate(String dateString, String dateFormat) {

        DateFormat format;
        Date date = null;
        try {
            format = new SimpleDateFormat(dateFormat);
            // Lenient parsing rolls out-of-range fields over instead of failing: for example, a
            // day of 32 in a 31-day month becomes day 1 of the next month.
            format.setLenient(true);
            date = format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;

    }

    public void setFulldayname(String fulldayname) {
        this.fulldayname = fulldayname;
    }

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Long getDateVar() {
        return dateVar;
    }

    public void setDateVar(Long dateVar) {
        this.dateVar = dateVar;
    }

    /**
     * Omits dateVar, and quotes numbers and the boolean as if they were strings.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CalendarDate{");
        sb.append("date = '").append(date).append('\'');
        sb.append(", month = '").append(month).append('\'');
        sb.append(", year = '").append(year).append('\'');
        sb.append(", fulldayname = '").append(fulldayname).append('\'');
        sb.append(", monthName = '").append(monthName).append('\'');
        sb.append(", day = '").append(day).append('\'');
        sb.append(", selected = '").append(selected).append('\'');
        sb.append(", state = '").append(state).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
