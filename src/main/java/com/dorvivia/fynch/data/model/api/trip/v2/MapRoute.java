/*
 * Pairs a start and end LatLng with two strings, a polyline and routes, all set by the constructor
 * and replaceable through setters. The object keeps the references it is given, and nothing checks
 * for null or that the polyline matches the two points.
 */
package com.dorvivia.fynch.data.model.api.trip.v2;

import com.google.android.gms.maps.model.LatLng;

public class MapRoute {

    private LatLng startingPoint;
    private LatLng endPoint;
    private String polyLine;
    private String routes;

    public MapRoute(LatLng startingPoint, LatLng endPoint, String polyLine, String routes){
        this.startingPoint = startingPoint;
        this.endPoint = endPoint;
        this.polyLine = polyLine;
        this.routes = routes;
    }

    public LatLng getEndPoint() {
        return endPoint;
    }

    public String getPolyLine() {
        return polyLine;
    }

    public String getRoutes() {
        return routes;
    }

    public LatLng getStartingPoint() {
        return startingPoint;
    }

    public void setEndPoint(LatLng endPoint) {
        this.endPoint = endPoint;
    }

    public void setPolyLine(String polyLine) {
        this.polyLine = polyLine;
    }

    public void setRoutes(String routes) {
        this.routes = routes;
    }

    public void setStartingPoint(LatLng startingPoint) {
        this.startingPoint = startingPoint;
    }
}
