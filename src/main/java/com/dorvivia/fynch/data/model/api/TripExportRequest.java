/*
 * Names the year and month of the trips to export. Unlike SubmitExpensesRequest, the fields are
 * boxed, so a setter given null clears its value.
 */
package com.dorvivia.fynch.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of POST /user/reports/trips.
 */
public class TripExportRequest {
    @SerializedName("year")
    @Expose
    private Integer year;
    @SerializedName("month")
    @Expose
    private Integer month;

    public void setMonth(Integer month) {
        this.month = month;
    }

    public void setYear(Integer year) {
        this.year = year;
    }
}
