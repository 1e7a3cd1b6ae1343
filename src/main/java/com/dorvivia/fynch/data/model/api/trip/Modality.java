/*
 * Describes one transport mode for display: an id, a parent id, an icon and a string resource for
 * the name, plus the colour and PatternItem dash pattern used to draw its route line on a map. The
 * name is held as a resource id and is resolved only when getLocalizedName is given Resources.
 */
package com.dorvivia.fynch.data.model.api.trip;

import android.content.res.Resources;

import com.google.android.gms.maps.model.PatternItem;

import java.util.List;

public class Modality {
    public int id;
    public int icon;
    public int parentModalityId;
    public List<PatternItem> linePattern;
    public int lineColor;
    /**
     * Private with no setter, so the name id can only be set through the full constructor. The
     * empty constructor leaves it 0.
     */
    private int name;

    public Modality() {
    }

    public Modality(int id, int name, int icon, List<PatternItem> lineStyle, int lineColor, int parentModalityId) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.linePattern = lineStyle;
        this.lineColor = lineColor;
        this.parentModalityId = parentModalityId;
    }

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getLineColor() {
        return lineColor;
    }

    public List<PatternItem> getLinePattern() {
        return linePattern;
    }

    public String getLocalizedName(Resources res) {
        // 0 is not a valid Android resource id, so it gets a fixed "Invalid" text rather than
        // being passed to getString, which would throw.
        if (name == 0) {
            return "Invalid";
        } else {
            return res.getString(name);
        }
    }

    public int getName() {
        return this.name;
    }

    public int getParentModalityId() {
        return parentModalityId;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setLinePattern(List<PatternItem> linePattern) {
        this.linePattern = linePattern;
    }

    public void setParentModalityId(int parentModalityId) {
        this.parentModalityId = parentModalityId;
    }
}
