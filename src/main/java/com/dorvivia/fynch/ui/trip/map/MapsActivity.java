/*
 * Lets the user pick a place, either from a recent-places list or from the Places autocomplete
 * screen, and returns it to the caller as a PlaceModel extra with RESULT_OK. Recent places are
 * kept in shared preferences as one JSON array under LAST_ADDRESSES: getAddressesList reads and
 * prunes it, saveQueue writes it back, and each pick moves the chosen place to the end of a queue
 * capped at ten entries. The adapter shows that queue newest first, and its taps come back here
 * through the listener methods.
 */
package com.dorvivia.fynch.ui.trip.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.customViews.CustomInputField;
import com.dorvivia.fynch.databinding.ActivityMapsBinding;
import com.dorvivia.fynch.utils.AppConstants;
import com.dorvivia.fynch.utils.SharedPreferenceUtil;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class MapsActivity extends Hilt_MapsActivity<ActivityMapsBinding, MapsViewModel>
        implements DefaultAddressAdapter.DefaultAddressListener, MapsNavigator {
    /**
     * Request code that onActivityResult compares against to recognise the autocomplete screen's
     * reply.
     */
    private static int AUTOCOMPLETE_REQUEST_CODE = 1;
    @Inject
    public MapsViewModel viewModel;
    public ActivityMapsBinding binding;

    private void setDefaultAddressAdapter() {

        // Read once at screen start; later deletes update the adapter's own list and the stored
        // queue separately.
        ArrayList<PlaceModel> list = getAddressesList();

        DefaultAddressAdapter adapter = new DefaultAddressAdapter(this, this);
        binding.defaultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.defaultRecyclerView.setAdapter(adapter);
        adapter.addItems(list);
    }

    private void setUpUI() {
        CustomInputField inputField = binding.inputSearchLocation;
        inputField.getImageViewPrefixIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Tapping the search field opens the full-screen autocomplete activity instead of
        // accepting typed text.
        inputField.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set the fields to specify which types of place data to
                // return after the user has made a selection.
                if (!Places.isInitialized()) {
                    // Places has to be initialized with the API key before the autocomplete intent
                    // is built; the check keeps it from being initialized a second time.
                    Places.initialize(MapsActivity.this, getResources().getString(R.string.places_api_key));
                }
                // Only these fields are filled in the returned Place; getPlace reads the id, name,
                // address and lat/lng from them.
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME,
                        Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS, Place.Field.LAT_LNG);

                // Start the autocomplete intent.
                Intent intent = new Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.FULLSCREEN, fields)
                        .build(MapsActivity.this);
                startActivityForResult(intent, getAutocompleteRequestCode());
            }
        });
    }

    public static int getAutocompleteRequestCode() {
        return AUTOCOMPLETE_REQUEST_CODE;
    }

    /**
     * Safely parse the saved JSON queue; reset to empty if data is invalid.
     * Filters invalid entries with default lat/lng (0,0).
     */
    private ArrayList<PlaceModel> getAddressesList() {
        // A missing key gives an empty list and leaves storage untouched.
        String locationModelList = SharedPreferenceUtil.getString(AppConstants.LAST_ADDRESSES, null);
        if (locationModelList == null) return new ArrayList<>();

        try {
            Type type = new TypeToken<ArrayList<PlaceModel>>() {}.getType();
            ArrayList<PlaceModel> placeModelsList = new Gson().fromJson(locationModelList, type);
            ArrayList<PlaceModel> cleanedList = new ArrayList<>();

            for (PlaceModel model : placeModelsList) {
                LatLng latLng = model.getLatLng();
                // An exact 0,0 pair is what getPlace stores for a place with no coordinates, so
                // such entries are dropped here.
                if (latLng.latitude == 0 && latLng.longitude == 0) {
                    Log.w("MapsActivity", "Invalid entry removed: " + model.getName());
                } else {
                    cleanedList.add(model);
                }
            }

            // Storage is rewritten only when an entry was dropped; if all of them were dropped,
            // saveQueue removes the key.
            if (cleanedList.size() != placeModelsList.size()) {
                saveQueue(cleanedList);
            }

            return cleanedList;

        } catch (JsonSyntaxException | IllegalStateException e) {
            Log.d("MapsActivity", "Error parsing addresses list from SharedPreferences", e);
            // Data that cannot be parsed is overwritten with null so the next read does not fail
            // on it again.
            SharedPreferenceUtil.putValue(AppConstants.LAST_ADDRESSES, null);
            return new ArrayList<>();
        }
    }

    /**
     * Save JSON queue safely. If null or empty, remove key.
     */
    private void saveQueue(ArrayList<PlaceModel> locations) {
        if (locations == null || locations.isEmpty()) {
            SharedPreferenceUtil.remove(AppConstants.LAST_ADDRESSES);
            return;
        }
        String locationList = new Gson().toJson(locations);
        SharedPreferenceUtil.putValue(AppConstants.LAST_ADDRESSES, locationList);
    }

    public void getPlace(Place place) {
        Intent intent = new Intent();

        // A place without coordinates gets 0,0; it is still returned to the caller but is dropped
        // from the queue on the next getAddressesList call.
        double latitude = place.getLatLng() != null ? place.getLatLng().latitude : 0;
        double longitude = place.getLatLng() != null ? place.getLatLng().longitude : 0;

        PlaceModel model = new PlaceModel(place.getId(), place.getName(), latitude, longitude, place.getAddress());

        intent.putExtra(AppConstants.PLACE_SELECTED, model);

        // Move-to-end update: remove drops an earlier copy only when PlaceModel's equals matches
        // it, then the place is appended as newest. Example: with ten stored and a new place, the
        // size reaches 11 and index 0, the oldest, is removed.
        ArrayList<PlaceModel> list = getAddressesList();
        list.remove(model);
        list.add(model);
        if (list.size() > 10) {
            list.remove(0);
        }
        saveQueue(list);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            // A cancelled search matches neither branch and leaves this screen open with no result
            // set.
            if (resultCode == AutocompleteActivity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                getPlace(place);
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                // The status code from the autocomplete intent is appended to the message.
                Toast.makeText(  MapsActivity.this, getResources().getString(R.string.something_went_wrong) + " (Code: " + status.getStatusCode() + ")", Toast.LENGTH_LONG).show();

            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.setNavigator(this);
        binding = getViewDataBinding();

        // The binding has to be assigned before these two calls, which both read it.
        setUpUI();
        setDefaultAddressAdapter();
    }

    @Override
    public int getBindingVariable() {
        // data binding variable id of the view model
        return 17;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_maps;
    }

    @Override
    public MapsViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void clickDefault(PlaceModel model) {
        // Same queue update as getPlace, for a place chosen from the recent list, whose
        // coordinates already passed the 0,0 filter.
        Intent intent = new Intent();
        intent.putExtra(AppConstants.PLACE_SELECTED, model);

        ArrayList<PlaceModel> list = getAddressesList();
        list.remove(model);
        list.add(model);
        if (list.size() > 10) {
            list.remove(0);
        }
        saveQueue(list);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void clickDelete(PlaceModel model) {

        // Reports the deletion under PLACE_DELETED but, unlike the pick paths, does not finish, so
        // the user stays on the list; a later pick replaces this result.
        Intent intent = new Intent();
        intent.putExtra(AppConstants.PLACE_DELETED, model);

        ArrayList<PlaceModel> list = getAddressesList();
        list.remove(model);

        saveQueue(list);
        setResult(Activity.RESULT_OK, intent);
    }
}
