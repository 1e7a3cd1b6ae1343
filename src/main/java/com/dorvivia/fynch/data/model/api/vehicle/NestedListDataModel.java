/*
 * Groups a header text with a list of VehicleClass entries and tracks whether that group is shown
 * expanded. The flag starts collapsed and changes only through setExpandable.
 */
package com.dorvivia.fynch.data.model.api.vehicle;

import java.util.List;

public class NestedListDataModel {

    private String itemText;
    private List<VehicleClass> nestedList;


    private boolean isExpandable;


    /**
     * The list is stored as given, not copied, so later changes to it by the caller show up here.
     */
    public NestedListDataModel(List<VehicleClass> nestedList, String text) {
        this.nestedList = nestedList;
        this.itemText = text;
        isExpandable = false;
    }


    public String getItemText() {
        return itemText;
    }

    public List<VehicleClass> getNestedList() {
        return nestedList;
    }

    public boolean isExpandable() {
        return isExpandable;
    }

    public void setExpandable(boolean expandable) {
        isExpandable = expandable;
    }
}
