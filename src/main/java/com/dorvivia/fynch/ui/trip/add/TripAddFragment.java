/*
 * Runs the screen for adding a trip by hand: the user picks start and stop places through
 * MapsActivity, start and end times through chained date and time pickers, a modality from a
 * nested list, carpool details and a purpose, then saves. Input clicks go to the view model, which
 * calls back through the navigator methods here. Saving runs a fixed chain of checks before
 * submitting through the view model. When the onward trip comes back as created, an optional
 * return trip is built from its response and sent. STARTSTOP_ADDRESS links a place request to its
 * result, and the static userVehicles list feeds both the modality list and the lookups of
 * vehicles by index.
 */
package com.dorvivia.fynch.ui.trip.add;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.customViews.CustomInputField;
import com.dorvivia.fynch.data.model.api.DTO.ProblemDetail;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.data.model.api.ReturnTripRequest;
import com.dorvivia.fynch.data.model.api.trip.TripItemResponse;
import com.dorvivia.fynch.data.model.api.trip.TripLocation;
import com.dorvivia.fynch.data.model.api.vehicle.NestedListDataModel;
import com.dorvivia.fynch.data.model.api.vehicle.Vehicle;
import com.dorvivia.fynch.data.model.api.vehicle.VehicleClass;
import com.dorvivia.fynch.data.repository.MiscUtils;
import com.dorvivia.fynch.databinding.FragmentTripAddBinding;
import com.dorvivia.fynch.ui.myprofile.transportMode.ModalityDataAdapter;
import com.dorvivia.fynch.ui.trip.CalendarDate;
import com.dorvivia.fynch.ui.trip.SharedTripViewModel;
import com.dorvivia.fynch.ui.trip.TripFragment;
import com.dorvivia.fynch.ui.trip.map.MapsActivity;
import com.dorvivia.fynch.ui.trip.map.PlaceModel;
import com.dorvivia.fynch.utils.AppConstants;
import com.dorvivia.fynch.utils.CommonUtils;
import com.dorvivia.fynch.utils.CustomLog;
import com.dorvivia.fynch.utils.HttpStatus;
import com.dorvivia.fynch.utils.ModalityHelper;
import com.dorvivia.fynch.utils.ScreenNames;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;

import app.compat.view.TextBuilder;

import dagger.hilt.android.AndroidEntryPoint;

import io.customer.sdk.CustomerIO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

@AndroidEntryPoint
public class TripAddFragment extends Hilt_TripAddFragment<FragmentTripAddBinding, TripAddViewModel> implements TripAddFragmentNavigator, TimePickerDialog.OnTimeSetListener
{

    /**
     * Static, so the list passed to the most recent newInstance call is the one every instance of
     * this fragment reads.
     */
    private static List<Vehicle> userVehicles;
    public TripAddViewModel viewModel;
    public FragmentTripAddBinding binding;
    public static final String TAG = "TripAddFragment";
    /**
     * Ids of the current modality selection, written by the modality list click handler; a null id
     * from the adapter is stored as 0.
     */
    public  Integer _vehicleClassId, _modalityId;
    /**
     * Raw list of VehicleClass entries built in ModalityList, one per user vehicle and in the same
     * order as userVehicles, which findUserVehicleVC relies on.
     */
    public ArrayList userVehicleClasses;
    /**
     * Request code for the place picker; onActivityResult handles only results that carry it.
     */
    private static int AUTOCOMPLETE_REQUEST_CODE = 1;
    /**
     * Tells which field a returned place belongs to: 0 none, 1 start, 2 stop. It is set just
     * before the place picker opens and reset to 0 once a result has been used.
     */
    private int STARTSTOP_ADDRESS = 0;
    /**
     * Day, zero-based month and year of the date chosen in the shared calendar, set by
     * onCalendarDateSelected and used to preselect the start and end date picker.
     */
    public int day;
    public int month;
    public int year;
    public Boolean isNestedRecyclerViewVisible = Boolean.FALSE;



    public TripAddFragment() {

    }

    /**
     * Creates the fragment with an empty arguments bundle; the vehicles are not put in the bundle
     * but stored in the static field.
     */
    public static TripAddFragment newInstance(List<Vehicle> userVehicles){
        Bundle args = new Bundle();
        TripAddFragment fragment = new TripAddFragment();
        fragment.setArguments(args);

        // A null list becomes empty so ModalityList and findUserVehicleVC can loop over it without
        // a null check.
        if(userVehicles == null){
            TripAddFragment.userVehicles = new ArrayList<>();
        }else {
            TripAddFragment.userVehicles = userVehicles;
        }

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands this fragment, which implements TripAddFragmentNavigator, to the view model so the
        // view model's click handlers can reach the picker and dialog methods below.
        viewModel.setNavigator(this);
        // Starts with no pending place request, so a stray place result is refused in
        // onActivityResult.
        STARTSTOP_ADDRESS = 0;
    }

    /**
     * Opens MapsActivity for a result; the chosen place comes back in onActivityResult under
     * AppConstants.PLACE_SELECTED.
     */
    private void OpenGooglePlacesField(){
        Intent intent = new Intent(getContext(), MapsActivity.class);
        startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
    }

    @Override
    public int getBindingVariable() {
       return  17;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trip_add;
    }

    @Override
    public TripAddViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only an OK result for the place request code is handled; anything else is ignored.
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {

            if(data.getExtras() != null  && data.hasExtra(AppConstants.PLACE_SELECTED)) {

                PlaceModel selectedPlace = data.getExtras().getParcelable(AppConstants.PLACE_SELECTED);

                // A place that arrives when no start or stop field asked for it is refused with a
                // toast and not stored.
                if(STARTSTOP_ADDRESS == 0){
                    MiscUtils.showToast(getResources(), R.string.verify_startstop_locations_error, getContext(), Toast.LENGTH_LONG);
                    return;
                }

                TripLocation location = new TripLocation();

                location.setPlaceID(selectedPlace.getId());

                // A place without coordinates is refused, and STARTSTOP_ADDRESS stays set, so the
                // next place result still goes to the same field.
                if(selectedPlace.getLatLng() != null) {
                    location.setLat(selectedPlace.getLatLng().latitude);
                    location.setLng(selectedPlace.getLatLng().longitude);
                }else{
                    MiscUtils.showToast(getResources(), R.string.commute_error_missing_lnglat, getContext(), Toast.LENGTH_LONG);
                    return;
                }

                location.setFullAddress(selectedPlace.getName());
                location.setFormatedAddress(selectedPlace.getAddress());


                // postValue hands the location to the view model's LiveData, so observers get it
                // on the main thread.
                if (STARTSTOP_ADDRESS == 1) {
                    viewModel.getStartAddress().postValue(location);
                } else if (STARTSTOP_ADDRESS ==2) {
                    viewModel.getStopAddress().postValue(location);

                }



                // Clearing the flag makes every place request serve exactly one result.
                STARTSTOP_ADDRESS = 0;

            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                STARTSTOP_ADDRESS = 0;
                Toast.makeText(getContext(), getResources().getString(R.string.something_went_wrong) + " (Code: " + status.getStatusCode() + ")", Toast.LENGTH_LONG).show();
                CustomLog.e("AddTripFragment", status.getStatusMessage());
            } else if (resultCode == Activity.RESULT_CANCELED){
                STARTSTOP_ADDRESS = 0;
                CustomLog.e("AddTripFragment", "User cancelled the operation");
            }
        }
    }

    /**
     * Shows a 24-hour time picker preset to the current time and appends the chosen time to the
     * date string that datePicker has already stored. Picking a start time also sets the end time
     * 30 minutes later, and Cancel clears the matching time.
     */
    private void timePicker(Boolean isStart) {
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker = new TimePickerDialog(getContext(), R.style.DialogTheme, new TimePickerDialog.OnTimeSetListener()
        {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minute)
            {
                String timeHour = TextBuilder.toText(hour, "");
                String timeMinute = TextBuilder.toText(minute, "");
                // Values below 10 are given a leading zero, so 7 becomes "07" and the result
                // always fits the HH:mm pattern.
                if(hour < 10){
                    timeHour = String.format("%02d", hour);
                }

                if(minute < 10){
                    timeMinute = String.format("%02d", minute);
                }

                // The start value holds only the date here, "dd-MM-yyyy", so adding " HH:mm" makes
                // the full "dd-MM-yyyy HH:mm" string that is parsed on the next lines.
                if(isStart){
                    try
                    {
                        viewModel.setStartTime(viewModel.getStartTime().get()+ " " + timeHour + ":" + timeMinute);
                        // Lenient parsing lets out-of-range fields roll over instead of failing.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
                        sdf.setLenient(true);
                        Date d1 = null;
                        d1 = sdf.parse(viewModel.getStartTime().get());
                        Calendar cal = Calendar.getInstance();
                        cal.setTime (d1);
                        // The end time defaults to start plus 30 minutes, and the day rolls over
                        // as needed: a start of 23:45 gives an end of 00:15 on the next day.
                        cal.add (Calendar.MINUTE, 30);

                        viewModel.setEndTime(sdf.format(cal.getTime()));
                    }
                    catch (ParseException e)
                    {
                        e.printStackTrace();
                    }
                }else {
                    try {
                        // An end time only appends the chosen time to the end date; it is not
                        // compared with the start here, which onSaveClick does through the epoch
                        // values.
                        viewModel.setEndTime(viewModel.getEndTime().get()+ " " + timeHour + ":" + timeMinute);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, hour, minute, true);//Yes 24 hour time

        // Cancel clears the whole start or end value, date included, which onSaveClick then
        // reports as missing.
        mTimePicker.setButton(TimePickerDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which==TimePickerDialog.BUTTON_NEGATIVE) {
                    if(isStart){
                        try {
                            viewModel.setStartTime("");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }else {
                        try {
                            viewModel.setEndTime("");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        mTimePicker.show();
    }

/**
 * Shows a date picker limited to the span between a fixed earliest date and today, preselected
 * with the shared calendar date. The chosen date is stored as "dd-MM-yyyy" before the time picker
 * opens, so the time is always appended to a fresh date.
 */
private void datePicker(Boolean isStart) {

        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.style.DialogTheme, new DatePickerDialog.OnDateSetListener()
        {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth)
            {
                // dayNumber holds the one-based month and monthNumber holds the day of the month;
                // the string built below is still day-month-year.
                String dayNumber = TextBuilder.toText(monthOfYear + 1, "");
                String monthNumber = TextBuilder.toText(dayOfMonth, "");
                if(monthOfYear < 10){
                    dayNumber = String.format("%02d", monthOfYear + 1);
                }

                if(dayOfMonth < 10){
                    monthNumber = String.format("%02d", dayOfMonth);
                }

                if(isStart){
                    try {
                        // For example, day 5 of month index 2 gives "05-03-" followed by the year,
                        // the date part of the "dd-MM-yyyy HH:mm" pattern used elsewhere.
                        viewModel.setStartTime(monthNumber + "-" + dayNumber + "-" + year);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }else {
                    try {
                        viewModel.setEndTime(monthNumber + "-" + dayNumber + "-" + year);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }


                // Chaining here makes the time picker run only after a date is set, because
                // timePicker appends to the stored date.
                timePicker(isStart);
            }
        }, year,month,day);

        datePickerDialog.getDatePicker().setFirstDayOfWeek(Calendar.MONDAY);
        // c still holds the current moment, so no date after today can be picked.
        datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
        Calendar cal1 = Calendar.getInstance();
        cal1.set(Calendar.YEAR, 2016);
        cal1.set(Calendar.MONTH, Calendar.JANUARY);
        cal1.set(Calendar.DAY_OF_MONTH, 1);
        cal1.set(Calendar.HOUR_OF_DAY, 0);
        cal1.set(Calendar.MINUTE, 0);
        cal1.set(Calendar.SECOND, 0);
        // Sets the earliest date that can be picked.
        datePickerDialog.getDatePicker().setMinDate(cal1.getTimeInMillis());

        // As in timePicker, Cancel clears the start or end value.
        datePickerDialog.setButton(TimePickerDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which==TimePickerDialog.BUTTON_NEGATIVE) {
                    if(isStart){
                        try {
                            viewModel.setStartTime("");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }else {
                        try {
                            viewModel.setEndTime("");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        // preselect the date chosen in the shared calendar
        datePickerDialog.getDatePicker().updateDate(this.year, this.month, this.day);
        datePickerDialog.show();


    }

/**
 * Fills the modality list and handles a pick: it stores the ids, sets the carpool and shared
 * modality flags, writes a label into the modality field, hides the list and scrolls the form
 * down.
 */
private void setUpModalityRecyclerView() {
        binding.modalityRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        modalityAdapter = new ModalityDataAdapter(ModalityList());
        modalityAdapter.setItemClickListener(new ModalityDataAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String modalityName, Integer vehicleClassId, Integer modalityId) {
                // vId and mId turn a null id into 0 before it is stored in the fields.
                int vId=0, mId=0;
                if(vehicleClassId == null){
                    vId = 0;
                }else{
                    vId = vehicleClassId.intValue();
                }

                if(modalityId == null){
                    mId = 0;
                }else{
                    mId = modalityId.intValue();
                }

                _vehicleClassId = vId;
                _modalityId = mId;

                // Both lookups treat the class id as the id of a user vehicle; findUserVehicleName
                // returns "" and findUserVehicleVC returns -1 when nothing matches.
                String userVehicleName = findUserVehicleName(vehicleClassId);
                int userVCId = findUserVehicleVC(vehicleClassId);

                // INVISIBLE hides the list and keeps its layout space.
                binding.modalityRecyclerView.setVisibility(View.INVISIBLE);
                // For entries with class id 0, a fixed vehicle class id is chosen by comparing the
                // name with the localized strings for foot, boat, electric scooter and airplane;
                // any other name keeps _vehicleClassId at 0.
                if(vehicleClassId == 0){

                   if (modalityName.equals(getResources().getString(R.string.foot))){
                       _vehicleClassId = 1;
                   }else if(modalityName.equals(getResources().getString(R.string.boat))){
                       _vehicleClassId = 31;
                   }else if(modalityName.equals(getResources().getString(R.string.electric_scooter))){
                       _vehicleClassId = 30;
                   }else if(modalityName.equals(getResources().getString(R.string.airplane))){
                       _vehicleClassId = 25;
                   }
                }

                // Which options the form shows depends on the modality id, as decided by
                // CommonUtils.
                viewModel.getShowCarpool().set(CommonUtils.canBeCarpool(modalityId));
                viewModel.getShowSharedModality().set(CommonUtils.canBeSharedModality(modalityId));

                ObservableField<Integer> vcid = new ObservableField<>();
                vcid.set(_vehicleClassId);


                // In this branch the id is handled as a user vehicle: it goes to the vehicle id,
                // the class found through findUserVehicleVC goes to the class id, and the field
                // shows the vehicle's own name.
                if("Invalid".equals(modalityName)) {
                    viewModel.setVehicleId(vcid);
                    ObservableField<Integer> vc = new ObservableField<>();
                    vc.set(userVCId);
                    viewModel.setVehicleClassId(vc);
                    binding.addTripModality.getEditText().setText(userVehicleName);
                }else{
                    // Other entries store the class id directly, and the label is the localized
                    // modality name followed by the entry name for car, moped, motorbike and
                    // bicycle, or the entry name or modality name alone for the rest.
                    viewModel.setVehicleClassId(vcid);
                    if(modalityId == 3) {
                        binding.addTripModality.getEditText().setText(getResources().getString(R.string.car) + " " + modalityName);
                    }else if(modalityId == 11) {
                        binding.addTripModality.getEditText().setText(getResources().getString(R.string.moped) + " " + modalityName);
                    }else if(modalityId == 21) {
                        binding.addTripModality.getEditText().setText(getResources().getString(R.string.motorbike) + " " + modalityName);
                    }else if(modalityId == 2) {
                        binding.addTripModality.getEditText().setText(getResources().getString(R.string.bicycle) + " " + modalityName);
                    }else if(modalityId == 4) {
                        binding.addTripModality.getEditText().setText(modalityName);
                    }else if(modalityId == 1) {
                        binding.addTripModality.getEditText().setText(getResources().getString(R.string.foot));
                    }else if(modalityId == 7) {
                        binding.addTripModality.getEditText().setText(getResources().getString(R.string.airplane));
                    }else if(modalityId == 8) {
                        binding.addTripModality.getEditText().setText(getResources().getString(R.string.boat));
                    }else if(modalityId == 19) {
                        binding.addTripModality.getEditText().setText(getResources().getString(R.string.electric_scooter));
                    }else if(modalityId == 0) {
                        binding.addTripModality.getEditText().setText(modalityName);
                    }

                }

                // Scrolls only after 500 ms, giving the view time to hide the list and lay out the
                // fields before jumping to the bottom of the form.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (binding.addTripNestedScrollView != null){
                            binding.addTripNestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);

                        }
                    }
                }, 500);
            }
        });
        binding.modalityRecyclerView.setAdapter(modalityAdapter);
    }

    /**
     * Linear search through the user vehicle entries; the first id match wins.
     */
    private String findUserVehicleName(Integer vehicleClassId) {
        for(VehicleClass vc : (ArrayList<VehicleClass>) userVehicleClasses){
         if(Objects.equals(vc.getId(), vehicleClassId)){
             return vc.getName().toString();
         }
        }
        return "";
    }

    /**
     * Uses the index of the match in userVehicleClasses to read the same position in userVehicles,
     * so both lists must stay in step, as ModalityList builds them.
     */
    private int findUserVehicleVC(Integer vehicleClassId) {
        if(userVehicles != null){
            for(int i =0; i < userVehicleClasses.size(); i++){
                if(Objects. equals(((VehicleClass)userVehicleClasses.get(i)).getId(), vehicleClassId)){
                    return userVehicles.get(i).getVehicleClass().getId();
                }
            }
        }

        return -1;
    }

    /**
     * Opens the trip list on top of this screen, on the day of the new trip.
     */
    private void openTripFragment(){
        Fragment mapFragment = new TripFragment();

        Bundle args = new Bundle();
        // The epoch start is in seconds, so multiplying by 1000 gives the milliseconds the trip
        // list reads under "custom_date_ms".
        args.putLong("custom_date_ms", viewModel.getEpochStart().get() * 1000L);
        mapFragment.setArguments(args);


        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

        // add together with addToBackStack keeps this fragment below, so Back returns to the form.
        transaction.add(R.id.cl_root_view, mapFragment,"TripFragment");
        transaction.addToBackStack("TripFragment");
        transaction.commit();
    }

    /**
     * Asks for the number of people and whether the user rode as passenger. Save stores them when
     * the count is at least 2; otherwise the carpool checkbox is cleared and reset to its plain
     * label.
     */
    private void openCarpoolDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_layout_carpool, null);
        dialogBuilder.setView(dialogView);

        dialogBuilder.setTitle(getResources().getString(R.string.carpool));



        AlertDialog carpoolDialog = dialogBuilder.create();

        Button carpoolSaveButton = dialogView.findViewById(R.id.save_button_carpool);
        CustomInputField carpoolInput = dialogView.findViewById(R.id.carpoolInput);
        EditText carpoolInputText = carpoolInput.getEditText();

        CheckBox checkBox = dialogView.findViewById(R.id.passengerCheckbox);

        carpoolSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // Empty input goes to the else branch; text that is not a whole number, or
                    // that is outside the int range, lands in the NumberFormatException handler.
                    if (carpoolInputText.getText().toString() != null && !carpoolInputText.getText().toString().isEmpty()) {
                        int passengers = Integer.parseInt(carpoolInputText.getText().toString());
                        // A count below 2 leaves the dialog open so the user can correct it.
                        if (passengers < 2) {
                            Toast.makeText(getContext(), getResources().getText(R.string.carpool_error_passengers), Toast.LENGTH_LONG).show();
                            binding.carpoolCheckbox.setChecked(false);
                            binding.carpoolCheckbox.setText(getResources().getString(R.string.carpool));
                        } else {
                            carpoolDialog.dismiss();
                            String driverLow = checkBox.isChecked() ? getResources().getString(R.string.passenger_lower) : getResources().getString(R.string.driver_lower);
                            String people = passengers > 1 ? passengers + " "+getResources().getString(R.string.people_lower) : passengers + " "+getResources().getString(R.string.people_one_lower);

                            // The values are stored before the label is set, so onCarpoolClick
                            // sees a carpool already set on the next tap.
                            viewModel.getPassenger().set(checkBox.isChecked());
                            viewModel.getPassengers().set(passengers);

                            binding.carpoolCheckbox.setChecked(true);
                            binding.carpoolCheckbox.setText(getResources().getString(R.string.carpool) + " " + driverLow + " (" + people + ")");
                        }
                    }else{
                        // An empty count with the passenger box ticked is an error and keeps the
                        // dialog open; with the box clear, the dialog closes and carpool stays
                        // off.
                        if(checkBox.isChecked()){
                            Toast.makeText(getContext(), getResources().getText(R.string.carpool_error_passengers_empty), Toast.LENGTH_LONG).show();
                            binding.carpoolCheckbox.setChecked(false);
                            binding.carpoolCheckbox.setText(getResources().getString(R.string.carpool));
                        }else{
                            binding.carpoolCheckbox.setChecked(false);
                            binding.carpoolCheckbox.setText(getResources().getString(R.string.carpool));
                            carpoolDialog.dismiss();
                        }
                    }

                } catch (NumberFormatException e){
                    // Parse failures leave the dialog open and clear the carpool checkbox.
                    Toast.makeText(getContext(), getResources().getText(R.string.cannot_convert_object), Toast.LENGTH_LONG).show();
                    binding.carpoolCheckbox.setChecked(false);
                    binding.carpoolCheckbox.setText(getResources().getString(R.string.carpool));
                }
            }
        });
        carpoolDialog.show();
    }

    /**
     * Sends each input's click to the view model instead of opening pickers here, so every field
     * goes through the same navigator path.
     */
    private void setUpUI() {
        binding.addTripInputStartLocation.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onStartLocation();
            }
        });


        binding.addTripInputStopLocation.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onStopLocation();
            }
        });

        binding.addTripInputStartTime.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onStartTimeClick();
            }
        });

        binding.addReturnTripStartTime.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onReturnStartTimeClick();
            }
        });

        binding.addTripModality.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onModalityClick();
            }
        });

        binding.addTripInputObjective.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onPurposeClick();
            }
        });

    }

    @Override
    public void onBacK() {
        getActivity().onBackPressed();
    }


    /**
     * Works as a toggle: with no carpool stored it opens the dialog; otherwise it resets to driver
     * with 1 person.
     */
    public void onCarpoolClick() {
        // Carpool counts as not set while the user is not a passenger and the count is at most 1,
        // the values set when it is cleared.
        if (!viewModel.getPassenger().get() && viewModel.getPassengers().get() <= 1) {
            openCarpoolDialog();
        } else {
            viewModel.getPassenger().set(false);
            viewModel.getPassengers().set(1);
            binding.carpoolCheckbox.setText(getResources().getString(R.string.carpool));
        }
    }

    @Override
    public void onProjectCodeClick() {

    }

    @Override
    public void onDistanceClick() {

    }

    /**
     * Shows the modality list; the pick handler in setUpModalityRecyclerView hides it again.
     */
    @Override
    public void onModalityClick() {
        if (binding.modalityRecyclerView != null) {
            binding.modalityRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Single-choice dialog for the trip purpose, with the first entry preselected.
     */
    @Override
    public void onPurposeClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertBuilderTheme);
        builder.setTitle(getResources().getString(R.string.update_purpose));
        String[] purposes = {getResources().getString(R.string.business), getResources().getString(R.string.commute), getResources().getString(R.string.personal)};
        // The item listener does nothing; the choice is read from the list view when Update is
        // pressed.
        builder.setSingleChoiceItems(purposes, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // With the first entry preselected the checked position is 0 to 2, and storing
                // position plus 1 gives business 1, commute 2 and personal 3, which passes the
                // objective check in onSaveClick.
                int checkedItemPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                String purpose = purposes[checkedItemPosition];
                viewModel.setObjectType(checkedItemPosition + 1);
                viewModel.setObjectTypeInValue(purpose);
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), null);
        builder.create().show();
    }

    /**
     * The flag has to be set before the picker opens so onActivityResult knows to fill the start
     * field.
     */
    @Override
    public void onStartAddressClick() {
        STARTSTOP_ADDRESS = 1;
        OpenGooglePlacesField();
    }

    @Override
    public void onStopAddressClick() {
        STARTSTOP_ADDRESS = 2;
        OpenGooglePlacesField();
    }

    /**
     * Start and end times both begin with the date picker, which then chains to the time picker.
     */
    @Override
    public void onStartTimeClick() {
        datePicker(Boolean.TRUE);
    }

    @Override
    public void onEndTimeClick() {
        datePicker(Boolean.FALSE);
    }

    /**
     * The return trip uses its own pickers, with no date limits, and stores its value in
     * getReturnTripStartTime.
     */
    @Override
    public void onReturnStartTimeClick() {
        datePickerForReturnTrip();
    }



    /**
     * Checks the form in a fixed order and shows a toast for the first failure only: start place,
     * stop place, start time, end time, start before end, length at most one day, a chosen
     * modality, a chosen purpose. Only when all of them pass is the trip submitted.
     */
    @Override
    public void onSaveClick() {
        CustomLog.e(TAG, "onsaveclick pressed");

        Toast toast = Toast.makeText(getContext(), "", Toast.LENGTH_LONG);
        Calendar instance = Calendar.getInstance();
        instance.setLenient(true);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        //set the day of the month to 1st
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);


        // A location counts as missing when it is null or its place id is empty.
        if((viewModel.getStartAddress().getValue() == null || viewModel.getStartAddress().getValue().getPlaceID().length() == 0)){
            toast.setText(getResources().getString(R.string.add_trip_startlocation_invalid));
            toast.show();
        }else  if((viewModel.getStopAddress().getValue() == null || viewModel.getStopAddress().getValue().getPlaceID().length() == 0)){
            toast.setText(getResources().getString(R.string.add_trip_stoplocation_invalid));
            toast.show();
        } else if(viewModel.getEpochStart().get() <= 0){
            toast.setText(getResources().getString(R.string.add_trip_starttime_empty));
            toast.show();
        } else if(viewModel.getEpochEnd().get() <= 0){
            toast.setText(getResources().getString(R.string.add_trip_endtime_empty));
            toast.show();
        }else if( (viewModel.getEpochStart().get() >= viewModel.getEpochEnd().get())){
            toast.setText(getResources().getString(R.string.add_trip_starttime_toohigh));
            toast.show();
        } else if ( (viewModel.getEpochEnd().get() - viewModel.getEpochStart().get()) > 60 * 60 * 24) {
            toast.setText(getResources().getString(R.string.add_trip_24hours));
            toast.show();
        } else if (viewModel.getVehicleClassId().get() == 0) {
            toast.setText(getResources().getString(R.string.no_modality));
            toast.show();
        }else if(viewModel.getObjectiveType().get() < 1){
            toast.setText(getResources().getString(R.string.add_trip_objective_empty));
            toast.show();
        }else {

            CustomLog.e(TAG,viewModel.getEpochStart().get() + " / " + (instance.getTimeInMillis()/1000 - (60 * 60 * 24 * 7)) );
            // The result of the add request goes to TripAddChangeObserver with code 1; the shared
            // calendar data in onViewCreated uses code 0 and the return trip uses code 2.
            viewModel.addTrip().observe(this, new TripAddChangeObserver(this, 1));

        }
    }

    /**
     * Shows a progress indicator, which onAddReturnTripResult hides, and sends the return trip for
     * the onward trip id, narrowed to int.
     */
    public void addReturnTrip(long id, ReturnTripRequest returnTripRequest) {
        showFlowerProgressBar(getResources().getString(R.string.loading));
        viewModel.returnTrip((int)id, returnTripRequest).observe(getViewLifecycleOwner(), new TripAddChangeObserver(this, 2));
    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding has to be taken before setUpModalityRecyclerView, which uses it.
        binding = getViewDataBinding();
        setUpModalityRecyclerView();

        // Scoped to the activity, so this screen sees the calendar data set by other fragments of
        // the same activity.
        SharedTripViewModel modelShared = new ViewModelProvider(requireActivity()).get(SharedTripViewModel.class);
        modelShared.getData().observe(getViewLifecycleOwner(), new TripAddChangeObserver(this, 0));


        binding.rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(isNestedRecyclerViewVisible){
                    binding.modalityRecyclerView.setVisibility(View.INVISIBLE);
                    isNestedRecyclerViewVisible = false;
                }
                // Returning false lets the touch carry on to the views under it.
                return false;
            }
        });




        // A click sends the checkbox to onCarpoolClick, which sets the label from the stored
        // carpool values.
        binding.carpoolCheckbox.setOnClickListener(v ->{onCarpoolClick(); });

        binding.sharedModalityCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Mirrors the checkbox state into the view model.
                viewModel.getSharedModality().set(isChecked);
            }
        });

        setUpUI();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screen tracking errors are caught and logged so they cannot stop onResume.
        try {
            // Customer.io:
            CustomerIO.instance().screen(String.valueOf(ScreenNames.addTrip));
        } catch (Exception ex) {
            CustomLog.e("CustomerIO Screen",ex.getMessage());
        }

    }

    /**
     * The pickers in this class use their own inline listeners, so this interface callback does
     * nothing.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

    }

    // Presets start time to midnight of the selected day and end time 30 minutes later
    public void onCalendarDateSelected(CalendarDate date) {
        day = date.getDate();
        // CalendarDate months are one-based, and Calendar and DatePicker need them zero-based, so
        // 3 becomes 2.
        month = date.getMonth() - 1;
        year = date.getYear();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
        sdf.setLenient(true);
        Calendar calendar = Calendar.getInstance();
        calendar.setLenient(true);
        // Seconds are not cleared, but the format stops at minutes, so the strings read 00:00 and
        // 00:30.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.YEAR, year);
        Date startDate = calendar.getTime();
        calendar.add(Calendar.MINUTE, 30);
        Date endDate = calendar.getTime();
        sdf.setLenient(true);
        String startTime = sdf.format(startDate);
        String endTime = sdf.format(endDate);
        try {
            viewModel.setStartTime(startTime);
            viewModel.setEndTime(endTime);
        } catch (ParseException e) {
            // A parse failure here is rethrown unchecked, since these strings come from the same
            // pattern the setters parse.
            throw new RuntimeException(e);
        }
    }

    /**
     * Handles the add response: on Created it either builds and sends the return trip or simply
     * confirms, and in both cases opens the trip list; otherwise it shows the server's problem
     * detail. A null resource means the request failed.
     */
    public void onAddTripResult(Resource res){
        if(res != null){
            if(res.status == HttpStatus.Created.getCode()){
                // The return trip reuses the vehicle class of the created onward trip.
                if(binding.returnTripCheckbox.isChecked()){
                    ReturnTripRequest returnTripRequest = new ReturnTripRequest();
                    returnTripRequest.setVehicleClassId(((TripItemResponse)res.data).getVehicleClassId());

                    // The offset is whole hours from the local start time in the response, 0 when
                    // it cannot be parsed.
                    returnTripRequest.setUtcoffset(getUtcOffsetFromLocalTime(((TripItemResponse)res.data).getLocalStartTime()));
                    String startTime = viewModel.getStartTime().get();
                    String startTimeReturnTrip = viewModel.getReturnTripStartTime().get();


                   // Both times are needed to compare the two trips; if either is missing, a toast
                   // is shown and nothing more is sent or opened.
                   if(startTime == null || startTimeReturnTrip == null){
                       MiscUtils.showToast(getResources(),R.string.something_went_wrong,getContext(), Toast.LENGTH_LONG);
                   }else{
                       //check if return trip is later than the start time for which the onward trip has been registered
                       try {

                           SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
                           Date trip1Date = sdf.parse(startTime);
                           Date trip2Date = sdf.parse(startTimeReturnTrip);

                           if(trip1Date == null || trip2Date == null){
                               Toast.makeText(getContext(), getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                               return;
                           }

                           // Only a return start before the onward start is refused; an equal time
                           // is allowed. Refusing returns before the trip list opens, so the user
                           // stays on the form.
                           if (trip2Date.before(trip1Date)) {
                               Toast.makeText(getContext(), getResources().getString(R.string.return_trip_before_start), Toast.LENGTH_LONG).show();
                               return;
                           }
                       }catch (ParseException e){
                           MiscUtils.showToast(getResources(),R.string.something_went_wrong,getContext(), Toast.LENGTH_LONG);
                           return;
                       }

                       // The start time is changed from "dd-MM-yyyy HH:mm" to the request pattern
                       // before it is used to compute the stop time.
                       returnTripRequest.setStartTime(convertToRequiredFormat(startTimeReturnTrip));
                       // The response duration is in seconds; 5400 becomes 5400000 ms, so a return
                       // starting at 18:00 stops at 19:30.
                       long milliseconds =((TripItemResponse)res.data).getDuration().intValue() * 1000L;

                       returnTripRequest.setStopTime(calculateStopTime(returnTripRequest.getStartTime(), milliseconds));
                       // The return request is sent and the trip list opens right away; the return
                       // result arrives later in onAddReturnTripResult.
                       addReturnTrip(((TripItemResponse)res.data).getId(), returnTripRequest);
                       MiscUtils.showToast(getResources(),R.string.add_trip_success,getContext(), Toast.LENGTH_LONG);
                       openTripFragment();
                   }
                }else{
                    MiscUtils.showToast(getResources(),R.string.add_trip_success,getContext(), Toast.LENGTH_LONG);
                    openTripFragment();
                }



            } else {
                // The problem detail from the response goes into a generic error popup.
                ProblemDetail problemDetail = res.getProblemDetail(getContext());
                CommonUtils.showGenericPopupMessage(getContext(), getResources().getString(R.string.something_went_wrong), problemDetail.getDetail());
            }
        }else {
            // A null resource is treated as a failed add.
            MiscUtils.showToast(getResources(),R.string.add_trip_fail,getContext(), Toast.LENGTH_LONG);
        }
    }


    /**
     * Hides the progress indicator from addReturnTrip first, whatever the outcome, then reports
     * only failures.
     */
    public void onAddReturnTripResult(Resource res){
        hideFlowerProgressBar();
        if(res != null){
            if(res.status == HttpStatus.Created.getCode()){
                // The trip list was already opened by onAddTripResult().
            } else {
                ProblemDetail problemDetail = res.getProblemDetail(getContext());
                CommonUtils.showGenericPopupMessage(getContext(), getResources().getString(R.string.something_went_wrong), problemDetail.getDetail());
            }
        }else {
            MiscUtils.showToast(getResources(),R.string.add_trip_fail,getContext(), Toast.LENGTH_LONG);
        }
    }

    /**
     * The adapter for the modality list, created in setUpModalityRecyclerView.
     */
    public ModalityDataAdapter modalityAdapter;
    /**
     * Holds the groups last built by ModalityList.
     */
    private List<NestedListDataModel> mList;

    /**
     * Builds the grouped modality list: an optional "my vehicles" group, followed by groups of
     * vehicle classes from ModalityHelper keyed by modality id. It also rebuilds
     * userVehicleClasses, so it must run before any lookup by vehicle.
     */
    public List<NestedListDataModel>  ModalityList() {
        mList = new ArrayList<>();


        ArrayList<VehicleClass> myBicycleVehicles = new ArrayList<>();
        ArrayList<VehicleClass> myCarVehicles = new ArrayList<>();
        ArrayList<VehicleClass> myMopedVehicles = new ArrayList<>();
        ArrayList<VehicleClass> myMotorbikeVehicles = new ArrayList<>();
        ArrayList<VehicleClass> myFootVehicles = new ArrayList<>();
        ArrayList<VehicleClass> myPublicVehicles = new ArrayList<>();
        ArrayList<VehicleClass> myElScooterVehicles = new ArrayList<>();
        ArrayList<VehicleClass> myAirplaneVehicles = new ArrayList<>();
        ArrayList<VehicleClass> myBoatVehicles = new ArrayList<>();
        // A new list each call keeps its entries in step with the current userVehicles, as
        // findUserVehicleVC needs.
        userVehicleClasses = new ArrayList<>();

        if (userVehicles != null) {
            for (int i = 0; i < userVehicles.size(); i++) {
                int id = userVehicles.get(i).getId();
                String name = userVehicles.get(i).getName().toString();
                int vehicleClassId = userVehicles.get(i).getVehicleClass().getId();
                int modalityId = userVehicles.get(i).getModalityId();

                // Each entry takes the vehicle's own id, name and modality id, so the ids in the
                // "my vehicles" group are vehicle ids, not class ids.
                VehicleClass vehicleClass = new VehicleClass(id, name, modalityId);
                userVehicleClasses.add(vehicleClass);
            }
        }

        // Classes are grouped by modality id: 3 car, 2 bicycle, 11 moped, 21 motorbike, 4 public.
        // Ids 1, 7, 19 and 8 add nothing.
        for (VehicleClass vc : ModalityHelper.vehicleClasses) {
            if (vc.getModalityId() == 3) {
                // The class with id 6 is left out of the car group.
                if (vc.getId() != 6 ) {
                    myCarVehicles.add(vc);
                }
            } else if (vc.getModalityId() == 2) {
                myBicycleVehicles.add(vc);
            } else if (vc.getModalityId() == 11) {
                myMopedVehicles.add(vc);
            } else if (vc.getModalityId() == 21) {
                myMotorbikeVehicles.add(vc);
            } else if (vc.getModalityId() ==1) {
                // no vehicle classes listed for this modality
            } else if (vc.getModalityId() ==4) {
                myPublicVehicles.add(vc);

            } else if (vc.getModalityId() ==7) {
                // no vehicle classes listed for this modality

            } else if (vc.getModalityId() ==19) {
                // no vehicle classes listed for this modality

            } else if (vc.getModalityId() ==8) {
                // no vehicle classes listed for this modality

            }
        }

        //Adding myVehicles
        if (userVehicleClasses.size() > 0){
            // The "my vehicles" group is shown only when the user has at least one vehicle.
            mList.add(new NestedListDataModel(userVehicleClasses, getString(R.string.my_vehicles)));
        }

            // The remaining groups always appear in this order: foot, bicycle, car, public, moped,
            // motorbike, electric scooter. Foot and electric scooter receive empty lists, as
            // nothing is sorted into them.
            mList.add(new NestedListDataModel(myFootVehicles, ModalityHelper.getModalityById(1).getLocalizedName(getResources())
        ));

        mList.add(new NestedListDataModel(myBicycleVehicles, ModalityHelper.getModalityById(2).getLocalizedName(getResources())
        ));


        mList.add(new NestedListDataModel(myCarVehicles, ModalityHelper.getModalityById(3).getLocalizedName(getResources()))
        );

        mList.add(new NestedListDataModel(myPublicVehicles, ModalityHelper.getModalityById(4).getLocalizedName(getResources())
        ));


        mList.add(new NestedListDataModel(myMopedVehicles,ModalityHelper.getModalityById(11).getLocalizedName(getResources())
        ));

        mList.add(new NestedListDataModel(myMotorbikeVehicles,ModalityHelper.getModalityById(21).getLocalizedName(getResources())
        ) );

        mList.add(new NestedListDataModel(myElScooterVehicles,ModalityHelper.getModalityById(19).getLocalizedName(getResources())
        ));



        return mList;
    }

    /**
     * Date picker for the return trip, preset to today. Unlike datePicker, it sets no earliest or
     * latest date.
     */
    private void datePickerForReturnTrip() {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.style.DialogTheme,
                (view, returnYear, WHIMonth, WHIDay) -> {

                    // Pads day and month to two digits and makes the month one-based, so day 5 of
                    // month index 2 gives "05-03-" followed by the year.
                    String date = String.format(Locale.getDefault(), "%02d-%02d-%d", WHIDay, WHIMonth + 1, returnYear);
                    timePickerForReturnTrip(date);
                }, year, month, day);
        datePickerDialog.getDatePicker().setFirstDayOfWeek(Calendar.MONDAY);
        datePickerDialog.show();



    }

    /**
     * Time picker for the return trip; the chosen time is joined to the date passed in and stored
     * both in the field and in the view model.
     */
    private void timePickerForReturnTrip(String startDate) {

        final Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);

        TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), R.style.DialogTheme, (view, hourOfDay, minute) -> {
            String time = String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute);

            // The stored value must read "dd-MM-yyyy HH:mm", because onAddTripResult and
            // convertToRequiredFormat parse it with that pattern.
            String date = TextBuilder.concatWithSeparator(startDate, " ", time);
            binding.addReturnTripStartTime.getEditText().setText(date);
            viewModel.getReturnTripStartTime().set(date);

        }, hour, minutes, true);



        timePickerDialog.show();
    }

    /**
     * Adds a duration to a time in the request pattern and returns it in the same pattern, or null
     * when the input does not parse.
     */
    private String calculateStopTime(String input, long milliseconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        // 'Z' is a quoted literal, so parsing and formatting both use the device zone and the
        // wall-clock digits carry over as they are, plus the duration.
        format.setTimeZone(TimeZone.getDefault());

        try {
            Date date = format.parse(input);

            if (date != null) {
                Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                calendar.setTime(date);
                // The duration is cast to int, which holds up to about 24.8 days of milliseconds;
                // trips are limited to one day by onSaveClick.
                calendar.add(Calendar.MILLISECOND, (int) milliseconds);

                return format.format(calendar.getTime());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Reads the zone offset of an ISO-8601 time with offset and returns it in whole hours. Any
     * parse failure, null input included, returns 0.
     */
    public static int getUtcOffsetFromLocalTime(String localTimeString) {
        try {
            OffsetDateTime offsetDateTime = OffsetDateTime.parse(localTimeString);
            ZoneOffset offset = offsetDateTime.getOffset();
            // Integer division truncates toward zero: +05:30 is 19800 seconds and gives 5, and
            // -03:30 gives -3.
            return offset.getTotalSeconds() / 3600; // Convert seconds to hours
        } catch (Exception e) {
            // Handle parsing errors if the input format is not correct.
            return 0;
        }
    }
    /**
     * Changes "dd-MM-yyyy HH:mm" into the request pattern with seconds and milliseconds set to
     * zero; for example 18:05 becomes T18:05:00.000Z after the date.
     */
    private String convertToRequiredFormat(String input) {
        // Null or empty input gives null, which then leads calculateStopTime to return null as
        // well.
        if (input == null || input.isEmpty()) {
            return null;
        }

        SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
        inputFormat.setTimeZone(TimeZone.getDefault());

        // Both formats use the device zone and the 'Z' is literal text, so the wall-clock time is
        // not shifted to UTC.
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        outputFormat.setTimeZone(TimeZone.getDefault());

        try {
            Date date = inputFormat.parse(input);

            if (date != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                return outputFormat.format(calendar.getTime());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Reached when parsing fails; callers get null instead of an exception.
        return null;
    }

}
