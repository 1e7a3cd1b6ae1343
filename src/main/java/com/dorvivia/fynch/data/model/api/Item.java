/*
 * One period: its length in days, a title, a list of PeriodicKpi and a list of TravelObjective.
 * The length is read from the key period_lenght_in_days exactly as spelled, and changing that
 * annotation value would stop the field from being read.
 */
package com.dorvivia.fynch.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Item {

    @SerializedName("period_lenght_in_days")
    @Expose
    private Integer periodLenghtInDays;

    @SerializedName("period_title")
    @Expose
    private String periodTitle;

    /**
     * Both lists default to null, so an absent key leaves null rather than an empty list; check
     * for null before iterating.
     */
    @SerializedName("periodic_kpis")
    @Expose
    private List<PeriodicKpi> periodicKpis = null;

    @SerializedName("travel_objectives")
    @Expose
    private List<TravelObjective> travelObjectives = null;

    public Integer getPeriodLenghtInDays() {
        return periodLenghtInDays;
    }

    public String getPeriodTitle() {
        return periodTitle;
    }

    public List<PeriodicKpi> getPeriodicKpis() {
        return periodicKpis;
    }

    public List<TravelObjective> getTravelObjectives() {
        return travelObjectives;
    }

    public void setPeriodLenghtInDays(Integer periodLenghtInDays) {
        this.periodLenghtInDays = periodLenghtInDays;
    }

    public void setPeriodTitle(String periodTitle) {
        this.periodTitle = periodTitle;
    }

    public void setPeriodicKpis(List<PeriodicKpi> periodicKpis) {
        this.periodicKpis = periodicKpis;
    }

    public void setTravelObjectives(List<TravelObjective> travelObjectives) {
        this.travelObjectives = travelObjectives;
    }

}
