/*
 * Pairs an expense report type string with a string array, mapped from expense_report and
 * expense_timeframe. The getter returns the array itself, so a caller's changes to it show up in
 * this object.
 */
package com.dorvivia.fynch.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpenseTimeframe {

    @SerializedName("expense_report")
    @Expose
    public String expenseReportType;

    @SerializedName("expense_timeframe")
    @Expose
    public String[] timeframe;

    public String getExpenseReportType() {
        return expenseReportType;
    }

    public String[] getTimeframe() {
        return timeframe;
    }

    public void setExpenseReportType(String expenseReportType){
        this.expenseReportType = expenseReportType;
    }

    public void setTimeframe(String[] timeframe){
        this.timeframe = timeframe;
    }

}
