/*
 * Activity that shows one trip's details: it decodes the trip and an optional vehicle from JSON
 * intent extras, loads them into the injected TripDetailViewModel and fills the objective and
 * modality text. Once the map fragment reports ready, the prepared route is drawn with start and
 * end markers and the map card is shown, and touching the map opens a full-screen map unless
 * editing is on. The view model holds this activity as its navigator, and listeners on the carpool
 * and shared-modality flags make it recompute the view height.
 */
package com.dorvivia.fynch.ui.trip.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.data.SubscriptionsPrimaryDataCache;
import com.dorvivia.fynch.data.model.api.trip.TripItemResponse;
import com.dorvivia.fynch.data.model.api.trip.v2.Trip;
import com.dorvivia.fynch.data.model.api.vehicle.Vehicle;
import com.dorvivia.fynch.data.model.api.vehicle.VehicleClass;
import com.dorvivia.fynch.databinding.FragmentTripDetailBinding;
import com.dorvivia.fynch.ui.trip.MySupportMapFragment;
import com.dorvivia.fynch.ui.trip.mapfullscreen.MapFullScreenFragment;
import com.dorvivia.fynch.utils.MapUtils;
import com.dorvivia.fynch.utils.ModalityHelper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dagger.hilt.android.AndroidEntryPoint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Screen displaying trip details, including route, objective, and modality.
 */
@AndroidEntryPoint
public class TripDetailFragment
        extends Hilt_TripDetailFragment<FragmentTripDetailBinding, TripDetailViewModel>
        implements TripDetailFragmentNavigator, OnMapReadyCallback {

    public static final String TAG = "TripDetailFragment";

    /** ViewModel for managing trip details. */
    @Inject
    public TripDetailViewModel mTripDetailViewModel;

    /** Binding instance for inflated layout views. */
    public FragmentTripDetailBinding binding;

    /** Firebase database instance. */
    public FirebaseDatabase firebaseDatabase;

    /** Current authenticated Firebase user. */
    public FirebaseUser firebaseUser;

    /** Google Maps instance for displaying trip routes. */
    private GoogleMap mMap;

    /** Holds updated trip data. */
    private TripItemResponse updatedTrip = null;

    @Override
    public TripDetailViewModel getViewModel() {
        // Returns the injected field, which stays null until Hilt injection has run inside
        // super.onCreate.
        return mTripDetailViewModel;
    }

    // ---- Overridden Methods ----

    @Override
    public int getBindingVariable() {
        return 17;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trip_detail;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onBacK();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is used only after super.onCreate, where Hilt injects it, and it receives
        // this activity as its TripDetailFragmentNavigator before any trip data is loaded.
        mTripDetailViewModel.setNavigator(this);

        firebaseDatabase = FirebaseDatabase.getInstance();
        firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

        // Editing starts off; openFullScreenMap checks this flag and opens nothing while it is
        // true.
        mTripDetailViewModel.getIsEditing().set(false);
        binding = getViewDataBinding();

        SubscriptionsPrimaryDataCache.getSubscriptionData();

        // Retrieve trip data from intent
        String tripDataJson = getIntent().getStringExtra("trip");
        // Gson returns null for a null string, so when the trip extra is missing the whole trip
        // block below is skipped.
        TripItemResponse tripDetails = new Gson().fromJson(tripDataJson, TripItemResponse.class);

        // Retrieve vehicle data from intent
        String vehicleData = getIntent().getStringExtra("vehicle");
        // Decoded the same way; a missing vehicle extra gives null and leaves the modality text to
        // the vehicle class.
        Vehicle vehicle = new Gson().fromJson(vehicleData, Vehicle.class);

        if (tripDetails != null) {
            updatedTrip = tripDetails;
            // The view model gets this trip before prepareMapData and setObjectiveText run, since
            // both work from view model state rather than from the local variable.
            mTripDetailViewModel.tripData = tripDetails;
            mTripDetailViewModel.prepareMapData();
            setObjectiveText();

            if (tripDetails.getVehicleClassId() != null) {
                // A class id with no matching vehicle class leaves the modality text unchanged.
                VehicleClass vehicleClass = ModalityHelper.getVehicleClassById(tripDetails.getVehicleClassId());
                if (vehicleClass != null) {
                    mTripDetailViewModel.getModalityText().set(vehicleClass.getLocalizedLongName(getResources()));
                }
            }

            if (vehicle != null) {
                // Set after the class name, so a vehicle extra wins: a trip with a known class id
                // plus a vehicle shows the vehicle's name, not the class's localized long name.
                mTripDetailViewModel.getModalityText().set(vehicle.getName());
            }
        }

        // The carpool and shared-modality flags both feed updateViewHeight, so a change to either
        // one triggers a height recalculation.
        mTripDetailViewModel.getIsCarpool().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Recalculate the view height when carpool mode changes
                mTripDetailViewModel.updateViewHeight();
            }
        });

        mTripDetailViewModel.getSharedModality().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Recalculate the view height when the shared modality changes
                mTripDetailViewModel.updateViewHeight();
            }
        });

        // Runs last, so the trip and its map data are already on the view model by the time the
        // map callback reaches setUpMapData.
        setUp();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        MapUtils.setStyle(mMap, this);
        MapUtils.setUserInteraction(mMap);

        // Disable scrolling in the preview map
        mMap.getUiSettings().setScrollGesturesEnabled(false);
        // Like the scroll gestures above, the zoom controls are set after
        // MapUtils.setUserInteraction, so these values are the ones left in effect.
        mMap.getUiSettings().setZoomControlsEnabled(false);

        // mMap is assigned first because setUpMapData draws on it.
        setUpMapData();
    }

    // ---- Trip Objective Handling ----

    /**
     * Updates the trip objective text based on the selected objective type.
     */
    private void setObjectiveText() {
        // Objects.equals lets a null objective type fall through; any value other than business,
        // commute or personal leaves the objective text as it was.
        if (Objects.equals(mTripDetailViewModel.getObjectiveType().get(), "business")) {
            mTripDetailViewModel.getObjectiveText().set(getResources().getString(R.string.business));
        } else if (Objects.equals(mTripDetailViewModel.getObjectiveType().get(), "commute")) {
            mTripDetailViewModel.getObjectiveText().set(getResources().getString(R.string.commute));
        } else if (Objects.equals(mTripDetailViewModel.getObjectiveType().get(), "personal")) {
            mTripDetailViewModel.getObjectiveText().set(getResources().getString(R.string.personal));
        }
    }

    // ---- Navigation Event Handling ----

    @Override
    public void onBacK() {
        // Calls the inherited back handling directly; calling this class's onBackPressed here
        // would loop, since that method calls onBacK.
        super.onBackPressed();
    }

    @Override
    public void onBusinessClick() {
    }

    @Override
    public void onPersonalClick() {
    }

    @Override
    public void onObjectiveClick(int vehicleId) {
        // Any objective click just shows the edit error toast; vehicleId is not used.
        Toast.makeText(this, getResources().getString(R.string.edit_trip_detail_error), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCommuteClick(Trip trip) {
    }

    @Override
    public void reloadTripData() {
        mTripDetailViewModel.setData();
        // Runs after setData so the text reflects whatever objective type setData leaves on the
        // view model.
        setObjectiveText();
    }

    @Override
    public void setTripMode(String modeOfTrip) {
    }

    // ---- Fullscreen Map Handling ----

    /**
     * Opens the fullscreen map view for the selected trip.
     *
     * @param trip The trip whose details should be displayed.
     */
    public void openFullScreenMap(TripItemResponse trip) {
        if (mTripDetailViewModel.getIsEditing().get()) {
            return;
        }

        Intent mapIntent = new Intent(getApplicationContext(), MapFullScreenFragment.class);
        // The single trip is wrapped in a one-element array so the trips extra is a JSON array;
        // one trip becomes [{...}].
        TripItemResponse[] tripsArray = new TripItemResponse[]{trip};
        String tripsJson = new Gson().toJson(tripsArray);

        mapIntent.putExtra("trips", tripsJson);
        // Needed because the activity is started from the base context, which is not an Activity,
        // and Android requires FLAG_ACTIVITY_NEW_TASK in that case.
        mapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getBaseContext().startActivity(mapIntent);
    }

    // ---- Map Data Handling ----

    /**
     * Records the trip as collapsed under today's date in the user's Firebase data.
     *
     * @param trip The trip to record.
     */
    private void cacheCollapsedTrip(Trip trip) {
        if (trip == null) {
            return;
        }

        DatabaseReference dbRef = firebaseDatabase.getReference("users-info")
                .child(firebaseUser.getUid())
                .child("collapsed_trips");

        dbRef.get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                dateFormat.setLenient(true);
                String currentDate = dateFormat.format(Calendar.getInstance().getTime());

                if (task.getResult().exists()) {
                    HashMap<String, List<String>> collapsedTrips = new Gson()
                            .fromJson(String.valueOf(task.getResult().getValue()),
                                    new TypeToken<HashMap<String, List<String>>>() {}.getType());

                    for (List<String> tripsList : collapsedTrips.values()) {
                        if (tripsList.contains(trip.getId())) {
                            tripsList.remove(trip.getId());
                        }
                    }

                    List<String> tripsListForDate = collapsedTrips.get(currentDate);
                    if (tripsListForDate != null) {
                        tripsListForDate.add(trip.getId());
                        collapsedTrips.put(currentDate, tripsListForDate);
                    } else {
                        collapsedTrips.put(currentDate, Arrays.asList(trip.getId()));
                    }

                    dbRef.setValue(new Gson().toJson(collapsedTrips));

                } else {
                    HashMap<String, List<String>> collapsedTrips = new HashMap<>();
                    List<String> collapsedTripsList = new ArrayList<>();
                    collapsedTripsList.add(trip.getId());
                    collapsedTrips.put(currentDate, collapsedTripsList);
                    dbRef.setValue(new Gson().toJson(collapsedTrips));
                }
            }
        });
    }

    /**
     * Sets up map data, adding markers and drawing the route if map route data is available.
     */
    public void setUpMapData() {
        // Resets the MapUtils zoom before anything is drawn, even when no route turns out to be
        // available.
        MapUtils.resetZoom();
        // Draws only when both the route and its polyline exist; otherwise nothing is drawn and
        // the map card's visibility is left as it was.
        if (mTripDetailViewModel.mapRoute != null && mTripDetailViewModel.mapRoute.getPolyLine() != null) {
            MapUtils.drawPoly(this, mMap, mTripDetailViewModel.mapRoute.getPolyLine(), mTripDetailViewModel.tripData);
            MapUtils.putSourceMarker(mMap, mTripDetailViewModel.mapRoute.getStartingPoint(), this);
            MapUtils.putDestinationMarker(mMap, mTripDetailViewModel.mapRoute.getEndPoint(), this);
            binding.mapCard.setVisibility(View.VISIBLE);
        }
    }

    // ---- UI Setup ----

    /**
     * Sets up UI components and event listeners.
     */
    private void setUp() {
        ArrayAdapter<CharSequence> vehicleListAdapter = ArrayAdapter.createFromResource(
                this, R.array.modality, android.R.layout.simple_spinner_item);
        vehicleListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        vehicleListAdapter.setDropDownViewResource(R.layout.modality_item);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady, and with it setUpMapData, runs once the map has loaded.
        mapFragment.getMapAsync(this);

        // The fragment with id map is looked up again as MySupportMapFragment to attach a touch
        // listener.
        MySupportMapFragment mySupportMapFragment =
                (MySupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

        if (mySupportMapFragment != null) {
            mySupportMapFragment.setListener(new MySupportMapFragment.OnTouchListener() {
                @Override
                public void onTouch() {
                    // Touching the preview map opens the full-screen map for the view model's
                    // current trip, subject to the editing check.
                    openFullScreenMap(mTripDetailViewModel.tripData);
                }
            });
        }
    }
}
