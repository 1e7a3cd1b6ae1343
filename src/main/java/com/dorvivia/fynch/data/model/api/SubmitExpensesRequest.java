/*
 * Names the year and month of the expenses to submit. Both are ints, so a value left unset is
 * still sent, as 0.
 */
package com.dorvivia.fynch.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of POST /user/reports/expenses/{license_id}.
 */
public class SubmitExpensesRequest {
    @SerializedName("year")
    @Expose
    private int year;
    @SerializedName("month")
    @Expose
    private int month;

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
