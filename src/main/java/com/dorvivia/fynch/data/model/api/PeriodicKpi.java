/*
 * One KPI reading: a description, an icon URL, an id, a unit and a value, mapped from snake_case
 * keys and carried in Item's periodicKpis list.
 */
package com.dorvivia.fynch.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PeriodicKpi {

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("icon_url")
    @Expose
    private String iconUrl;

    /**
     * kpiId is boxed, so a missing kpi_id reads as null rather than 0.
     */
    @SerializedName("kpi_id")
    @Expose
    private Integer kpiId;

    @SerializedName("unit_of_measurement")
    @Expose
    private String unitOfMeasurement;

    /**
     * A fractional JSON number such as 2.5 cannot be read into this Integer. An absent value stays
     * null, and unboxing it to int throws NullPointerException.
     */
    @SerializedName("value")
    @Expose
    private Integer value;

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Integer getKpiId() {
        return kpiId;
    }

    public String getUnitOfMeasurement() {
        return unitOfMeasurement;
    }

    public Integer getValue() {
        return value;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setKpiId(Integer kpiId) {
        this.kpiId = kpiId;
    }

    public void setUnitOfMeasurement(String unitOfMeasurement) {
        this.unitOfMeasurement = unitOfMeasurement;
    }

    public void setValue(Integer value) {
        this.value = value;
    }
}
