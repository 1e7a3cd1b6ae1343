/*
 * Three counts read from business_trips, commute_trips and wfh_days. Because they are primitive
 * ints, an absent key reads as 0, which looks the same as a real zero. The fields are public, so
 * the setters are not the only way to change them.
 */
package com.dorvivia.fynch.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpensePreview {
    @SerializedName("business_trips")
    @Expose
    public int businessTrips;

    @SerializedName("commute_trips")
    @Expose
    public int commuteTrips;

    @SerializedName("wfh_days")
    @Expose
    public int wfhDays;

    public int getBusinessTrips() {
        return businessTrips;
    }

    public int getCommuteTrips() {
        return commuteTrips;
    }

    public int getWfhDays() {
        return wfhDays;
    }

    public void setBusinessTrips(int businessTrips){
        this.businessTrips = businessTrips;
    }

    public void setCommuteTrips(int commuteTrips){
        this.commuteTrips = commuteTrips;
    }

    public void setWfhDays(int wfhDays){
        this.wfhDays = wfhDays;
    }
}
