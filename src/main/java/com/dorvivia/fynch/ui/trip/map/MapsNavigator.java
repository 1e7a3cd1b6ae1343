/*
 * Marker interface that types MapsViewModel's navigator; it declares no methods, and MapsActivity
 * implements it.
 */
package com.dorvivia.fynch.ui.trip.map;

public interface MapsNavigator {
}
