/*
 * Holds the trips shown on the full-screen map and turns each trip's encoded polyline into a
 * MapRoute. The screen stores the parsed trips in tripData and calls prepareMapData once the map
 * is ready. prepareMapData then calls setUpMapData, which reads the resulting trip-to-route map
 * back through getMapRouteHashMap.
 */
package com.dorvivia.fynch.ui.trip.mapfullscreen;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.model.api.trip.TripItemResponse;
import com.dorvivia.fynch.data.model.api.trip.v2.MapRoute;
import com.dorvivia.fynch.data.repository.TripRepository;
import com.dorvivia.fynch.ui.base.BaseViewModel;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class MapFullScreenViewModel extends BaseViewModel <MapFullScreenFragmentNavigator> {
    public TripItemResponse[] tripData;
    /**
     * Keyed by trip object, so lookups depend on TripItemResponse's equals and hashCode, and trips
     * that compare equal collapse into one entry.
     */
    public HashMap<TripItemResponse, MapRoute> mapRouteHashMap = new HashMap<>();

    @Inject
    public MapFullScreenViewModel(DataManager dataManager, TripRepository tripRepository) {
        super(dataManager, tripRepository);
    }

    public HashMap<TripItemResponse, MapRoute> getMapRouteHashMap() {
        return mapRouteHashMap;
    }

    public void onBack() {
        getNavigator().onBacK();
    }

    public void prepareMapData() {
        // Clearing first means repeated calls rebuild the routes instead of adding to the old
        // ones.
        mapRouteHashMap.clear();
        if (mapRouteHashMap != null && tripData != null) {
            for (TripItemResponse tripItemResponse: tripData) {
                // Trips with a null or empty encoded polyline are skipped and get no map entry.
                if (tripItemResponse.getEncodedPolyline() != null && !tripItemResponse.getEncodedPolyline().isEmpty()) {
                    String route = tripItemResponse.getEncodedPolyline();
                    List<LatLng> points = PolyUtil.decode(route);
                    // A route needs a start and an end point, so a polyline that decodes to fewer
                    // than two points is dropped. For example, five decoded points give source
                    // points[0] and dest points[4].
                    if (points != null && points.size() >= 2) {
                        // first and last point of the decoded polyline
                        LatLng source = points.get(0);
                        LatLng dest = points.get(points.size() - 1);
                        MapRoute mapRoute = new MapRoute(source, dest, route, "Routes.FOOT");
                        mapRouteHashMap.put(tripItemResponse, mapRoute);
                    }
                }
            }
            // Called even if no trip produced a route, so the screen still runs its drawing step
            // with an empty map.
            getNavigator().setUpMapData();
        }
    }

    /**
     * Replaces the map object itself, so a map previously returned by getMapRouteHashMap is no
     * longer the one prepareMapData fills.
     */
    public void setMapRouteList(HashMap<TripItemResponse, MapRoute> mapRouteHashMap) {
        this.mapRouteHashMap = mapRouteHashMap;
    }
}
