/*
 * Maps eleven transport kinds to fixed integer codes 0 through 10, which the constructor stores in
 * routeValue.
 */
package com.dorvivia.fynch.data.model.api.trip.v2;

public enum Routes {
    OTHER(0),
    FOOT(1),
    BIKE(2),
    CAR(3),
    OV(4),
    FERRY(5),
    TRAIN(6),
    PLANE(7),
    BOAT(8),
    ELECTRIC_BIKE(9),
    ELECTRIC_CAR(10);
    private int routeValue;
    Routes(Integer value) {
        this.routeValue = value;
    }
}
