/*
 * Holds two lists mapped by Gson from the items and period_map keys, with no logic of its own.
 */
package com.dorvivia.fynch.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Timeline {
    /**
     * Both lists start null and stay null when their key is absent, so callers must check before
     * iterating.
     */
    @SerializedName("items")
    @Expose
    private List<Item> items = null;
    @SerializedName("period_map")
    @Expose
    private List<String> periodMap = null;

    public List<Item> getItems() {
        return items;
    }

    public List<String> getPeriodMap() {
        return periodMap;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setPeriodMap(List<String> periodMap) {
        this.periodMap = periodMap;
    }
}
