/*
 * Groups an integer name, an integer icon, an optional name string and a list of vehicles of any
 * type. It has no Gson annotations and no logic beyond constructors and accessors.
 */
package com.dorvivia.fynch.data.model.api;

import java.util.List;

public class TripModalityItem {

    private int mainName;

    /**
     * Leaves both ints at 0 and the string and list null until setters run.
     */
    public TripModalityItem()
    {

    }

    /**
     * The unchecked cast stores the caller's list itself, not a copy, so later changes made
     * through either reference show through; mainNameString stays null with this constructor.
     */
    public TripModalityItem(int mainName, int mainIcon, List<?> listOfVehicles)
    {
        this.mainName=mainName;
        this.mainIcon=mainIcon;
        this.listOfVehicles=(List<Object>) listOfVehicles;
    }

    public TripModalityItem(int mainName,String mainNameString, int mainIcon, List<?> listOfVehicles)
    {
        this.mainName=mainName;
        this.mainNameString=mainNameString;
        this.mainIcon=mainIcon;
        this.listOfVehicles=(List<Object>) listOfVehicles;
    }

    private int mainIcon;
    private String mainNameString;
    private List<Object> listOfVehicles;

    public List<Object> getListOfVehicles() {
        return listOfVehicles;
    }

    public int getMainIcon() {
        return mainIcon;
    }

    public int getMainName() {
        return mainName;
    }

    public String getMainNameString() {
        return mainNameString;
    }

    public void setListOfVehicles(List<Object> listOfVehicles) {
        this.listOfVehicles = listOfVehicles;
    }

    public void setMainIcon(int mainIcon) {
        this.mainIcon = mainIcon;
    }

    public void setMainName(int mainName) {
        this.mainName = mainName;
    }

    public void setMainNameString(String mainNameString) {
        this.mainNameString = mainNameString;
    }

}
