/*
 * Holds one station distance and a list of commute distances, both as CommuteDistanceResponseTwo.
 * The list is read from commuteDistances but exposed through getOfficeList and setOfficeList. Both
 * keys are camelCase, unlike the snake_case keys of most models here.
 */
package com.dorvivia.fynch.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfficeResponse {

    @SerializedName("stationDistance")
    @Expose
    private CommuteDistanceResponseTwo stationDistance;

    @SerializedName("commuteDistances")
    @Expose
    private List<CommuteDistanceResponseTwo> officeList;

    public List<CommuteDistanceResponseTwo> getOfficeList() {
        return officeList;
    }

    public CommuteDistanceResponseTwo getStationDistance() {
        return stationDistance;
    }

    public void setOfficeList(List<CommuteDistanceResponseTwo> officeList) {
        this.officeList = officeList;
    }

    public void setStationDistance(CommuteDistanceResponseTwo stationDistance) {
        this.stationDistance = stationDistance;
    }
}
