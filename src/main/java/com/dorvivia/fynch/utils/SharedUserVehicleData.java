package com.dorvivia.fynch.utils;

import com.dorvivia.fynch.data.model.api.vehicle.Vehicle;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide holder of the user's vehicles. The getter returns the stored list itself, and the
 * setter keeps the caller's list without copying it.
 */
public class SharedUserVehicleData {
    private static SharedUserVehicleData instance;
    private List<Vehicle> userVehiclesList = new ArrayList<>();

    // Private constructor to prevent instantiation from other classes
    private SharedUserVehicleData() {}

    // Public method to get the instance of the class
    public static synchronized SharedUserVehicleData getInstance() {
        // Because getInstance is synchronized, concurrent first calls still create only one
        // instance.
        if (instance == null) {
            instance = new SharedUserVehicleData();
        }
        return instance;
    }

    // Getter method for userVehicles
    public List<Vehicle> getUserVehiclesList() {
        return userVehiclesList;
    }

    // Setter method for userVehicles
    public void setUserVehiclesList(List<Vehicle> userVehiclesList) {
        this.userVehiclesList = userVehiclesList;
    }
}
