/*
 * One day's entry: a date string, a work-from-home flag and a state string, mapped to the keys
 * date, wfh and state.
 */
package com.dorvivia.fynch.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompleteDay {

    @SerializedName("date")
    @Expose
    private String date;

    /**
     * wfh is a boxed Boolean, so a missing value stays null and can be told apart from false.
     */
    @SerializedName("wfh")
    @Expose
    private Boolean wfh;

    @SerializedName("state")
    @Expose
    private String state;

    public CompleteDay(String date, Boolean wfh, String state) {
        this.date = date;
        this.wfh = wfh;
        this.state = state;
    }

    /**
     * Lets callers and Gson create an empty instance without supplying all three values.
     */
    public CompleteDay() {}

    public String getDate() {
        return date;
    }

    public String getState() {
        return state;
    }

    public Boolean getWfh() {
        return wfh;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setWfh(Boolean wfh) {
        this.wfh = wfh;
    }
}
