/*
 * Groups the dashboard response: a Timeline, a DashboardUser and the total_coins figure.
 */
package com.dorvivia.fynch.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardData {

    @SerializedName("timeline")
    @Expose
    private Timeline timeline;

    /**
     * The total is kept as text, so any arithmetic on it needs the caller to parse it first.
     */
    @SerializedName("total_coins")
    @Expose
    private String totalCoins;

    @SerializedName("user")
    @Expose
    private DashboardUser user;

    public Timeline getTimeline() {
        return timeline;
    }

    public String getTotalCoins() {
        return totalCoins;
    }

    public DashboardUser getUser() {
        return user;
    }

    public void setTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    public void setTotalCoins(String total_coins) {
        this.totalCoins = total_coins;
    }

    public void setUser(DashboardUser user) {
        this.user = user;
    }
}
