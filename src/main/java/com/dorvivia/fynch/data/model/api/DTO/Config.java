/*
 * Carries the settings block read from the "config" key of License: two integer limits for expense
 * deadlines and two yes/no switches for business trips and weekend work. Gson sets the fields
 * directly, so any key absent from the JSON leaves its int at 0 or its boolean at false.
 */
package com.dorvivia.fynch.data.model.api.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Config {

    /**
     * No range check is made, so whatever day number the server sends is stored as is, including 0
     * when the key is missing.
     */
    @SerializedName("expense_deadline_day_of_month")
    @Expose
    private int expenseDeadlineDayOfMonth;
    @SerializedName("expense_deadline_months_in_past")
    @Expose
    private int expenseDeadlineMonthsInPast;
    @SerializedName("allow_wfh_business_trips")
    @Expose
    private boolean allowWFHBusinessTrips;
    @SerializedName("allow_weekend_work")
    @Expose
    private boolean allowWeekendWork;

    /**
     * Gson uses this constructor when it is present, and every field keeps its Java default until
     * it is set.
     */
    public Config() {
    }

    public Config(int expenseDeadlineDayOfMonth, int expenseDeadlineMonthsInPast, boolean allowWFHBusinessTrips, boolean allowWeekendWork) {
        this.expenseDeadlineDayOfMonth = expenseDeadlineDayOfMonth;
        this.expenseDeadlineMonthsInPast = expenseDeadlineMonthsInPast;
        this.allowWFHBusinessTrips = allowWFHBusinessTrips;
        this.allowWeekendWork = allowWeekendWork;
    }

    public int getExpenseDeadlineDayOfMonth() {
        return expenseDeadlineDayOfMonth;
    }

    public int getExpenseDeadlineMonthsInPast() {
        return expenseDeadlineMonthsInPast;
    }

    public boolean isAllowWFHBusinessTrips() {
        return allowWFHBusinessTrips;
    }

    public boolean isAllowWeekendWork() {
        return allowWeekendWork;
    }

    public void setAllowWFHBusinessTrips(boolean allowWFHBusinessTrips) {
        this.allowWFHBusinessTrips = allowWFHBusinessTrips;
    }

    public void setAllowWeekendWork(boolean allowWeekendWork) {
        this.allowWeekendWork = allowWeekendWork;
    }

    public void setExpenseDeadlineDayOfMonth(int expenseDeadlineDayOfMonth) {
        this.expenseDeadlineDayOfMonth = expenseDeadlineDayOfMonth;
    }

    public void setExpenseDeadlineMonthsInPast(int expenseDeadlineMonthsInPast) {
        this.expenseDeadlineMonthsInPast = expenseDeadlineMonthsInPast;
    }
}
