package com.dorvivia.fynch.ui.commutedistance;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.customViews.CustomInputField;
import com.dorvivia.fynch.data.model.api.Address;
import com.dorvivia.fynch.data.model.api.AddressUpdateRequest;
import com.dorvivia.fynch.data.model.api.DTO.APIResponse;
import com.dorvivia.fynch.data.model.api.DTO.ProblemDetail;
import com.dorvivia.fynch.data.model.api.GeoCoordinate;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.data.model.api.trip.Modality;
import com.dorvivia.fynch.data.model.api.vehicle.Vehicle;
import com.dorvivia.fynch.data.repository.MiscUtils;
import com.dorvivia.fynch.databinding.ActivityCommuteDistanceBinding;
import com.dorvivia.fynch.ui.dashboard.MainActivity;
import com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesActivity;
import com.dorvivia.fynch.utils.Action;
import com.dorvivia.fynch.utils.CommonUtils;
import com.dorvivia.fynch.utils.CustomLog;
import com.dorvivia.fynch.utils.HttpStatus;
import com.dorvivia.fynch.utils.SharedPreferenceUtil;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@AndroidEntryPoint
public class CommuteDistanceActivity extends Hilt_CommuteDistanceActivity<ActivityCommuteDistanceBinding, CommuteDistanceViewModel> implements CommuteDistanceNavigator {

    /**
     * Must match the check in onActivityResult; the same code is used for both home and station
     * picks.
     */
    private static int AUTOCOMPLETE_REQUEST_CODE = 1;


    /*Data used by Activity*/
    private  Address newAddress;
    private AddressUpdateRequest addressRequestBody;
    // 0 = none selected, 1 = home, 2 = station
    private static int ADDRESS_TYPE;

    @Inject
    public CommuteDistanceViewModel viewModel;

    private HashMap<Integer, String> officesMap= new HashMap<>();
    public FirebaseDatabase database;
    public List<Vehicle> vehicles;
    public ActivityCommuteDistanceBinding binding;
    private Boolean changedOfficeOrModality=false,defaultWFOChanged=false;
    /**
     * One-slot holder. Slot 0 holds the address id set by processAddressResponse and is 0 until
     * the first load.
     */
    public final int[] stationAddressId= new int[1];
    public final int[] homeAddressId= new int[1];
    private DatabaseReference defaultOfficeRef, defaultModalityRef;
    private ValueEventListener defaultOfficeListener, defaultModalityListener;

    @Override
    public void onDestroy() {
        if (defaultOfficeListener != null) defaultOfficeRef.removeEventListener(defaultOfficeListener);
        if (defaultModalityListener != null) defaultModalityRef.removeEventListener(defaultModalityListener);
        defaultOfficeListener = null;
        defaultModalityListener = null;
        super.onDestroy();
    }

    @Override
    public int getBindingVariable() {return 17;}

    @Override
    public int getLayoutId() {
        return R.layout.activity_commute_distance;
    }

    @Override
    public CommuteDistanceViewModel getViewModel() {
        return viewModel;
    }


    /*UX experience related*/
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.setNavigator(this);
        database = FirebaseDatabase.getInstance();
        binding = getViewDataBinding();
        binding.setLifecycleOwner(this);

        if(SharedPreferenceUtil.getBoolean("TAKE_TRAIN",false)){
            binding.publicTransportCheckbox.setChecked(true);
            // The click listener is only attached later in setUpUI, so this call does not run it;
            // the hidden station state is set by hand on the next lines instead, and this path
            // never deletes the station address.
            binding.publicTransportCheckbox.callOnClick();
            binding.stationAddressInput.getEditText().setEnabled(false);
            binding.stationAddressInput.getRelativeLayout().setVisibility(View.GONE);
            binding.deleteTrainStation.setVisibility(View.GONE);
        }
        binding.deleteTrainStation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteStationAddress();
            }
        });

        binding.deleteHomeAddress.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                deleteHomeAddress();
                // The cached home id is removed as soon as the delete is requested, without
                // waiting for the result.
                SharedPreferenceUtil.remove("homeAddressId");
            }
        });



        /*Fetch data from Remote and set the local */
        setUp();
        setUpUI();
    }

    /**Set the default values **/
    private void setUp(){
        // Cleared here because setUp runs again after each delete and from Next and goBack, and it
        // re-registers both observers.
        ADDRESS_TYPE = 0;
        /*Observe the livedata returned from view-model*/
        viewModel.getAddress().observe(this, new CommuteDistanceResultObserver(this,0));
        viewModel.getOfficeAddress().observe(this, new CommuteDistanceResultObserver(this,1));
    }
    /* Code for observing the live data, fetched from remote */

    /*Handles the output received from API for home and station addresses*/
    void handleAddressesLoaded(Resource response) {
        if (response != null) {
            if (response.status == HttpStatus.OK.getCode()) {
                APIResponse body = (APIResponse) response.data;
                if (body != null) {
                    // The progress bar is hidden only when an OK response has a body.
                    hideFlowerProgressBar();
                    ArrayList<Map<String, Object>> importedAddressDTOList = body.getItems();
                    ArrayList<Map<String, Object>> homeAddressList = new ArrayList<>();
                    ArrayList<Map<String, Object>> stationAddressList = new ArrayList<>();

                    // Items are split by their "type" field; any type other than "home" or
                    // "station" is dropped.
                    for (Map<String, Object> item : importedAddressDTOList) {
                        String type = (String) item.get("type");
                        if ("home".equals(type)) {
                            homeAddressList.add(item);
                        } else if ("station".equals(type)) {
                            stationAddressList.add(item);
                        }
                    }

                    // Process home address
                    processAddressResponse("home", homeAddressList);

                    // Process station address
                    processAddressResponse("station", stationAddressList);
                }
            } else{
                // A non-OK status shows the server's problem detail in a popup; a null response
                // does nothing.
                ProblemDetail problemDetail = response.getProblemDetail(this);
                CommonUtils.showGenericPopupMessage(this,getResources().getString(R.string.something_went_wrong),problemDetail.getDetail());}
        }
    }

    void handleOfficeAddressLoaded(Resource response) {
        if (response != null) {
            if (response.status == HttpStatus.OK.getCode()) {
                APIResponse body = (APIResponse) response.data;
                if(body!=null) {
                    ArrayList<Map<String, Object>> importedAddressDTOList = body.getItems();
                    viewModel.setOfficeAddressData(body.getItems());
                    ArrayList<Address> importedAddressList = new ArrayList<>();
                    for (Map<String, Object> item : importedAddressDTOList) {
                        Address address = new Address(item);
                        importedAddressList.add(address);
                    }
                    for (Address address : importedAddressList) {
                        // The label is street, number and locality when street and number are both
                        // non-empty, for example "Kerkstraat", "5" and "Gent" give "Kerkstraat 5,
                        // Gent". Otherwise the place name is used. Offices with neither are left
                        // out of the map and cannot be chosen.
                        if (address.getStreetName() != null && address.getStreetNumber() != null && address.getStreetName().length() > 0 && address.getStreetNumber().length() > 0) {
                            officesMap.put(address.getId(), address.getStreetName() + " " + address.getStreetNumber() + ", " + address.getLocality());
                        } else if (address.getPlaceName() != null && address.getPlaceName().length() > 0) {
                            officesMap.put(address.getId(), address.getPlaceName());
                        }
                    }
                    // Runs only after officesMap is filled, because the default office listener
                    // looks its label up in the map.
                    setDefaultAttributes();
                }
            }
        } else {
            CustomLog.d("ADDRESS", "getOfficeAddress" + response.status);
        }
    }

    /*Handles the Add Address API result*/
    static void handleAddressAdded(Resource response) {
        Log.d("ADDRESS", "addAddress" + response.status);
    }

    /*Handles the Delete Address API result*/
    void handleStationAddressDeleted(Resource response) {
            if (response != null) {
                hideFlowerProgressBar();
                // Reloads the addresses after a delete and clears the field so the UI matches the
                // server.
                setUp();
                binding.stationAddressInput.setEditTextText("");
                Log.d("ADDRESS", "deleteAddress" + response.status);
            } else {
                Log.d("ADDRESS", "deleteAddress" + response.status);
            }
        }

    void handleHomeAddressDeleted(Resource response) {
        if (response != null) {
            hideFlowerProgressBar();
            setUp();
            binding.homeAddressInput.setEditTextText("");
            Log.d("ADDRESS", "deleteAddress" + response.status);
        } else {
            Log.d("ADDRESS", "deleteAddress" + response.status);
        }
    }

    void handleUserVehiclesResult(Resource response) {
        try {
            APIResponse body = (APIResponse) response.data;
            if (body!=null && body.getItems() != null && body.getItems().size() > 0) {
                try{
                    body.getItems();
                }catch (Exception e){
                    CustomLog.e("userVehicles error",e.getMessage());
                }

            }
        }catch(Exception e) {
            ProblemDetail problemDetail = response.getProblemDetail(CommuteDistanceActivity.this);
            CommonUtils.showGenericPopupMessage(CommuteDistanceActivity.this, getResources().getString(R.string.something_went_wrong), problemDetail.getDetail());
        }
    }

    /*Handle the Error Messages*/
    public void showError(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /***Code relevant to Data Calls to backend server**/

    public void addAddress() {
        MutableLiveData<Resource> added = viewModel.addAddress(addressRequestBody);
        added.observe(this,new SharedResourceObserver(0));
        // Reloads the addresses once the add is answered, so that the new address's id is known.
        added.observe(this, resource -> setUp());
    }
    private void deleteHomeAddress() {
        if(homeAddressId!=null) {
            viewModel.deleteAddress(homeAddressId[0]).observe(getViewDataBinding().getLifecycleOwner(), new CommuteDistanceResultObserver(this, 3));
        }
    }
    private void deleteStationAddress() {
        if(stationAddressId!=null) {
            viewModel.deleteAddress(stationAddressId[0]).observe(getViewDataBinding().getLifecycleOwner(), new CommuteDistanceResultObserver(this, 4));
        }
    }
    public void getUserVehicles() {
        viewModel.getUserVehicles().observe(this, new CommuteDistanceResultObserver(this,2));
    }

    private void OpenGooglePlacesField(){
        /**Code For Google Places API **/
        if (!Places.isInitialized()) {
            // Initialized once per process; later calls skip it.
            Places.initialize(getApplicationContext(), getResources().getString(R.string.places_api_key));
        }
        // Set the fields to specify which types of place data to
        // return after the user has made a selection.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS, Place.Field.LAT_LNG);
        // Start the autocomplete intent.
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.OVERLAY, fields).build(this);
        // The result comes back in onActivityResult under this request code.
        startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
    }

    private void setUpUI() {
        CustomInputField homeAddressInput= findViewById(R.id.homeAddressInput);
        homeAddressInput.getImageView().setVisibility(View.INVISIBLE);
        homeAddressInput.getEditText().setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.onHomeAddressClick();
            }
        });
        CustomInputField stationAddressInput= findViewById(R.id.stationAddressInput);
        stationAddressInput.getImageView().setVisibility(View.INVISIBLE);
        stationAddressInput.getEditText().setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.onStationNameClick();
            }
        });
        CustomInputField defaultOfficeInput= findViewById(R.id.officeAddressInput);
        defaultOfficeInput.getImageView().setVisibility(View.INVISIBLE);
        defaultOfficeInput.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.onDefaultOfficeClick();

            }
        });
        CustomInputField defaultModalityInput= findViewById(R.id.defaultOfficeModalityInput);
        defaultModalityInput.getImageView().setVisibility(View.INVISIBLE);
        defaultModalityInput.getEditText().setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    viewModel.onDefaultModalityClick();
                }
            });
        binding.publicTransportCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.publicTransportCheckbox.isChecked()) {
                    // The checkbox is checked, perform the corresponding functions
                    binding.stationAddressInput.getEditText().setEnabled(false);

                    binding.stationAddressInput.getRelativeLayout().setVisibility(View.GONE);
                    binding.deleteTrainStation.setVisibility(View.GONE);

                    // Choosing the train persists the choice and also removes any saved station
                    // address on the server.
                    SharedPreferenceUtil.putValue("TAKE_TRAIN",true);
                    deleteStationAddress();

                } else {
                    //unchecked case
                    binding.stationAddressInput.getEditText().setEnabled(true);
                    binding.stationAddressInput.getRelativeLayout().setVisibility(View.VISIBLE);
                    binding.deleteTrainStation.setVisibility(View.VISIBLE);
                    SharedPreferenceUtil.putValue("TAKE_TRAIN",false);

                }
                // Posts the current station value again so observers refresh after the visibility
                // change.
                viewModel.setStationAddress(viewModel.getStationAddress());
            }
        });
    }
    private void setDefaultAttributes(){
        /*get the default office */
        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser user = auth.getCurrentUser();
        DatabaseReference databaseReference = database.getReference("users-info").child(user.getUid()).child("default_office_id");
        // addValueEventListener keeps listening after the first read, so later writes to
        // default_office_id, including those from the dialogs, update the view model again. This
        // needs a signed-in user for getUid().
        if (defaultOfficeListener != null) defaultOfficeRef.removeEventListener(defaultOfficeListener);
        defaultOfficeRef = databaseReference;
        defaultOfficeListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    //get the officeId
                    Integer defaultOfficeId = Integer.valueOf(snapshot.getValue().toString());
                    if (officesMap.containsKey(defaultOfficeId)) {
                        String office = officesMap.get(defaultOfficeId);
                        viewModel.setDefaultOfficeInValue(office);
                        viewModel.setDefaultOffice(defaultOfficeId);
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });

        /*get the default modality */
        databaseReference = database.getReference("users-info").child(user.getUid()).child("default_modality_id");
        if (defaultModalityListener != null) defaultModalityRef.removeEventListener(defaultModalityListener);
        defaultModalityRef = databaseReference;
        defaultModalityListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    //get the modalityId
                    Integer modalityId = Integer.valueOf(snapshot.getValue().toString());
                    // An id with no matching modality shows a toast and leaves the current default
                    // untouched.
                    Modality activeModality = CommonUtils.getModalityById(modalityId);
                    if (activeModality == null) {
                        Toast.makeText(getApplicationContext(), getResources().getText(R.string.modality_error), Toast.LENGTH_LONG).show();
                        return;
                    }
                    String activeModalityTypeValue = activeModality.getLocalizedName(getResources());
                    if (activeModalityTypeValue != null) {
                        viewModel.setDefaultModalityTypeInValue(activeModalityTypeValue);
                    }
                    viewModel.setDefaultModalityType(modalityId);
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    /**    Corresponding event callback methods **/
    public List<Vehicle> getSCachedVehicles() {
        String cachedVehiclesJson = SharedPreferenceUtil.getString("user_vehicles_list", null);
        // Retrieve the timestamp from SharedPreferences
        long cachedTimestamp = SharedPreferenceUtil.getLong("user_vehicles_timestamp", 0);

        // Get the current timestamp
        long currentTimestamp = System.currentTimeMillis();

        final long DAY_IN_MILLISECONDS = 24 * 60 * 60 * 1000;
        // A cache older than one day (24 * 60 * 60 * 1000 = 86,400,000 ms), or no cached list,
        // clears the stored list and restarts the clock. The JSON read above is still parsed and
        // returned on this call.
        if ((currentTimestamp - cachedTimestamp) > DAY_IN_MILLISECONDS || cachedVehiclesJson == null) {
            SharedPreferenceUtil.putValue("user_vehicles_list", (String) null);
            SharedPreferenceUtil.putValue("user_vehicles_timestamp", currentTimestamp);
            CustomLog.d("UserVehicles", "Cache expired. Timestamp: " + cachedTimestamp + ", CurrentTime: " + currentTimestamp + ". Triggering data refresh...");
        }
        return CommonUtils.parseVehicleList(cachedVehiclesJson);
    }
    @Override
    public void onDefaultOfficeClick() {
        // Create an AlertDialog.Builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertBuilderTheme);
        // Set the title of the AlertDialog
        builder.setTitle(getResources().getString(R.string.update_default_office));

        // Create an array of options for office locations
        String[] offices = officesMap.values().toArray(new String[officesMap.values().size()]);
        // Set the items and the default selection for the AlertDialog
        builder.setSingleChoiceItems(offices, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // Add an "Update" button
        builder.setPositiveButton("Update", null);
        // Add a "Cancel" button
        builder.setNegativeButton(getResources().getString(R.string.cancel), null);
        // Create the AlertDialog
        final AlertDialog alertDialog = builder.create();

        // Show the AlertDialog
        alertDialog.show();

        // Override the positive button's onClick listener to control dialog dismissal based on selection
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectedOfficeIndex = ((AlertDialog) alertDialog).getListView().getCheckedItemPosition();
                // Check if there is a valid selection
                if (selectedOfficeIndex >= 0 && selectedOfficeIndex < offices.length) {
                    String selectedOffice = offices[selectedOfficeIndex];
                    int officeId = -1;
                    // Find the selected office ID
                    for (Map.Entry<Integer, String> entry : officesMap.entrySet()) {
                        if (selectedOffice.equals(entry.getValue())) {
                            officeId = entry.getKey();
                            break;
                        }
                    }
                    viewModel.setDefaultOfficeInValue(selectedOffice);
                    viewModel.setDefaultOffice(officeId);
                    changedOfficeOrModality = true;
                    FirebaseAuth auth = FirebaseAuth.getInstance();
                    FirebaseUser user = auth.getCurrentUser();
                    DatabaseReference databaseReference = database.getReference("users-info").child(user.getUid()).child("default_office_id");
                    // The value listener registered in setDefaultAttributes fires again on this
                    // write and refreshes the shown office.
                    databaseReference.setValue(officeId);
                    alertDialog.dismiss(); // Dismiss the dialog when a valid selection is made and updated
                } else {
                    // Display a message for an invalid selection
                    Toast.makeText(CommuteDistanceActivity.this, R.string.please_select_an_office, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    @Override
    public void onDefaultModalityClick() {
        // Create an AlertDialog.Builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertBuilderTheme);
        // Set the title of the AlertDialog
        builder.setTitle(getResources().getString(R.string.update_modality));
        // Create an array of options for the AlertDialog
        List<Modality> modalityList = CommonUtils._modalities;
        String[] modalityNames = new String[modalityList.size()];
        int i = 0;
        for (Modality modality : modalityList) {
            modalityNames[i] = modality.getLocalizedName(getResources());
            i++;
        }
        // Create a variable to store the selected option
        final int[] selectedOption = {0};
        // Preselects the entry whose localized name matches the text in the field, else the first
        // entry.
        String activeModalityTypeValue = binding.defaultOfficeModalityInput.getEditText().getText().toString();
        for (int j = 0; j < modalityNames.length; j++) {
            if (modalityNames[j].equals(activeModalityTypeValue)) {
                selectedOption[0] = j;
                break;
            }
        }
        // Set the items and the default selection for the AlertDialog
        builder.setSingleChoiceItems(modalityNames, selectedOption[0], new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String selectedName = modalityNames[which];
            }
        });
        // Add an "Update" button
        builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Update the selected option
                dialog.dismiss();
                // Reading the checked position still works after dismiss() because the list view
                // belongs to the dialog object.
                int selectedModality = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                String selectedModalityName = modalityNames[selectedModality];
                Modality activeModality = CommonUtils.getModalityByName(getResources(), selectedModalityName);
                if (activeModality == null) {
                    Toast.makeText(CommuteDistanceActivity.this, getResources().getText(R.string.modality_error), Toast.LENGTH_LONG).show();
                    return;
                }

                viewModel.setDefaultModalityTypeInValue(selectedModalityName);
                viewModel.setDefaultModalityType(activeModality.id);
                FirebaseAuth auth = FirebaseAuth.getInstance();
                FirebaseUser user = auth.getCurrentUser();
                DatabaseReference databaseReference = database.getReference("users-info").child(user.getUid()).child("default_modality_id");
                databaseReference.setValue(activeModality.id);
                defaultWFOChanged=true;
                //check if user has said vehicle
                vehicles = getSCachedVehicles();
                if (vehicles != null && !vehicles.isEmpty()) {
                    hideFlowerProgressBar();
                } else {
                    getUserVehicles();
                }
                if (vehicles != null) {
                    for (Vehicle vehicle : vehicles) {
                        // A vehicle already registered for the chosen modality ends the flow
                        // without the add-vehicle prompt.
                        if (vehicle.getModalityId() == activeModality.id) {
                            return;
                        }
                    }
                }
                // Modalities 1, 6 and 4 need no vehicle
                if (activeModality.id != 1 && activeModality.id != 6 && activeModality.id != 4) {
                    CommonUtils.showActionPopup(CommuteDistanceActivity.this, getString(R.string.add_a_vehicle), getString(R.string.select_add_vehicle_to_add_a_vehicle), getResources().getString(R.string.add_vehicle), getResources().getString(R.string.cancel),
                            new Action() {
                                @Override
                                public void onButtonClicked() {
                                    Intent intent = new Intent(CommuteDistanceActivity.this, TransportModesActivity.class);
                                    startActivity(intent);
                                }
                            });
                    return;
                }
                }
        });
        // Add a "Cancel" button
        builder.setNegativeButton(getResources().getString(R.string.cancel), null);
        // Create and show the AlertDialog
        final AlertDialog dialog = builder.create();
        dialog.show();
    }
    public void Skip(){
        Intent intent = MainActivity.newIntent(this);
        // finish() removes this screen so going back from the dashboard does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
    public void Next(){
        // Checks run in order: a station is required unless the train box is checked, a home is
        // required once a station is given, and a home with an empty type must be verified.
        if(binding.stationAddressInput.getEditText().getText().length()==0 && !binding.publicTransportCheckbox.isChecked()){
            MiscUtils.showToast(getResources(), R.string.commute_error_specifystation,getApplicationContext(),Toast.LENGTH_LONG);

        }else if(binding.homeAddressInput.getEditText().getText().length()==0 && binding.stationAddressInput.getEditText().getText().length()>0) {
            MiscUtils.showToast(getResources(),R.string.commute_error_addhome,getApplicationContext(),Toast.LENGTH_LONG);
        }else if(viewModel.getHomeAddress().getValue()!=null && viewModel.getHomeAddress().getValue().getType().equals("")){
            MiscUtils.showToast(getResources(),R.string.commute_error_verifyhome,getApplicationContext(),Toast.LENGTH_LONG);
        }else if(viewModel.getHomeAddressOriginal()!=null && viewModel.getHomeAddress().getValue()!=null && viewModel.getHomeAddressOriginal().getPlaceId().equals(String.valueOf(homeAddressId[0])) && viewModel.getStationAddressOriginal()!=null && viewModel.getStationAddress().getValue()!=null && viewModel.getStationAddressOriginal().getPlaceId().equals(String.valueOf(stationAddressId[0]))) {
            if(changedOfficeOrModality){
                onBackPressed();
            }else if(defaultWFOChanged){
                onBackPressed();
            }else {
                Toast.makeText(this, getResources().getString(R.string.no_changes), Toast.LENGTH_LONG).show();
            }
        }else{ //validation done all good send update page
            onBackPressed();
        }
        // Observers are re-registered after every Next, whichever branch ran.
        setUp();
    }
    public void goBack(){
        setUp();
        onBackPressed();
    }
    @Override
    public void onStationNameClick() {
        ADDRESS_TYPE = 2;
        OpenGooglePlacesField();
    }
    @Override
    public void onHomeAddressClick() {
        ADDRESS_TYPE = 1;
        OpenGooglePlacesField();
    }
    // Observe the result of the Autocomplete activity

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                // 0 means no home or station pick is pending, so the result is rejected with a
                // toast.
                if(ADDRESS_TYPE == 0){
                    MiscUtils.showToast(getResources(),R.string.commute_error_verify_stationorhome,getApplicationContext(),Toast.LENGTH_LONG);
                    return;
                }
                newAddress = new Address();
                addressRequestBody = new AddressUpdateRequest();
                newAddress.setType(CommonUtils.getAddressTypeName(ADDRESS_TYPE));
                addressRequestBody.setType(CommonUtils.getAddressTypeName(ADDRESS_TYPE));
                GeoCoordinate location= new GeoCoordinate();
                location.setLat(place.getLatLng().latitude);
                location.setLng(place.getLatLng().longitude);
                addressRequestBody.setLocation(location);
                addressRequestBody.setFormatted(place.getAddress());
                addressRequestBody.setPlaceName(place.getAddress());
                // When several components carry the same type, the last one wins. Country uses the
                // short name lowercased, e.g. "BE" becomes "be".
                for (AddressComponent component : place.getAddressComponents().asList()) {
                    if (component.getTypes().contains("locality")) {
                        addressRequestBody.setLocality(component.getName());
                    }
                    if (component.getTypes().contains("country")) {
                        addressRequestBody.setCountry(component.getShortName().toLowerCase());
                    }
                    if (component.getTypes().contains("postal_code")) {
                        addressRequestBody.setPostalCode(component.getName());
                    }
                    if (component.getTypes().contains("route")) {
                        addressRequestBody.setStreetName(component.getName());
                    }
                }
                if (place.getLatLng() == null) {
                    MiscUtils.showToast(getResources(),R.string.commute_error_missing_lnglat,getApplicationContext(),Toast.LENGTH_LONG);
                    return;
                }
                newAddress.setLat(place.getLatLng().latitude);
                newAddress.setLng(place.getLatLng().longitude);
                newAddress.setFormatted(place.getAddress());
                // The chosen label is posted to the view model for display before the request is
                // sent; addAddress sends the addressRequestBody built above.
                if (ADDRESS_TYPE == 1) {
                    newAddress.setPlaceName(place.getAddress());
                    viewModel.getHomeAddressData().postValue(newAddress.getPlaceName());
                    addAddress();
                } else if (ADDRESS_TYPE == 2) {
                    newAddress.setPlaceName(place.getAddress());
                    viewModel.getStationAddress().postValue(newAddress.getPlaceName());
                    addAddress();
                }
                // Reset after every result so a stale type cannot be applied to a later pick.
                ADDRESS_TYPE = 0;
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                // Handle the error.
                Status status = Autocomplete.getStatusFromIntent(data);
                // Both the error and cancel paths also clear the pending address type.
                ADDRESS_TYPE = 0;
                CustomLog.e("CommuteDistanceActivity", status.getStatusMessage());
            } else if (resultCode == RESULT_CANCELED) {
                ADDRESS_TYPE = 0;
            }
        }
    }
    /**
     * Only the first address of each type is used, and a type without any leaves the screen as it
     * is. The home id is also cached in preferences with a save time; the station id is kept only
     * in memory.
     */
    private void processAddressResponse(String type, ArrayList<Map<String, Object>> addressList) {
        if (addressList.isEmpty()) {
            return;
        }
        ArrayList<Address> importedAddressList = new ArrayList<>();
        for (Map<String, Object> item : addressList) {
            Address address = new Address(item);
            importedAddressList.add(address);
        }
        switch (type) {
            case "home":
                viewModel.setHomeAddressData(addressList);
                viewModel.setHomeAddressId(importedAddressList.get(0).getId());
                homeAddressId[0] = viewModel.getHomeAddressId();
                SharedPreferenceUtil.putValue("homeAddressId", homeAddressId[0]);
                // Add a timestamp for the cache when saving address ID
                SharedPreferenceUtil.putValue("home_address_timestamp", System.currentTimeMillis());
                break;
            case "station":
                viewModel.setStationAddressData(addressList);
                viewModel.setStationAddressId(importedAddressList.get(0).getId());
                stationAddressId[0] = viewModel.getStationAddressId();
                break;
        }
    }
}
