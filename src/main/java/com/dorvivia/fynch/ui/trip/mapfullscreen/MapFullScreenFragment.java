/*
 * Full-screen map screen that draws the routes of a list of trips. onCreate links the view model
 * back to this screen and parses the JSON string extra "trips" into TripItemResponse objects. It
 * stores them in the view model and then requests the map asynchronously. When onMapReady receives
 * the map, it styles it and asks the view model to build one route per trip. The view model then
 * calls back into setUpMapData, which draws polylines and start and end markers.
 */
package com.dorvivia.fynch.ui.trip.mapfullscreen;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.data.model.api.trip.TripItemResponse;
import com.dorvivia.fynch.data.model.api.trip.v2.MapRoute;
import com.dorvivia.fynch.databinding.FragmentMapFullScreenBinding;
import com.dorvivia.fynch.ui.trip.detail.MapReadyDispatcher;
import com.dorvivia.fynch.utils.CustomLog;
import com.dorvivia.fynch.utils.MapUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Map;

import javax.inject.Inject;

@AndroidEntryPoint
public class MapFullScreenFragment extends Hilt_MapFullScreenFragment<FragmentMapFullScreenBinding, MapFullScreenViewModel> implements MapFullScreenFragmentNavigator , OnMapReadyCallback {

    public static final String TAG = "MapFullScreenFragment";
    /**
     * Null until onMapReady runs. setUpMapData draws on it and is reached only through
     * prepareMapData, which onMapReady calls after assigning it.
     */
    private GoogleMap mMap;

    @Inject
    public MapFullScreenViewModel mMapFullScreenViewModel;

    @Override
    public MapFullScreenViewModel getViewModel() {
        return mMapFullScreenViewModel;
    }

    private void setUp() {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.modality,
                android.R.layout.simple_spinner_item);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.setDropDownViewResource(R.layout.modality_item);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later through MapReadyDispatcher, which is built from this screen (an
        // OnMapReadyCallback) and the value 1. Nothing is drawn before that.
        mapFragment.getMapAsync(new MapReadyDispatcher(this, 1));
    }

    @Override
    public int getBindingVariable() {
        return 17;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_map_full_screen;
    }


    @Override
    public void onBacK() {
        onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before anything can trigger prepareMapData, because that method ends by
        // calling getNavigator().setUpMapData().
        mMapFullScreenViewModel.setNavigator(this);
        FragmentMapFullScreenBinding mapFullScreenBinding = getViewDataBinding();
        String trips = getIntent().getStringExtra("trips");
        Gson mGson = new Gson();
        // Gson returns null for a missing extra, which leaves tripData unset. Malformed JSON
        // throws instead of reaching the null check.
        TripItemResponse[] testItemResponses = mGson.fromJson(trips, TripItemResponse[].class) ;
        if(testItemResponses != null){
            mMapFullScreenViewModel.tripData = testItemResponses;
        }else {
            CustomLog.e(TAG,"Trip Array is NULL.");
        }
        // Runs even when no trips were parsed, so the map still loads; onMapReady then only logs.
        setUp();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        MapUtils.setStyle(mMap, this);
        MapUtils.setUserInteraction(mMap);
        // tripData is null when the extra was missing or held JSON null, and in that case no
        // routes are built or drawn.
        if (mMapFullScreenViewModel.tripData != null) {
            mMapFullScreenViewModel.prepareMapData();
        } else {
            CustomLog.e(TAG,"mMapFullScreenViewModel.tripData is NULL.");
        }
    }

    @Override
    public void setUpMapData() {
        // Drawing is skipped entirely when the map fragment is not found in the layout.
        if(getSupportFragmentManager().findFragmentById(R.id.map) != null) {
            MapUtils.resetZoom();
            if(mMapFullScreenViewModel.getMapRouteHashMap() != null) {
                // Each entry pairs a trip with its route. The trip is passed to drawPoly along
                // with the polyline, and each of the polyline, start marker and end marker is
                // drawn only when it is present.
                for (Map.Entry<TripItemResponse, MapRoute> entry : mMapFullScreenViewModel.getMapRouteHashMap().entrySet()) {
                    if (entry.getValue().getPolyLine() != null) {

                        MapUtils.drawPoly(getApplicationContext(),mMap, entry.getValue().getPolyLine(), entry.getKey());
                    }
                    if (entry.getValue().getStartingPoint() != null) {
                        MapUtils.putSourceMarker(mMap, entry.getValue().getStartingPoint(), this);
                    }
                    if (entry.getValue().getEndPoint() != null) {
                        MapUtils.putDestinationMarker(mMap, entry.getValue().getEndPoint(), this);
                    }
                }
            }
        }
    }
}
