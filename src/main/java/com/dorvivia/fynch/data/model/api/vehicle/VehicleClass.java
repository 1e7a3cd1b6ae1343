/*
 * Models a vehicle class in two roles at once. The Gson-mapped fields hold what the server sends
 * (modality, priority, fuel types, CO2 figures, engine class, country), and the public int and
 * pattern fields hold display data such as string-resource ids, an icon, a line colour and a
 * Google Maps stroke pattern. Each constructor fills mainly one of these roles, so which getters
 * return meaningful values depends on how the object was built. The localized-name getters turn
 * the resource ids into text through the supplied Resources.
 */
package com.dorvivia.fynch.data.model.api.vehicle;

import android.content.res.Resources;

import com.google.android.gms.maps.model.PatternItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VehicleClass implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("modality_id")
    @Expose
    private Integer modalityId;
    @SerializedName("priority")
    @Expose
    private Integer priority;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("fuel_types")
    @Expose
    private List<String> fuelTypes;
    @Expose
    @SerializedName("co2_g_km_tailpipe")
    private Integer co2GKmTailpipe;
    @Expose
    @SerializedName("co2_g_km_upstream")
    private Integer co2GKmUpstream;
    @Expose
    @SerializedName("engine_class")
    private String engineClass;
    @Expose
    @SerializedName("country")
    private String country;

    private boolean isExpandable = false;

    /**
     * These display fields carry no Gson annotations. As plain ints they default to 0 when a
     * constructor does not set them, and the localized-name getters treat 0 as no resource.
     */
    public int nameId;
    public int longNameId;
    public int icon;
    public int lineColor;
    /**
     * Holds a dash pattern of the kind used by Google Maps polylines, for example a Dash followed
     * by a Gap. It stays null unless a display constructor or setLinePattern sets it.
     */
    public List<PatternItem> linePattern;

    public VehicleClass() {
    }

    /**
     * Fills only the server-side fields, so every display field keeps its default of 0 or null.
     */
    public VehicleClass(Integer id, String name, Integer modalityId, Integer priority, List<String> fuelTypes, Integer co2GKmTailpipe, Integer co2GKmUpstream, String country) {
        this.id = id;
        this.name = name;
        this.modalityId = modalityId;
        this.priority = priority;
        this.fuelTypes = fuelTypes;
        this.co2GKmTailpipe = co2GKmTailpipe;
        this.co2GKmUpstream = co2GKmUpstream;
        this.country = country;
    }

    /**
     * The int id and modalityId are boxed into the Integer fields. longNameId stays 0, so
     * getLocalizedLongName returns "Invalid" for objects built here.
     */
    public VehicleClass(int id, int nameId, int icon, List<PatternItem> linePattern, int lineColor, int modalityId) {
        this.id = id;
        this.nameId = nameId;
        this.icon = icon;
        this.linePattern = linePattern;
        this.lineColor = lineColor;
        this.modalityId = modalityId;
    }

    public VehicleClass(int id, int nameId, int longNameId, int icon, List<PatternItem> linePattern, int lineColor, int modalityId) {
        this.id = id;
        this.nameId = nameId;
        this.longNameId = longNameId;
        this.icon = icon;
        this.linePattern = linePattern;
        this.lineColor = lineColor;
        this.modalityId = modalityId;
    }

    /**
     * Takes a plain name instead of a resource id, so nameId stays 0 and getLocalizedName returns
     * "Invalid", even though getName returns the given text.
     */
    public VehicleClass(int id, String name, int icon, List<PatternItem> linePattern, int lineColor, int modalityId) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.linePattern = linePattern;
        this.lineColor = lineColor;
        this.modalityId = modalityId;
    }

    public VehicleClass(int id, String name, int modalityId) {
        this.id = id;
        this.name = name;
        this.modalityId = modalityId;
    }

    public Integer getCo2GKmTailpipe() {
        return co2GKmTailpipe;
    }

    public Integer getCo2GKmUpstream() {
        return co2GKmUpstream;
    }

    public String getCountry() {
        return country;
    }

    public String getEngineClass() {
        return engineClass;
    }

    public List<String> getFuelTypes() {
        return fuelTypes;
    }

    public int getIcon() {
        return icon;
    }

    public Integer getId() {
        return id;
    }

    public int getLineColor() {
        return lineColor;
    }

    public List<PatternItem> getLinePattern() {
        return linePattern;
    }

    /**
     * Resource id 0 short-circuits to the fixed, untranslated text "Invalid" without calling
     * Resources.getString. Any other id is looked up, and a lookup of an id that does not exist
     * throws Resources.NotFoundException.
     */
    public String getLocalizedLongName(Resources resources) {
        return longNameId == 0 ? "Invalid" : resources.getString(longNameId);
    }

    public String getLocalizedName(Resources resources) {
        return nameId == 0 ? "Invalid" : resources.getString(nameId);
    }

    public int getLongNameId() {
        return longNameId;
    }

    public Integer getModalityId() {
        return modalityId;
    }

    public String getName() {
        return name;
    }

    public int getNameId() {
        return nameId;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setCo2GKmTailpipe(Integer co2GKmTailpipe) {
        this.co2GKmTailpipe = co2GKmTailpipe;
    }

    public void setCo2GKmUpstream(Integer co2GKmUpstream) {
        this.co2GKmUpstream = co2GKmUpstream;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEngineClass(String engineClass) {
        this.engineClass = engineClass;
    }

    public void setFuelTypes(List<String> fuelTypes) {
        this.fuelTypes = fuelTypes;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setLinePattern(List<PatternItem> linePattern) {
        this.linePattern = linePattern;
    }

    public void setLongNameId(int longNameId) {
        this.longNameId = longNameId;
    }

    public void setModalityId(Integer modalityId) {
        this.modalityId = modalityId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }
}
