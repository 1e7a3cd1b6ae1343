/*
 * Shows one day's trips for the signed-in user, together with a horizontal strip of dates, a route
 * map, day totals, a working-from-home switch and an office-day switch. Choosing a date fills the
 * date strip and requests completion states between firstDate and lastDate. The handler for that
 * response selects an index through onCalendarDateSelected, which sets selectedDate and loads that
 * day's trips with subscribeTrips. A date can be chosen by tapping the strip, through the calendar
 * activity, through the date dialog or through the custom_date_ms argument. Trip edits from the
 * list go through updateTripProperty, and its success handler reloads the trips of selectedDate,
 * so selectedDate must be set before any edit. Default office and modality ids come from Firebase
 * listeners, the subscription from SubscriptionsPrimaryDataCache, and the home address id and
 * vehicles from 24-hour preference caches with a network fallback.
 */
package com.dorvivia.fynch.ui.trip;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.customViews.CustomInputField;
import com.dorvivia.fynch.data.SubscriptionsPrimaryDataCache;
import com.dorvivia.fynch.data.model.api.Address;
import com.dorvivia.fynch.data.model.api.CompleteDay;
import com.dorvivia.fynch.data.model.api.DTO.APIResponse;
import com.dorvivia.fynch.data.model.api.DTO.License;
import com.dorvivia.fynch.data.model.api.DTO.ProblemDetail;
import com.dorvivia.fynch.data.model.api.DTO.Subscription;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.data.model.api.WFORequest;
import com.dorvivia.fynch.data.model.api.trip.TripItemResponse;
import com.dorvivia.fynch.data.model.api.trip.TripUpdate;
import com.dorvivia.fynch.data.model.api.trip.v2.MapRoute;
import com.dorvivia.fynch.data.model.api.vehicle.Vehicle;
import com.dorvivia.fynch.data.model.api.vehicle.VehicleClass;
import com.dorvivia.fynch.data.repository.MiscUtils;
import com.dorvivia.fynch.databinding.FragmentTripBinding;
import com.dorvivia.fynch.ui.commutedistance.CommuteDistanceActivity;
import com.dorvivia.fynch.ui.dashboard.MainActivity;
import com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesActivity;
import com.dorvivia.fynch.ui.sensinglibrarytest.SensingSingleton;
import com.dorvivia.fynch.ui.trip.add.TripAddFragment;
import com.dorvivia.fynch.ui.trip.customCalendar.CalendarActivity;
import com.dorvivia.fynch.ui.trip.detail.TripDetailFragment;
import com.dorvivia.fynch.ui.trip.mapfullscreen.MapFullScreenFragment;
import com.dorvivia.fynch.utils.Action;
import com.dorvivia.fynch.utils.AppConstants;
import com.dorvivia.fynch.utils.CalendarDatesHelper;
import com.dorvivia.fynch.utils.CommonUtils;
import com.dorvivia.fynch.utils.CustomLog;
import com.dorvivia.fynch.utils.DayCompletionState;
import com.dorvivia.fynch.utils.HttpStatus;
import com.dorvivia.fynch.utils.InAppReviewPromptHandler;
import com.dorvivia.fynch.utils.ItemOffsetDecoration;
import com.dorvivia.fynch.utils.MapUtils;
import com.dorvivia.fynch.utils.ModalityHelper;
import com.dorvivia.fynch.utils.ScreenNames;
import com.dorvivia.fynch.utils.SharedPreferenceUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dagger.hilt.android.AndroidEntryPoint;

import io.customer.sdk.CustomerIO;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Serves as navigator for the view model, map-ready callback, trip-list listener, date-strip
 * callback and date-dialog listener. Hilt injects viewModel and tripAdapter when the fragment
 * attaches, which is before onCreate uses them.
 */
@AndroidEntryPoint
public class TripFragment extends Hilt_TripFragment<FragmentTripBinding, TripViewModel>
        implements TripFragmentNavigator, OnMapReadyCallback, TripDataAdapter.onTripItemClickListener, CalendarDatesRecyclerViewAdapter.CalendarDatesCallback, DatePickerDialog.OnDateSetListener {

    public static final String TAG = "TripFragment";

    /**
     * Request code passed to startActivityForResult in openDatePicker; onActivityResult acts only
     * on this code together with RESULT_OK.
     */
    private static final int CALENDAR_ACTIVITY_REQUEST_CODE = 1;
    /**
     * One Calendar shared by goToDate, selectSpecificDate and initDates. The field is final, so
     * those methods move it by setting its fields and never replace it; initDates reaches it
     * through an alias.
     */
    public final Calendar calendar = Calendar.getInstance();
    private static final int SECONDS_IN_HOUR = 3600;
    private static final int SECONDS_IN_MINUTE = 60;
    /**
     * Selected day as a zero-padded yyyy-MM-dd string, assigned only in onCalendarDateSelected.
     * The trips, WFH, WFO and completion calls all use it as their key, and setCompleteDay parses
     * it.
     */
    public String selectedDate;
    /**
     * Start of the range sent with completion-state requests: the first entry of the date strip,
     * as built by getFirstAndLastDateFromList.
     */
    public String firstDate;
    /**
     * End of that range: the day after the strip's last entry. For example, a strip ending on day
     * 30 of a 30-day month gives day 1 of the next month.
     */
    public String lastDate;
    @Inject
    public TripViewModel viewModel;
    @Inject
    public TripDataAdapter tripAdapter;
    public FragmentTripBinding binding;
    private GoogleMap mMap;
    /**
     * Completion-state records from the last response. onCalendarDateSelected and
     * setCalendarDateStates loop over this list, so onCreate starts it empty rather than null.
     */
    public ArrayList<CompleteDay> completeDays;
    /**
     * Cached id of the home address. A value of 0 is treated as no home address, which opens the
     * add-address dialog in the commute and office flows.
     */
    public int homeAddressId;
    /**
     * Subscription read from SubscriptionsPrimaryDataCache in onViewCreated and reload only.
     * processSubscriptionResult fills the cache but not this field.
     */
    private Subscription subscriptionData;
    /**
     * Trips of selectedDate from the last processTripsResult. The field is null until the first
     * response, and setOfficeSwitch and onEditOfficeClick iterate it without a null check.
     */
    private List<TripItemResponse> tripResponseItems;

    /**
     * Defaults written by the Firebase listeners. A value of 0 or less means the default is not
     * set, and turning the office switch on is then refused.
     */
    private int defaultOfficeId = 0, defaultModalityId = 0;

    /**
     * Set by subscribeTrips before each trips request; processTripsResult unboxes it when the day
     * has no trips.
     */
    public Boolean sensingEnabled;
    /**
     * Press and release times and positions of the WFH and office switches. The touch listeners
     * record them and compare them to decide whether a release toggles the switch.
     */
    private long officeDownTime, officeUpTime, wfhDownTime, wfhUpTime;
    private float officeDownX, officeUpX, wfhDownX, wfhUpX, officeDownY, officeUpY, wfhDownY, wfhUpY;

    public ArrayList<CalendarDate> calendarDates;

    private List<String> updatedTrip = new ArrayList<>();

    private List<Vehicle> userVehicles;
    public FirebaseDatabase database;
    public FirebaseUser user;
    /**
     * References and listeners are kept so that getFirebaseDefaultValues and onDestroy can detach
     * exactly the listener that was attached.
     */
    private DatabaseReference defaultModalityRef, defaultOfficeRef;
    private ValueEventListener defaultModalityListener, defaultOfficeListener;
    public FirebaseAuth auth;
    /**
     * Adapter of the date strip. Each completion response replaces it with a new instance, while
     * initCalendarDatesAdapter refills the existing one in place.
     */
    public CalendarDatesRecyclerViewAdapter datesAdapter;
    /**
     * Taken from the activity's ViewModelProvider, so the selected date and index it holds outlive
     * this fragment's view.
     */
    public SharedTripViewModel sharedViewModel;
    private boolean viewAlreadyTouchedWFH = false;
    /**
     * Month offset of the last selectSpecificDate call, equal to the negative of the whole months
     * from today back to the selection. For example, a selection two months back stores -2.
     */
    private int month = 0;
    private Boolean canSwitchMonths = true;
    /**
     * Position in the date strip that the WFH and completion refreshes select again after
     * reloading the states.
     */
    private int currentSelectedDateIndex = 0;
    public Calendar selectedCalendar;
    public Long customDateMs; // To Open a Specific Date
    public int dateIndex;
    /**
     * Subscription read once in onCreate. subscribeTrips prefers it and falls back to the cache
     * when it or its features are missing.
     */
    public Subscription primarySubscription;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; newInstance
     * relies on it too.
     */
    public TripFragment() {
    }

    @Override
    public TripViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Leaves edit mode and redraws the trip list. It runs from onStart, so each return to the
     * screen ends any editing in progress.
     */
    private void checkNetwork() {
        tripUpdated();
        setIsEditingTrips(false);
    }

    /**
     * Hides the banner at once and lets CommonUtils record the dismissal for the activity.
     */
    void closeBanner() {
        binding.banner.setVisibility(View.GONE);
        CommonUtils.closeBanner(getBaseActivity());
    }

    /**
     * Opens a date dialog seeded with the trip's current start or end. A choice that would cross
     * the other end is refused with a toast. Otherwise the trip model is updated and timePicker
     * follows on the same Calendar, so the time is then chosen for that day.
     */
    private void datePicker(TripItemViewModel viewModel, Boolean isStart) {
        Calendar calendar = Calendar.getInstance();
        // ISO-8601 with an offset. The XXX pattern reads and writes offsets such as +01:00, and Z
        // for a zero offset.
        SimpleDateFormat formatSQL = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault());

        try {
            // If parsing fails, the stack trace is printed and the dialog opens on the current
            // date.
            if (isStart) {
                calendar.setTime(formatSQL.parse(viewModel.getEpochStart().get()));
            } else {
                calendar.setTime(formatSQL.parse(viewModel.getEpochEnd().get()));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // Only the date fields change, so the time of day parsed from the trip is kept for
                // the coming time dialog.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                Date dateObject = calendar.getTime();

                final String formatDate = formatSQL.format(dateObject);

                try {
                    // The bounds are read again at selection time. For example, with a start of
                    // 08:00 and an end of 09:00 on the same day, moving the start to the following
                    // day puts it after the end and is refused.
                    Date minStartDate = formatSQL.parse(viewModel.getEpochStart().get());
                    Date maxEndDate = formatSQL.parse(viewModel.getEpochEnd().get());

                    if (isStart) {
                        if (calendar.getTime().after(maxEndDate)) {
                            Toast.makeText(getContext(), getResources().getString(R.string.add_trip_starttime_toohigh), Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            viewModel.setEpochStart(formatDate);
                            viewModel.setEpochStartModified(formatDate);
                        }
                    } else {
                        if (calendar.getTime().before(minStartDate)) {
                            Toast.makeText(getContext(), getResources().getString(R.string.add_trip_endtime_toolow), Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            viewModel.setEpochEnd(formatDate);
                            viewModel.setEpochEndModified(formatDate);
                        }
                    }
                    // The same Calendar is passed on, so timePicker starts from the chosen day and
                    // the trip's original hour and minute.
                    timePicker(viewModel, isStart, calendar);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // Weeks in the dialog start on Monday instead of the locale default.
        datePickerDialog.getDatePicker().setFirstDayOfWeek(Calendar.MONDAY);
        datePickerDialog.show();
    }

    private void deleteWFO() {
        // Deletes the office-day entry of selectedDate. The result handler then resets the switch
        // and reloads the trips.
        viewModel.deleteWFO(selectedDate).observe(getViewLifecycleOwner(), this::processDeleteWfoResult);
    }

    /**
     * Listens continuously to the two default ids under the user's node. Each call replaces the
     * pair of listeners, and they are removed at destroy. A stored value that is not an integer
     * makes Integer.valueOf throw.
     */
    private void getFirebaseDefaultValues() {
        // Without a Firebase instance or signed-in user no listener is attached, and both defaults
        // stay 0, which blocks turning the office switch on.
        if (database != null && user != null) {
            if (defaultModalityListener != null) defaultModalityRef.removeEventListener(defaultModalityListener);
            defaultModalityRef = database.getReference("users-info").child(user.getUid()).child("default_modality_id");
            defaultModalityListener = defaultModalityRef.addValueEventListener(new ValueEventListener() {
                @Override
                @RequiresApi(api = 23)
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.exists()) {
                        // The stored value is converted through its string form. A number
                        // delivered as the Long 12 becomes "12" and then 12.
                        defaultModalityId = Integer.valueOf(snapshot.getValue().toString());
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                }
            });

            if (defaultOfficeListener != null) defaultOfficeRef.removeEventListener(defaultOfficeListener);
            defaultOfficeRef = database.getReference("users-info").child(user.getUid()).child("default_office_id");
            defaultOfficeListener = defaultOfficeRef.addValueEventListener(new ValueEventListener() {
                @Override
                @RequiresApi(api = 23)
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.exists()) {
                        defaultOfficeId = Integer.valueOf(snapshot.getValue().toString());
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                }
            });
        }
    }

    @Override
    public int getBindingVariable() {
        return 17;
    }

    /**
     * Shows progress and starts the completion-state request. The list it returns is the one held
     * now, because processCompleteDayResult replaces completeDays only when the response arrives.
     */
    public List<CompleteDay> getCompletedDay(String startDate, String endDate, final int index) {
        showFlowerProgressBar(getResources().getString(R.string.loading));
        viewModel.getCompleteDay(startDate, endDate).observe(getViewLifecycleOwner(), resource -> processCompleteDayResult(index, resource));
        return completeDays;
    }

    /**
     * Day of month of today, not of the selected date. onCalendarDateSelected shows it briefly
     * before replacing the label.
     */
    public int getCurrentDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getCurrentDayOfTheMonth() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Today at 00:00:00 in the default time zone. The milliseconds of the current instant are not
     * cleared, so they remain in the result.
     */
    public Date getCurrentDayTime() {
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTime();
    }

    /**
     * First day of the current month at 00:00:00, with the current milliseconds kept. initDates
     * starts from this and then moves to today's day of month.
     */
    public Date getCurrentMonthFirstDayTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);


        return calendar.getTime();
    }

    /**
     * Sends the same request as getCompletedDay but hands the response to
     * processDaysAfterWfhResult, which does not sort completeDays.
     */
    public List<CompleteDay> getDaysAfterWFHOrCompleted(String startDate, String endDate, final int index) {
        showFlowerProgressBar(getResources().getString(R.string.loading));
        viewModel.getCompleteDay(startDate, endDate).observe(getViewLifecycleOwner(), resource -> processDaysAfterWfhResult(index, resource));
        return completeDays;
    }

    /**
     * An empty list returns early and leaves firstDate and lastDate unchanged.
     */
    public void getFirstAndLastDateFromList(ArrayList<CalendarDate> date) {

        if (date.isEmpty()) {
            return;
        }
        CalendarDate firstCalendarDate = date.get(0);
        CalendarDate lastCalendarDate = date.get(date.size() - 1);

        Calendar cal = Calendar.getInstance();
        // CalendarDate months run from 1 to 12 and Calendar months from 0 to 11, hence the -1 here
        // and the +1 when the end date is formatted.
        cal.set(lastCalendarDate.getYear(), lastCalendarDate.getMonth() - 1, lastCalendarDate.getDate());
        // One day is added to the last entry, so the range ends one day past the strip. For
        // example, day 31 of a 31-day month rolls over into day 1 of the next month.
        cal.add(Calendar.DAY_OF_MONTH, 1); // Add 1 day


        firstDate = CommonUtils.getDateWithLeadingZeros(firstCalendarDate.getYear(), firstCalendarDate.getMonth(), firstCalendarDate.getDate());
        lastDate = CommonUtils.getDateWithLeadingZeros(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));

    }

    /**
     * Maps Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday, to the localized day name
     * for today. Any other value returns an empty string.
     */
    public String getFullDayName() {
        Calendar calendar = Calendar.getInstance();
        int date = calendar.get(Calendar.DAY_OF_WEEK);

        String dayString = "";
        switch (date) {
            case 2:
                dayString = getResources().getString(R.string.monday);
                break;

            case 3:
                dayString = getResources().getString(R.string.tuesday);
                break;

            case 4:
                dayString = getResources().getString(R.string.wednesday);
                break;

            case 5:
                dayString = getResources().getString(R.string.thursday);
                break;

            case 6:
                dayString = getResources().getString(R.string.friday);
                break;

            case 7:
                dayString = getResources().getString(R.string.saturday);
                break;

            case 1:
                dayString = getResources().getString(R.string.sunday);
                break;
        }

        return dayString;
    }

    /**
     * Returns the cached home address id while its timestamp is under 24 hours old. On expiry it
     * stores 0 with the current time as the new timestamp, so it returns 0 until something stores
     * a new id. The callers read the key as a long instead when reading it as an int throws
     * ClassCastException.
     */
    public int getHomeAddressCachedId() {
        int id = SharedPreferenceUtil.getInt("homeAddressId", 0);
        long cachedTimestamp = SharedPreferenceUtil.getLong("home_address_timestamp", 0);
        long currentTimestamp = System.currentTimeMillis();
        long cacheDuration = 86400000L; // 24 hours in milliseconds

        // A timestamp that was never written reads as 0, so on first use the difference exceeds
        // 86,400,000 ms and the cache counts as expired.
        if (currentTimestamp - cachedTimestamp > cacheDuration) {
            // Cache expired, force data refresh
            SharedPreferenceUtil.putValue("homeAddressId", 0);
            SharedPreferenceUtil.putValue("home_address_timestamp", currentTimestamp);
            CustomLog.d("HomeAddressID", "Cache expired. Timestamp: " + cachedTimestamp + ", CurrentTime: " + currentTimestamp + ". Triggering data refresh...");
            return 0;
        } else {
            return id;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_trip;
    }

    /**
     * Abbreviated month name of today in the default locale, taken from the MMM pattern. The
     * result of getTimezoneDifferenceInSeconds is not used here.
     */
    public String getMonthName() {
        Calendar calendar = Calendar.getInstance();
        CommonUtils.getTimezoneDifferenceInSeconds();
        DateFormat dateFormat = new SimpleDateFormat("MMM");
        String monthName = dateFormat.format(calendar.getTime());

        return monthName;
    }

    /**
     * First day of the previous month at midnight. The month is stepped back before the day is
     * set, so a day that does not exist in the shorter month gets clamped first and is then
     * replaced by day 1 anyway.
     */
    public Date getPreviousMonthDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        return calendar.getTime();
    }

    /**
     * The JSON is read before the expiry check, so an expired cache still returns its old vehicles
     * on this call. The stored copy is cleared for later calls. Parsing of a null string is left
     * to CommonUtils.parseVehicleList.
     */
    public List<Vehicle> getSCacheVehicles() {
        String vehiclesJson = SharedPreferenceUtil.getString("user_vehicles_list", null);
        long cachedTimestamp = SharedPreferenceUtil.getLong("user_vehicles_timestamp", 0);
        long currentTimestamp = System.currentTimeMillis();
        long cacheDuration = 86400000L; // 24 hours in milliseconds


        if (currentTimestamp - cachedTimestamp > cacheDuration) {

            try {
                SharedPreferenceUtil.putValue("user_vehicles_list", null);
                SharedPreferenceUtil.putValue("user_vehicles_timestamp", currentTimestamp);
                CustomLog.d("UserVehicles", "Cache expired. Timestamp: " + cachedTimestamp + ", CurrentTime: " + currentTimestamp + ". Triggering data refresh...");
            } catch (Exception e) {
                CustomLog.e("UserVehicles", "Error refreshing user vehicles: " + e.getMessage());
            }

        }

        return CommonUtils.parseVehicleList(vehiclesJson);

    }

    /**
     * Moves the shared calendar to the given day, rebuilds the two-month strip around it, selects
     * it and reloads the completion states. If the day is not in the built list, nothing is
     * selected or loaded.
     */
    public void goToDate(Calendar date) {
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH);
        int day = date.get(Calendar.DAY_OF_MONTH);

        ArrayList<CalendarDate> calendarDates;

        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        CalendarDatesHelper calendarDatesHelper = new CalendarDatesHelper(calendar);
        // The new list is stored in the field before the search, because the completion response
        // looks dates up in the field by index.
        calendarDates = calendarDatesHelper.getTwoMonthsFromSelection(year, month, day);

        this.calendarDates = calendarDates;

        for (CalendarDate calendarDate : calendarDates) {
            // The CalendarDate month is 1-based, hence the -1 when comparing it with the 0-based
            // Calendar month.
            if (calendarDate.getYear() == year && calendarDate.getMonth() - 1 == month && calendarDate.getDate() == day) {
                calendarDate.setSelected(true);
                initCalendarDatesAdapter(calendarDates);
                int position = calendarDates.indexOf(calendarDate);
                if (position != -1) {
                    currentSelectedDateIndex = position;
                    dateIndex = position;
                    datesAdapter.selectedPosition = position;
                    binding.rvDates.scrollToPosition(position);
                    getFirstAndLastDateFromList(calendarDates);
                    // The response handler selects currentSelectedDateIndex again, calling
                    // onCalendarDateSelected, and that call loads the trips of the day.
                    getDaysAfterWFHOrCompleted(firstDate, lastDate, currentSelectedDateIndex);
                }
                break;
            }
        }

    }

    @Override
    public void hideMap() {
        binding.mapCard.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Expects a yyyy-MM-dd extra. For example, a month part of 03 becomes Calendar month 2. A
        // missing extra throws inside the try, and the user sees the generic error toast.
        if (requestCode == CALENDAR_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            String selectedDate = data.getStringExtra("selectedDate");
            String[] dateArray;
            try {
                dateArray = selectedDate.split("-");
                // A value with fewer than three dash-separated parts gets the error toast, and the
                // current date is kept.
                if (dateArray.length >= 3) {
                    String day = dateArray[2];
                    String month = dateArray[1];
                    String year = dateArray[0];

                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
                    calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
                    calendar.set(Calendar.YEAR, Integer.parseInt(year));

                    goToDate(calendar);
                } else {
                    System.out.println("Invalid date format");
                    Toast.makeText(getContext(), getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                System.out.println("Error: " + e.getMessage());
                MiscUtils.showToast(getResources(), R.string.something_went_wrong, getContext(), Toast.LENGTH_LONG);
            }

        }
    }

    @Override
    public void onAddTripClick() {
        // Adds TripAddFragment over cl_root_view and puts the transaction on the back stack, so
        // Back returns to this screen. The vehicles currently held are passed to it.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_NONE);

        TripAddFragment fragment = TripAddFragment.newInstance(userVehicles);

        transaction.add(R.id.cl_root_view, fragment, "TripAddFragment");
        transaction.addToBackStack("TripAddFragment");
        transaction.commit();
    }

    @Override
    public void onBusinessClick(TripItemViewModel viewModel) {

        // When the licence forbids business trips on WFH days, the WFH switch is turned off
        // locally before the objective changes.
        if (subscriptionData != null) {
            License licenceData = subscriptionData.getLicense();

            if (!licenceData.getConfig().isAllowWFHBusinessTrips()) {
                this.viewModel.setWFHSwitchNew(false);
            }
        }

        // The item model shows the new objective at once. setOfficeSwitch still reads the
        // previously loaded trips, and the reload after a successful update sets the switch again.
        viewModel.setObjectiveType("business");
        TripUpdate request = new TripUpdate();
        request.setObjectiveId(1);  // Trip objective id 1 = Business trip
        updateTripProperty(viewModel.iD.get(), request);
        setOfficeSwitch();
    }

    /**
     * Main selection step. It stores selectedDate, sets the WFH switch from completeDays, updates
     * the labels, loads the day's trips and rebinds the complete-day button for this date.
     * Parameter s is the day's completion state, and only "completed" shows the button as
     * completed.
     */
    @Override
    public void onCalendarDateSelected(CalendarDate calendarDate, int currentSelectedDateIndex, String s) {
        calendarDate.setSelected(true);

        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedTripViewModel.class);
        sharedViewModel.setData(calendarDate);

        String year = String.valueOf(calendarDate.getYear());
        String month = String.valueOf(calendarDate.getMonth());
        String day = String.valueOf(calendarDate.getDate());

        // Zero-pads the parts. For example, month 3 and day 7 become 03 and 07, which matches the
        // date keys of completeDays.
        selectedDate = String.format("%04d-%02d-%02d", calendarDate.getYear(), calendarDate.getMonth(), calendarDate.getDate());

        // Date-to-WFH map. If a date appears twice, the later record wins.
        Map<String, Boolean> resultMap = new HashMap<>();

        for (CompleteDay completeDay : completeDays) {
            resultMap.put(completeDay.getDate(), completeDay.getWfh());
        }

        // A date with no record or with a null flag turns the WFH switch off.
        Boolean val = resultMap.get(selectedDate);
        if (val != null && val) {
            viewModel.setWFHSwitchNew(true);
        } else {
            viewModel.setWFHSwitchNew(false);
        }

        // Rebuilds selectedDate from the string parts. Because the same numbers are re-padded, it
        // equals the value built above.
        selectedDate = String.format("%s-%02d-%02d", year, Integer.parseInt(month), Integer.parseInt(day));

        sharedViewModel.setSelectedItem(currentSelectedDateIndex);
        binding.tvSelectedDay.setText(calendarDate.getFulldayname() + ",");
        binding.tvSelectedMonthDate.setText(calendarDate.getMonth() + " " + getCurrentDay());

        this.currentSelectedDateIndex = currentSelectedDateIndex;

        // Stores the selected date's value in dateInSeconds, which onEditOfficeClick and
        // onEditWFHClickNew convert to a Calendar for their weekend checks.
        viewModel.getDateInSeconds().set(calendarDate.getDateVar());

        binding.tvSelectedDay.setText(calendarDate.getFulldayname() + ",");
        binding.tvSelectedMonthDate.setText(calendarDate.getMonthName() + " " + calendarDate.getDate());

        // The trips are requested before the strip highlight changes; their response updates the
        // list, totals and office switch.
        subscribeTrips(selectedDate);

        if (datesAdapter != null && datesAdapter.calendarDateList != null) {
            // An index beyond the adapter list logs an error and skips both the highlight and the
            // button binding.
            if (currentSelectedDateIndex < datesAdapter.calendarDateList.size()) {
                for (CalendarDate date : datesAdapter.calendarDateList) {
                    date.setSelected(false);
                }

                // Every date is cleared first, so exactly one entry of the adapter list ends up
                // selected.
                datesAdapter.calendarDateList.get(currentSelectedDateIndex).setSelected(true);

                if (s != null && s.equals("completed")) {
                    updateToCompleted();
                } else {
                    updateToMarkComplete();
                }
                // A new listener is bound on every selection and replaces the previous one, so a
                // click always acts on the date that was selected last.
                binding.completeDayLayout.setOnClickListener(view -> {
                    String dateCompleted = String.format("%04d-%02d-%02d", calendarDate.getYear(), calendarDate.getMonth(), calendarDate.getDate());
                    String lastSelectedDate = SharedPreferenceUtil.getString("last_ask_date", "");
                    int count = SharedPreferenceUtil.getInt("expenseCount", 0);

                    if (getSubscriptionData() == null) {
                        getSubscriptionsPrimary();
                    }

                    // Toggles the day. A null or unknown state marks it COMPLETED and a
                    // "completed" state sets it back to NEW. The completed-days cache counter
                    // moves in the same direction.
                    if (s == null) {
                        setCompleteDay(dateCompleted, DayCompletionState.COMPLETED.getValue(), currentSelectedDateIndex);
                        CommonUtils.updateCompletedDaysCache(true);
                    } else if ("completed".equals(s)) {
                        setCompleteDay(dateCompleted, DayCompletionState.NEW.getValue(), currentSelectedDateIndex);
                        CommonUtils.updateCompletedDaysCache(false);
                    } else {
                        setCompleteDay(dateCompleted, DayCompletionState.COMPLETED.getValue(), currentSelectedDateIndex);
                        CommonUtils.updateCompletedDaysCache(true);
                    }
                    Subscription subscription = getSubscriptionData();
                    // The review prompt check gets last_ask_date and expenseCount as they were
                    // read before setCompleteDay ran, plus the subscription creation time when a
                    // subscription is known.
                    InAppReviewPromptHandler.checkAndShowRateUsDialog(lastSelectedDate, count, subscription != null ? subscription.getCreatedOn() : null, getActivity(), viewModel.getDataManager().getCurrentUserId());

                });

            } else {
                CustomLog.e("TripFragment", "calendarDatesRecyclerViewAdapter or calendarDateList is null");
            }
        } else {
            CustomLog.e("TripFragment", "calendarDatesRecyclerViewAdapter or calendarDateList is null");
            // With no adapter or list, the callback ends by throwing a RuntimeException that wraps
            // the message.
            try {
                throw new Exception("calendarDateList is null");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void onCarpoolClick(TripItemViewModel viewModel) {
        // A trip that is not marked as passenger and has at most one passenger opens the dialog.
        // Any other trip is reset by this click to passenger false with one passenger; for
        // example, 3 passengers become 1.
        if (!viewModel.passenger.get() && viewModel.passengers.get() <= 1) {
            openCarpoolDialog(viewModel);
        } else {
            TripUpdate tripUpdate = new TripUpdate();
            tripUpdate.setPassenger(false);
            tripUpdate.setPassengers(1);
            updateTripProperty(viewModel.iD.get(), tripUpdate);
        }
    }

    /**
     * Checks run in this order: home address, subscription, commute distances without a home
     * address, then weekend rules. Only when all of them pass is the objective set to commute and
     * the WFH switch turned off.
     */
    @Override
    public void onCommuteClick(TripItemViewModel viewModel) {

        try {
            homeAddressId = getHomeAddressCachedId();

        } catch (ClassCastException castError) {
            // Fallback when the id was stored as a long, which makes the int read throw
            // ClassCastException.
            homeAddressId = (int) SharedPreferenceUtil.getLong("homeAddressId", 0);
        }

        if (subscriptionData == null) {
            // getSubscriptionsPrimary does not assign subscriptionData, so if the field is still
            // null here the click ends with a toast and a recorded error.
            getSubscriptionsPrimary();

            if (subscriptionData == null) {
                Toast.makeText(getContext(), getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                CommonUtils.recordFirebaseError("subscriptionData is null in TripFragment");
                return;
            }
        }

        if (subscriptionData != null && subscriptionData.getLicense() != null && subscriptionData.getLicense().isCommuteDistancesEnabled()) {
            if (homeAddressId == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.edit_commute_title);
                builder.setMessage(R.string.edit_commute_desc);
                builder.setPositiveButton(R.string.add_address, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(getContext(), CommuteDistanceActivity.class);
                        // The add-address screen is started as a new task from the dialog's click
                        // handler.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User clicked the cancel button, dismiss the dialog
                        dialog.dismiss();
                    }
                });
                builder.show();
                return;
            }
        }

        License licenceData = subscriptionData.getLicense();
        if (licenceData != null && licenceData.getConfig() != null) {
            boolean allowWeekend = subscriptionData.getLicense().getConfig().isAllowWeekendWork();

            // The weekend test uses the trip's start time string, not selectedDate.
            if (CommonUtils.isWeekend(viewModel.getEpochStart().get()) && !allowWeekend) {
                CommonUtils.showGenericPopupMessage(getActivity(), getString(R.string.cannot_edit_trip), getString(R.string.commute_trips_only_on_work_days));
            } else {
                viewModel.setObjectiveType("commute");
                TripUpdate request = new TripUpdate();
                request.setObjectiveId(2);  // Trip objective id 2 = Commute trip
                updateTripProperty(viewModel.iD.get(), request);
                this.viewModel.setWFHSwitchNew(false);
                setOfficeSwitch();
            }
        } else {
            MiscUtils.showToast(getResources(), R.string.something_went_wrong, getContext(), Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The navigator is set before any request, so view model callbacks such as setUpMapData
        // and hideMap can reach this fragment.
        viewModel.setNavigator(this);

        database = FirebaseDatabase.getInstance();
        auth = FirebaseAuth.getInstance();
        user = auth.getCurrentUser();

        // Empty lists let loops such as setCalendarDateStates and onTripItemClick run before the
        // first responses arrive.
        updatedTrip = new ArrayList<>();
        userVehicles = new ArrayList<>();
        completeDays = new ArrayList<>();
        getFirebaseDefaultValues();

        // The cache is initialised before it is read; primarySubscription is filled only if a
        // subscription is already cached.
        SubscriptionsPrimaryDataCache.initialize(getActivity());
        SubscriptionsPrimaryDataCache.getInstance();
        primarySubscription = SubscriptionsPrimaryDataCache.getSubscriptionData();

    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Create a Calendar instance
        Calendar calendar = Calendar.getInstance();

        // Set the calendar to the selected year, month and day
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // Get the date from the calendar
        Date date = calendar.getTime();

        // Format the date
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL);
        String formattedDate = dateFormat.format(date);


        CustomLog.e("onDateSet", dayOfMonth + ", " + monthOfYear + ", " + year);
        selectSpecificDate(year, monthOfYear, dayOfMonth);

    }

    @Override
    public void onDeleteTripClick(TripItemViewModel viewModel) {

        // Asks for confirmation first; the delete request is sent only from the positive button.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getResources().getString(R.string.trip_delete_title));
        builder.setMessage(getResources().getString(R.string.trip_delete_desc));
        builder.setPositiveButton(getResources().getString(R.string.delete), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                showFlowerProgressBar(getResources().getString(R.string.loading));
                TripFragment.this.viewModel.deleteTrip(viewModel.iD.get()).observe(getViewLifecycleOwner(), this::processDeleteTripResult);
            }

            private void processDeleteTripResult(Resource resource) {
                hideFlowerProgressBar();
                // A 204 No Content status counts as success. The switch, edit mode and trip list
                // are then refreshed from the server.
                if (resource != null && resource.status == HttpStatus.NoContent.getCode()) {
                    setOfficeSwitch();

                    tripUpdated();
                    subscribeTrips(selectedDate);

                    Toast.makeText(getContext(), getResources().getString(R.string.trip_deleted), Toast.LENGTH_LONG).show();

                } else if (resource == null) {
                    MiscUtils.showToast(getResources(), R.string.something_went_wrong, getContext(), Toast.LENGTH_LONG);
                } else {
                    // Error
                    ProblemDetail problemDetail = resource.getProblemDetail(getContext());
                    // Any other status shows the detail from the response's problem description.
                    CommonUtils.showGenericPopupMessage(getContext(), getResources().getString(R.string.something_went_wrong), problemDetail.getDetail());
                }
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideFlowerProgressBar();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hideFlowerProgressBar();
    }

    /**
     * Both Firebase listeners are detached so they stop writing into a destroyed fragment; a
     * listener never attached is skipped.
     */
    @Override
    public void onDestroy() {
        if (defaultModalityListener != null) defaultModalityRef.removeEventListener(defaultModalityListener);
        if (defaultOfficeListener != null) defaultOfficeRef.removeEventListener(defaultOfficeListener);
        super.onDestroy();
    }

    @Override
    public void onDiscardClick() {
        tripUpdated();
        subscribeTrips(selectedDate);
        setIsEditingTrips(false);
    }

    @Override
    public void onEditClick() {
        SharedPreferenceUtil.putValue("isEditable", true);
        tripAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEditEndtimeClick(TripItemViewModel viewModel) {
        // Only manually added trips can change their times; clicks on other trips are ignored.
        if (viewModel.getIsManuallyAddedTrip().get()) {
            datePicker(viewModel, false);
        }
    }

    /**
     * officeSwitch is the requested new state. Each refusal calls setOfficeSwitch, which sets the
     * switch from whether a loaded trip is a commute, so a refused toggle returns to its previous
     * state.
     */
    public void onEditOfficeClick(boolean officeSwitch) {

        try {
            homeAddressId = getHomeAddressCachedId();

        } catch (ClassCastException castError) {
            homeAddressId = (int) SharedPreferenceUtil.getLong("homeAddressId", 0);
        }

        Calendar calendar = Calendar.getInstance();
        // dateInSeconds holds seconds, so it is multiplied by 1000 for setTimeInMillis.
        calendar.setTimeInMillis(viewModel.getDateInSeconds().get() * 1000L);

        if (viewModel.getWFHSwitchNew().get()) {
            CommonUtils.showGenericPopupMessage(getContext(), getResources().getString(R.string.officeday_error_title), getResources().getString(R.string.officeday_error_wfh));
            setOfficeSwitch();
            return;
        }

        // A licence that forbids weekend work refuses Saturdays and Sundays of the selected date.
        if (subscriptionData != null && !subscriptionData.getLicense().getConfig().isAllowWeekendWork()) {
            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                CommonUtils.showGenericPopupMessage(getContext(), getResources().getString(R.string.officeday_error_title), getResources().getString(R.string.officeday_error_weekend));
                setOfficeSwitch();
                return;
            }
        }

        // While sensing measures trips, office days cannot be changed by hand.
        if (SensingSingleton.getInstance(getContext()).isSensingMeasure()) {
            CommonUtils.showGenericPopupMessage(getContext(), getResources().getString(R.string.officeday_error_title), getResources().getString(R.string.officeday_error_sensing));
            setOfficeSwitch();
            return;
        }

        if (subscriptionData != null && !subscriptionData.getLicense().isCommuteDistancesEnabled()) {
            CommonUtils.showGenericPopupMessage(getContext(), getResources().getString(R.string.officeday_error_title), getResources().getString(R.string.officeday_error_unknown));
            setOfficeSwitch();
            return;
        }

        if (viewModel.getIsEditing().get()) {
            CommonUtils.showGenericPopupMessage(getContext(), getResources().getString(R.string.officeday_error_title), getResources().getString(R.string.office_button_disabled_desc));
            setOfficeSwitch();
            return;
        }

        // Turning the switch off needs a loaded trip whose source is WFO; that entry is then
        // deleted for selectedDate.
        if (!officeSwitch) {
            Boolean isTripExist = false;
            for (int i = 0; i < tripResponseItems.size(); i++) {
                TripItemResponse response = tripResponseItems.get(i);
                if (response.getSource().equals(AppConstants.TripSource.WFO.getSource())) {
                    isTripExist = true;
                    break;
                }
            }

            if (isTripExist) {
                deleteWFO();
            } else {
                CommonUtils.showGenericPopupMessage(getContext(), getResources().getString(R.string.officeday_error_title), getResources().getString(R.string.officeday_error_no_wfo));
                setOfficeSwitch();
            }

        } else {
            // Turning the switch on needs a default modality, a default office and a home address,
            // checked in that order, before updateWFO runs.
            if (defaultModalityId <= 0) {
                CommonUtils.showGenericPopupMessage(getContext(), getResources().getString(R.string.officeday_error_title), getResources().getString(R.string.officeday_error_default_modality));
                setOfficeSwitch();
            } else if (defaultOfficeId <= 0) {
                CommonUtils.showGenericPopupMessage(getContext(), getResources().getString(R.string.officeday_error_title), getResources().getString(R.string.officeday_error_default_office));
                setOfficeSwitch();
            } else {
                if (homeAddressId == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(R.string.home_ddr_not_found_title);
                    builder.setMessage(R.string.home_ddr_not_found_desc);
                    builder.setPositiveButton(R.string.add_address, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent intent = new Intent(getContext(), CommuteDistanceActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                    return;
                }

                updateWFO();
            }
        }
    }

    @Override
    public void onEditStarttimeClick(TripItemViewModel viewModel) {
        if (viewModel.getIsManuallyAddedTrip().get()) {
            datePicker(viewModel, true);
        }
    }

    /**
     * isChecked is the requested WFH state. A loaded business trip blocks the change unless the
     * licence allows WFH business trips, and on weekends turning WFH on is refused unless weekend
     * work is allowed.
     */
    public void onEditWFHClickNew(boolean isChecked) {
        if (tripResponseItems != null && tripResponseItems.size() > 0) {
            // Sorts the loaded trips in place by objective text, so "business" trips come before
            // "commute" and "personal" ones and are reached first by the loop.
            tripResponseItems.sort(Comparator.comparing(TripFragment::extractObjective));

            for (int i = 0; i < tripResponseItems.size(); i++) {
                TripItemResponse response = tripResponseItems.get(i);
                if (Objects.equals(response.getObjective(), "business")) {
                    if (subscriptionData == null || subscriptionData.getLicense() == null || subscriptionData.getLicense().getConfig() == null
                            || !subscriptionData.getLicense().getConfig().isAllowWFHBusinessTrips()) {

                        if (Objects.equals(response.getObjective(), "business")) {
                            viewModel.setWFHSwitchNew(false);
                            CommonUtils.showGenericPopupMessage(getContext(), getResources().getString(R.string.wfh_edit_error_title), getResources().getString(R.string.wfh_edit_error_commute_business));
                            return;
                        }
                    }
                }
            }
        }

        Calendar calendar = Calendar.getInstance();
        // A missing or zero date falls back to the current time for the weekend test.
        if (viewModel.getDateInSeconds() != null && viewModel.getDateInSeconds().get() > 0) {
            calendar.setTimeInMillis(viewModel.getDateInSeconds().get() * 1000L);
        }

        int date = calendar.get(Calendar.DAY_OF_WEEK);

        boolean isWeekend = date == Calendar.SATURDAY || date == Calendar.SUNDAY;
        boolean allowWeekendWork = (subscriptionData != null && subscriptionData.getLicense() != null && subscriptionData.getLicense().getConfig() != null && subscriptionData.getLicense().getConfig().isAllowWeekendWork());

        // Only switching WFH on is refused on weekends; switching it off always proceeds.
        if (isChecked && isWeekend && !allowWeekendWork) {
            viewModel.setWFHSwitchNew(false);
            Toast.makeText(getContext(), getString(R.string.wfh_edit_error_weekend), Toast.LENGTH_LONG).show();
            return;
        }

        String strDate = selectedDate;

        if (isChecked) {
            // Both result handlers reload the completion states for the whole strip and select
            // currentSelectedDateIndex again.
            viewModel.updateWFH(strDate, true).observe(getViewLifecycleOwner(), this::refreshAfterWfhEdit);
        } else {
            viewModel.updateWFH(strDate, false).observe(getViewLifecycleOwner(), this::refreshAfterWfhUpdate);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        MapUtils.setStyle(mMap, getContext());
        MapUtils.setUserInteraction(mMap);
        // Panning and zoom buttons are turned off, so the small map stays fixed while the page
        // scrolls.
        mMap.getUiSettings().setScrollGesturesEnabled(false);
        mMap.getUiSettings().setZoomControlsEnabled(false);
        MySupportMapFragment map = (MySupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);

        if (map != null) {
            // Taps on the map open the full-screen map through the listener of
            // MySupportMapFragment.
            map.setListener(this::openFullScreenMap);
        }
    }

    @Override
    public void onModalityChangeClick(TripItemViewModel viewModel, int classId, Integer modalityId) {

        // An unknown class id shows an error toast and sends no update.
        VehicleClass vehicleClass = ModalityHelper.getVehicleClassById(classId);

        if (vehicleClass != null) {
            TripUpdate request = new TripUpdate();
            request.setVehicleClassId(classId);
            request.setVehicleId(modalityId);

            updateTripProperty(viewModel.iD.get(), request);

            viewModel.getModalityImageType().set(vehicleClass.getIcon());
            viewModel.getVehicleId().set(modalityId);
            viewModel.getModalityType().set(vehicleClass.getModalityId());
            viewModel.getVehicleClassId().set(classId);

            // The live data is cast through a raw List. The matching trip is changed in place so
            // that the shown list reflects the new modality before the reload.
            List<TripItemResponse> tripList = (List<TripItemResponse>) (List) this.viewModel.getTripNewLiveData().getValue();

            for (TripItemResponse tripResponse : tripList) {

                if (viewModel.iD.get().equals(tripResponse.getId())) {
                    tripResponse.setModalityId(vehicleClass.getModalityId());
                    tripResponse.setVehicleClassId(vehicleClass.getId());
                    tripResponse.setVehicleId(modalityId);
                    break;
                }
            }

            // Hides the indicator that updateTripProperty has just shown, before the update has
            // answered.
            hideFlowerProgressBar();
        } else {
            MiscUtils.showToast(getResources(), R.string.something_went_wrong, getContext(), Toast.LENGTH_LONG);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPersonalClick(TripItemViewModel viewModel) {
        viewModel.setObjectiveType("personal");
        TripUpdate request = new TripUpdate();
        request.setObjectiveId(3);  // Trip objective id 3 = Personal trip
        updateTripProperty(viewModel.iD.get(), request);
        setOfficeSwitch();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The collapsed trip ids are fetched again each time the screen resumes.
        showCollapsedTrips();

        try {
            // Screen tracking errors are logged and do not stop the resume.
            CustomerIO.instance().screen(String.valueOf(ScreenNames.trips));
        } catch (Exception ex) {
            CustomLog.e("CustomerIO Screen", ex.getMessage());
        }
    }

    @Override
    public void onSharedModalityClick(@NonNull TripItemViewModel viewModel) {
        TripUpdate request = new TripUpdate();
        // Sends the opposite of the trip's current shared-modality flag.
        request.setSharedModality(!viewModel.getSharedModality().get());
        updateTripProperty(viewModel.iD.get(), request);
    }

    @Override
    public void onStart() {
        super.onStart();
        checkNetwork();
    }

    @Override
    public void onTodayClick() {
        // Rebuilds the strip around today and selects today.
        Calendar calendar = Calendar.getInstance();
        goToDate(calendar);

    }

    @Override
    public void onTripItemClick(TripItemResponse trip) {

        // The trip is passed as JSON. Only the first vehicle whose id equals the trip's vehicle id
        // is attached; with no match, no vehicle extra is added.
        Intent intent = new Intent(getBaseActivity(), TripDetailFragment.class);
        intent.putExtra("trip", new Gson().toJson(trip));

        for (Vehicle vehicle : userVehicles) {
            if (vehicle.getId().equals(trip.getVehicleId())) {
                intent.putExtra("vehicle", new Gson().toJson(vehicle));
                break;
            }
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getBaseActivity().startActivity(intent);

    }

    /**
     * Sets up in order: binding, cached home address id and vehicles, today's midnight in
     * dateInSeconds, the date strip, the map and the banner. It then handles the offline layout,
     * attaches the touch listeners, and finally reads or fetches the subscription.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding = getViewDataBinding();

        binding.bannerClose.setOnClickListener(this::handleBannerClose);
        binding.reload.setOnClickListener(this::handleReload);

        try {
            homeAddressId = getHomeAddressCachedId();
        } catch (ClassCastException castError) {
            homeAddressId = (int) SharedPreferenceUtil.getLong("homeAddressId", 0);
        }

        userVehicles = getSCacheVehicles();

        // Only a missing home address id starts the address request; the cached id is used
        // otherwise.
        if (homeAddressId == 0) {
            getHomeAddress();
        }

        if (userVehicles == null || userVehicles.isEmpty()) {
            getUserVehicles();
        }

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // Today at 00:00:00.000 in seconds, used until a date is selected.
        viewModel.getDateInSeconds().set(cal.getTimeInMillis() / 1000);

        CommonUtils.transparentStatusBar(getActivity(), true, true);
        binding.transparentBarView.setVisibility(getResources().getBoolean(R.bool.allow_transparent_status_bar) ? View.VISIBLE : View.GONE);
        binding.completeDayLayout.setCustomWidthHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // initDates needs the binding assigned above and the fragment arguments.
        initDates();
        showCollapsedTrips();
        setUp();

        CommonUtils.setSensingBasedOnPermissions(getBaseActivity(), SharedPreferenceUtil.getBoolean(AppConstants.SENSING_ENABLED, false));
        setBanner();

        // Offline, the trip layout is hidden and the subscription is not fetched; reload() fetches
        // it once the connection returns. The touch listeners are attached either way.
        if (!isNetworkConnected()) {
            binding.noInternetLayout.setVisibility(View.VISIBLE);
            binding.tripLayout.setVisibility(View.GONE);
        }

        binding.wfhNew.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        wfhDownX = event.getX();
                        wfhDownY = event.getY();
                        wfhDownTime = System.currentTimeMillis();
                        return true;

                    case MotionEvent.ACTION_UP:
                        wfhUpX = event.getX();
                        wfhUpY = event.getY();
                        wfhUpTime = System.currentTimeMillis();

                        // A tap, a long press or a horizontal swipe toggles the switch
                        if (((wfhDownX == wfhUpX) && (wfhDownY == wfhUpY) && (wfhUpTime - wfhDownTime < 400))
                                || (wfhUpTime - wfhDownTime >= 400)
                                || wfhDownX > wfhUpX || wfhUpX > wfhDownX) {
                            // The only release that does not toggle has the same x, a different y
                            // and lasts under 400 ms. For example, a press and release at x 10
                            // after 500 ms still toggles. An office switch that is on blocks WFH.
                            if (Boolean.TRUE.equals(viewModel.getOfficeSwitch().get())) {
                                CommonUtils.showGenericPopupMessage(getContext(), getResources().getString(R.string.wfh_edit_error_title), getResources().getString(R.string.wfh_edit_error_commute_business));
                                return true;
                            }

                            // Requests the opposite of the current WFH state; a null state counts
                            // as on, so the request is to turn it off.
                            onEditWFHClickNew(Boolean.FALSE.equals(viewModel.getWFHSwitchNew().get()));
                        }
                        return true;

                    default:
                        return false;
                }
            }
        });

        binding.officeSwitch.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        officeDownX = event.getX();
                        officeDownY = event.getY();
                        officeDownTime = System.currentTimeMillis();
                        return true;

                    case MotionEvent.ACTION_UP:
                        officeUpX = event.getX();
                        officeUpY = event.getY();
                        officeUpTime = System.currentTimeMillis();

                        // A tap, a long press or a horizontal swipe toggles the switch
                        if (((officeDownX == officeUpX) && (officeDownY == officeUpY) && (officeUpTime - officeDownTime < 400))
                                || (officeUpTime - officeDownTime >= 400)
                                || officeDownX > officeUpX || officeUpX > officeDownX) {
                            // Requests the opposite of the current office state, using the same
                            // release rule as the WFH switch.
                            onEditOfficeClick(!viewModel.getOfficeSwitch().get());
                        }
                        return true;

                    default:
                        return false;
                }
            }
        });

        SubscriptionsPrimaryDataCache cache = SubscriptionsPrimaryDataCache.getInstance();
        subscriptionData = SubscriptionsPrimaryDataCache.getSubscriptionData();
        // The subscription is fetched only when it is not cached and the device is online; the
        // fetch writes the cache only.
        if (subscriptionData == null && isNetworkConnected()) {
            getSubscriptionsPrimary();
        }

    }

    @Override
    public void openDatePicker() {
        // The chosen date comes back through onActivityResult with CALENDAR_ACTIVITY_REQUEST_CODE.
        Intent intent = new Intent(getActivity(), CalendarActivity.class);
        startActivityForResult(intent, CALENDAR_ACTIVITY_REQUEST_CODE);
    }

    public void openFullScreenMap() {

        // Taps are ignored while trips are being edited.
        if ((boolean) viewModel.getIsEditing().get()) {
            return;
        }

        Intent intent = new Intent(getContext(), MapFullScreenFragment.class);
        // Sends the loaded trips of the day as JSON to the full-screen map.
        intent.putExtra("trips", new Gson().toJson(tripResponseItems));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        getContext().startActivity(intent);
    }

    /**
     * Expects a 0-based month. It stores the month offset, builds the strip ending at the chosen
     * day and selects that day.
     */
    public void selectSpecificDate(int year, int month, int day) {
        Calendar currentDate = Calendar.getInstance();

        int currentYear = currentDate.get(Calendar.YEAR);
        int currentMonth = currentDate.get(Calendar.MONTH);
        int currentDay = currentDate.get(Calendar.DAY_OF_MONTH);

        selectedCalendar = Calendar.getInstance();

        // Set the desired date
        selectedCalendar.set(Calendar.YEAR, year);
        selectedCalendar.set(Calendar.MONTH, month);
        selectedCalendar.set(Calendar.DAY_OF_MONTH, day);

        int yearsDifference = currentYear - selectedCalendar.get(Calendar.YEAR);
        int monthsDifference = currentMonth - selectedCalendar.get(Calendar.MONTH);

        // Whole months from the selection to today. For example, today in month 2 (0-based) and a
        // selection in month 11 of the previous year give 2 - 11 + 12 = 3, so the month field
        // becomes -3.
        monthsDifference = monthsDifference + (yearsDifference * 12);

        long difference = monthsDifference;

        CustomLog.e("monthsDifference", (monthsDifference) + ".");

        this.month = 0 - (int) difference;

        ArrayList<CalendarDate> calendarDateList;

        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        CalendarDatesHelper calendarDatesHelper = new CalendarDatesHelper(calendar);
        calendarDateList = calendarDatesHelper.getLast2MonthsDates(year, month, day);

        // Find the selected date in the list
        int selectedDateIndex = 0;
        int position = 0;

        // States from completeDays are applied before the search, so the state passed on to
        // onCalendarDateSelected is current.
        setCalendarDateStates(calendarDateList);
        for (CalendarDate calendarDate : calendarDateList) {
            if (calendarDate.getYear() == year && calendarDate.getMonth() - 1 == month && calendarDate.getDate() == day) {
                selectedDateIndex = position;
                calendarDate.setSelected(true);
                // The selection runs before the adapter is refilled with calendarDateList. The
                // state passed is the selected date's own state.
                onCalendarDateSelected(calendarDate, selectedDateIndex, calendarDate.getState());
                initCalendarDatesAdapter(calendarDateList);
                int index = calendarDateList.indexOf(calendarDate);
                binding.rvDates.scrollToPosition(index);
                // The adapter's selected position matches the found index, because the list was
                // just loaded into the adapter.
                datesAdapter.selectedPosition = calendarDateList.indexOf(calendarDate);
                break;
            }
            position++;
        }

    }

    /**
     * Sends the new completion state for dateStr. On 204 No Content it updates the matching record
     * locally and then reloads the states for the whole strip at index.
     */
    @SuppressLint({"ResourceAsColor", "UseCompatLoadingForDrawables", "NotifyDataSetChanged"})
    public void setCompleteDay(String dateStr, String status, int index) {
        showFlowerProgressBar(getResources().getString(R.string.loading));
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        DateTimeFormatter formatter2 = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        // LocalDate.parse throws DateTimeParseException before any request if selectedDate is not
        // in yyyy-MM-dd form.
        LocalDate startOfNextMonth = YearMonth.from(LocalDate.parse(selectedDate, formatter)).plusMonths(1).atEndOfMonth();
        viewModel.setCompleteDay(dateStr, status).observe(getViewLifecycleOwner(), resource -> {
            if (resource != null) {
                hideFlowerProgressBar();
                if (resource.status == HttpStatus.NoContent.getCode()) {
                    // Only the first record with that date is updated locally; the reload that
                    // follows replaces the list anyway.
                    for (CompleteDay completeDay : completeDays) {
                        if (completeDay.getDate().equals(dateStr)) {
                            completeDay.setState(status);
                            break;
                        }
                    }
                    getDaysAfterWFHOrCompleted(firstDate, lastDate, index);


                } else {
                    ProblemDetail problemDetail = resource.getProblemDetail(getActivity());
                    CommonUtils.showGenericPopupMessage(getActivity(), getResources().getString(R.string.something_went_wrong), problemDetail.getDetail());
                }
            } else {
                // A null resource shows the no-response toast and leaves the progress indicator on
                // screen.
                MiscUtils.showToast(getResources(), R.string.no_api_response, getContext(), Toast.LENGTH_LONG);
            }
        });

    }

    /**
     * Keeps the view model flag and the adapter flag the same, so the screen and the rows agree on
     * edit mode.
     */
    public void setIsEditingTrips(Boolean isEditing) {
        viewModel.setIsEditing(isEditing);
        tripAdapter.isEditingTrips = isEditing;
    }

    @Override
    public void setUpMapData() {
        Fragment mapFragment = getChildFragmentManager().findFragmentById(R.id.map);
        // Nothing is drawn unless the map fragment exists and is visible.
        if (mapFragment != null && mapFragment.isVisible()) {
            MapUtils.resetZoom();

            if (viewModel.getMapRouteHashMap() != null && viewModel.getMapRouteHashMap().size() > 0) {
                binding.mapCard.setVisibility(View.VISIBLE);

                // Each route's polyline, start marker and end marker are drawn only when present;
                // an empty route map hides the map card.
                for (Map.Entry<TripItemResponse, MapRoute> entry : viewModel.getMapRouteHashMap().entrySet()) {
                    if (entry.getValue().getPolyLine() != null) {
                        MapUtils.drawPoly(getContext(), mMap, entry.getValue().getPolyLine(), entry.getKey());
                    }

                    if (entry.getValue().getStartingPoint() != null) {
                        MapUtils.putSourceMarker(mMap, entry.getValue().getStartingPoint(), getBaseActivity());
                    }

                    if (entry.getValue().getEndPoint() != null) {
                        MapUtils.putDestinationMarker(mMap, entry.getValue().getEndPoint(), getBaseActivity());
                    }
                }
            } else {
                hideMap();
            }
        }
    }

    public void tripUpdated() {
        // Clears the edit flag in preferences and redraws the rows before leaving edit mode.
        SharedPreferenceUtil.putValue("isEditable", false);
        tripAdapter.notifyDataSetChanged();
        setIsEditingTrips(false);
    }

    public void updateToCompleted() {
        // Marks the complete-day button as completed, both by its label and by its selected state.
        binding.completeDayLayout.getTextView().setText(getResources().getString(R.string.completed));
        binding.completeDayLayout.setSelected(true);
    }

    public void updateToMarkComplete() {
        binding.completeDayLayout.getTextView().setText(getResources().getString(R.string.mark_complete));
        binding.completeDayLayout.setSelected(false);
    }

    private void getHomeAddress() {
        viewModel.getAddress("home").observe(getViewLifecycleOwner(), this::processHomeAddressResult);
    }

    private void getSubscriptionsPrimary() {
        Subscription subscription = SubscriptionsPrimaryDataCache.getSubscriptionData();
        // Nothing to fetch when the subscription is already cached
        if (subscription != null) {
            return;
        }

        viewModel.getSubscriptionsPrimary().observe(getViewLifecycleOwner(), this::processSubscriptionResult);
    }


    private void getUserVehicles() {
        viewModel.getUserVehicles().observe(getViewLifecycleOwner(), this::processUserVehiclesResult);
    }

    private void handleBannerClose(View view) {
        closeBanner();
    }

    private void handleReload(View view) {
        reload();
    }

    /**
     * Refills the existing date adapter in place, so datesAdapter must already exist. States are
     * applied before the items are added, and the callback is registered again.
     */
    private void initCalendarDatesAdapter(ArrayList<CalendarDate> list) {
        setCalendarDateStates(list);
        datesAdapter.calendarDateList.clear();
        datesAdapter.addItems(list);
        datesAdapter.notifyDataSetChanged();
        datesAdapter.addCallBack(this);
    }

    private void initDates() {
        binding.rvDates.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvDates.addItemDecoration(new ItemOffsetDecoration(0, 16, 0, 0));

        // newInstance supplies an empty bundle, so a missing custom_date_ms reads as 0 and the
        // strip opens on today.
        customDateMs = getArguments().getLong("custom_date_ms");

        if (customDateMs > 0) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(customDateMs);
            CalendarDatesHelper calendarDatesHelper = new CalendarDatesHelper(cal);

            calendarDates = calendarDatesHelper.getTwoMonthsFromSelection(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
            datesAdapter = new CalendarDatesRecyclerViewAdapter(getContext());
            datesAdapter.addItems(calendarDates);
            datesAdapter.addCallBack(this);
            binding.rvDates.setAdapter(datesAdapter);
            getFirstAndLastDateFromList(calendarDates);
            int indexOf = 0;
            // Finds the position of the requested day in the freshly built list; goToDate then
            // builds the list again and does its own selection.
            for (CalendarDate calendarDate : calendarDates) {

                if (calendarDate.getYear() == cal.get(Calendar.YEAR) && calendarDate.getMonth() - 1 == cal.get(Calendar.MONTH) && calendarDate.getDate() == cal.get(Calendar.DAY_OF_MONTH)) {
                    dateIndex = indexOf;
                    break;
                }

                indexOf = indexOf + 1;

            }
            goToDate(cal);
        } else {
            Date monthFirstDay = getCurrentMonthFirstDayTime();

            // An alias of the shared calendar field, so these calls move the field itself.
            Calendar calendarDate = this.calendar;
            calendarDate.setTime(monthFirstDay);
            calendarDate.set(Calendar.DAY_OF_MONTH, getCurrentDayOfTheMonth());
            CalendarDatesHelper calendarDatesHelper = new CalendarDatesHelper(calendarDate);

            calendarDates = calendarDatesHelper.getLast2MonthsDates();
            // The last entry of the list is selected once the completion states arrive.
            dateIndex = calendarDates.size() - 1;
            getFirstAndLastDateFromList(calendarDates);
            getCompletedDay(firstDate, lastDate, dateIndex);
        }
    }

    /**
     * Modality ids 1, 6 and 4 pass without a vehicle. Any other default modality needs a user
     * vehicle with the same modality id, so an empty vehicle list fails.
     */
    private boolean isModalityIdValid() {
        if (defaultModalityId == 1 || defaultModalityId == 6 || defaultModalityId == 4) {
            return true;
        } else {
            boolean found = false;
            for (Vehicle vehicle : userVehicles) {
                if (vehicle.getModalityId() == defaultModalityId) {
                    found = true;
                    break;
                }
            }
            return found;
        }
    }

    /**
     * Saving needs at least 2 passengers, and the dialog stays open on every error. For example,
     * "1" shows the passenger error, while a blank field with the checkbox cleared closes the
     * dialog and clears carpool.
     */
    private void openCarpoolDialog(TripItemViewModel viewModel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View customView = inflater.inflate(R.layout.dialog_layout_carpool, null);
        builder.setView(customView);
        builder.setTitle(getResources().getString(R.string.carpool));

        final AlertDialog alertDialog = builder.create();

        Button saveButton = customView.findViewById(R.id.save_button_carpool);
        EditText passengerNum = ((CustomInputField) customView.findViewById(R.id.carpoolInput)).getEditText();
        CheckBox carpoolPassengerCheck = customView.findViewById(R.id.passengerCheckbox);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    if (passengerNum.getText().toString() != null && !passengerNum.getText().toString().isEmpty()) {
                        int newNumber = Integer.parseInt(passengerNum.getText().toString());

                        if (newNumber >= 2) {
                            alertDialog.dismiss();

                            TripUpdate request = new TripUpdate();
                            request.setPassenger(carpoolPassengerCheck.isChecked());
                            request.setPassengers(newNumber);

                            updateTripProperty(viewModel.iD.get(), request);
                            viewModel.isCarpool.set(true);
                        } else {
                            Toast.makeText(getContext(), getResources().getText(R.string.carpool_error_passengers), Toast.LENGTH_LONG).show();
                            viewModel.isCarpool.set(false);
                        }
                    } else {
                        if (carpoolPassengerCheck.isChecked()) {
                            Toast.makeText(getContext(), getResources().getText(R.string.carpool_error_passengers_empty), Toast.LENGTH_LONG).show();
                            viewModel.isCarpool.set(false);
                        } else {
                            viewModel.isCarpool.set(false);
                            alertDialog.dismiss();
                        }
                    }
                } catch (NumberFormatException e) {
                    Toast.makeText(getContext(), getResources().getText(R.string.cannot_convert_object), Toast.LENGTH_LONG).show();
                    viewModel.isCarpool.set(false);
                }
            }
        });

        alertDialog.show();
    }

    /**
     * Applies the date-state map to calendarDates, builds a new date adapter and selects index,
     * which loads that day's trips. It then shows the trip list at once, or after the vehicles
     * arrive. Data that is not an APIResponse shows the problem detail instead.
     */
    void processCompleteDayResult(final int index, final Resource resource) {
        try {
            APIResponse dataList = ((APIResponse) resource.data);
            if (dataList != null) {
                try {
                    // Get the list of items from the APIResponse
                    completeDays = dataList.getItems();

                    // Map each day to its completion state
                    Map<String, String> resultMap = new HashMap<>();

                    // Loop through the completeDays list and store state in the map
                    for (CompleteDay completeDay : completeDays) {
                        resultMap.put(completeDay.getDate(), completeDay.getState());
                    }

                    // Sort the completeDays list by date
                    Collections.sort(completeDays, Comparator.comparing(TripFragment::parseCompletedDate));

                    // Initialize the completeDates list and loop through calendarDates
                    List<String> completeDates = new ArrayList<>();
                    for (int i = 0; i < calendarDates.size(); i++) {
                        CalendarDate calDate = calendarDates.get(i);
                        String dateKey = String.format("%04d-%02d-%02d", calDate.getYear(), calDate.getMonth(), calDate.getDate());

                        // Check if the map contains the date and act on it
                        if (resultMap.containsKey(dateKey)) {
                            String status = resultMap.get(dateKey);
                            completeDates.add(status);
                            calDate.setState(status);
                            calendarDates.set(i, calDate);
                        }
                    }

                    // Initialize the CalendarDatesRecyclerViewAdapter
                    datesAdapter = new CalendarDatesRecyclerViewAdapter(getContext());
                    datesAdapter.addItems(calendarDates);
                    datesAdapter.addCallBack(this);
                    binding.rvDates.setAdapter(datesAdapter);
                    // An index outside the adapter list throws inside the inner try, so the error
                    // is logged and the progress indicator is hidden.
                    datesAdapter.calendarDateList.get(index).setSelected(true);
                    currentSelectedDateIndex = index;
                    onCalendarDateSelected(
                            datesAdapter.calendarDateList.get(currentSelectedDateIndex), currentSelectedDateIndex, calendarDates.get(currentSelectedDateIndex).getState()
                    );
                    binding.rvDates.scrollToPosition(currentSelectedDateIndex);
                    datesAdapter.selectedPosition = currentSelectedDateIndex;

                    // When no vehicles are cached, the list is set up after
                    // processUserVehiclesResult receives them.
                    userVehicles = getSCacheVehicles();

                    if (userVehicles == null || userVehicles.isEmpty()) {
                        getUserVehicles();
                    } else {
                        hideFlowerProgressBar();
                        setupTripRecyclerview();
                    }
                } catch (Exception e) {
                    hideFlowerProgressBar();
                    CustomLog.e("TAG", e.getMessage());
                }

            } else {
                hideFlowerProgressBar();
                ProblemDetail problemDetail = resource.getProblemDetail(getActivity());
                CommonUtils.showGenericPopupMessage(getActivity(), getResources().getString(R.string.something_went_wrong), problemDetail.getDetail());
            }
        } catch (ClassCastException e) {
            hideFlowerProgressBar();
            try {
                ProblemDetail detail = ((ProblemDetail) resource.data);
                CommonUtils.showGenericPopupMessage(getActivity(), getResources().getString(R.string.something_went_wrong), detail.getDetail());
            } catch (Exception ex) {
                ProblemDetail problemDetail = resource.getProblemDetail(getActivity());
                CommonUtils.showGenericPopupMessage(getActivity(), getResources().getString(R.string.something_went_wrong), problemDetail.getDetail());
            }
        } catch (Exception e) {
            hideFlowerProgressBar();
            ProblemDetail problemDetail = resource.getProblemDetail(getActivity());
            CommonUtils.showGenericPopupMessage(getActivity(), getResources().getString(R.string.something_went_wrong), problemDetail.getDetail());
        }
    }

    /**
     * Works like processCompleteDayResult but keeps completeDays in server order. Only a
     * ClassCastException is caught outside the inner try.
     */
    void processDaysAfterWfhResult(final int index, final Resource resource) {
        try {
            APIResponse dataList = ((APIResponse) resource.data);
            if (dataList != null) {
                try {
                    completeDays = dataList.getItems();
                    Map<String, CompleteDay> resultMap = new HashMap<>();

                    for (CompleteDay completeDay : completeDays)
                        resultMap.put(completeDay.getDate(), completeDay);

                    for (int i = 0; i < calendarDates.size(); i++) {
                        CalendarDate currentSelectedDate = calendarDates.get(i);
                        String insertDate = String.format("%04d-%02d-%02d", currentSelectedDate.getYear(), currentSelectedDate.getMonth(), currentSelectedDate.getDate());

                        if (resultMap.containsKey(insertDate)) {
                            CompleteDay completeDay = resultMap.get(insertDate);
                            currentSelectedDate.setState(completeDay.getState());
                            calendarDates.set(i, currentSelectedDate);
                        }
                    }

                    datesAdapter = new CalendarDatesRecyclerViewAdapter(getContext());
                    datesAdapter.addItems(calendarDates);
                    datesAdapter.addCallBack(this);
                    binding.rvDates.setAdapter(datesAdapter);
                    datesAdapter.calendarDateList.get(index).setSelected(true);
                    currentSelectedDateIndex = index;
                    onCalendarDateSelected(datesAdapter.calendarDateList.get(currentSelectedDateIndex), currentSelectedDateIndex, calendarDates.get(currentSelectedDateIndex).getState());
                    binding.rvDates.scrollToPosition(currentSelectedDateIndex);
                    datesAdapter.selectedPosition = currentSelectedDateIndex;

                    userVehicles = getSCacheVehicles();

                    if (userVehicles == null || userVehicles.isEmpty()) {
                        getUserVehicles();
                    } else {
                        hideFlowerProgressBar();
                        setupTripRecyclerview();
                    }
                } catch (Exception e) {
                    hideFlowerProgressBar();
                    CustomLog.e("TAG", e.getMessage());
                }


            } else {
                hideFlowerProgressBar();
                ProblemDetail problemDetail = resource.getProblemDetail(getActivity());
                CommonUtils.showGenericPopupMessage(getActivity(), getResources().getString(R.string.something_went_wrong), problemDetail.getDetail());
            }
        } catch (ClassCastException e) {
            hideFlowerProgressBar();
            ProblemDetail problemDetail = resource.getProblemDetail(getActivity());
            CommonUtils.showGenericPopupMessage(getActivity(), getResources().getString(R.string.something_went_wrong), problemDetail.getDetail());
        }
    }

    void processHomeAddressResult(Resource resource) {
        if (resource != null) {
            // Each item arrives as a map and is converted to an Address; a response without data
            // leaves the progress indicator unchanged.
            if (resource.status == HttpStatus.OK.getCode()) {
                APIResponse response = ((APIResponse) resource.data);
                if (response != null) {
                    hideFlowerProgressBar();
                    ArrayList<?> objects = response.getItems();

                    List<Address> addressList = new ArrayList<>();
                    for (Object obj : objects) {
                        addressList.add(new Address((Map<String, Object>) obj));
                    }
                }
            } else {
                ProblemDetail problemDetail = resource.getProblemDetail(getActivity());
                CommonUtils.showGenericPopupMessage(getActivity(), getResources().getString(R.string.something_went_wrong), problemDetail.getDetail());
            }
        }
    }

    void processSubscriptionResult(Resource resource) {
        // Only a Subscription with status OK is stored in the cache; the fields of this fragment
        // keep their previous values. Any other result shows the status code in a toast.
        if (resource.status == HttpStatus.OK.getCode()) {
            Object resourceData = resource.data;
            if (resourceData != null && resourceData instanceof Subscription) {
                // Cache the subscription object
                Subscription subscription = (Subscription) resourceData;
                SubscriptionsPrimaryDataCache.getInstance().setSubscriptionData(subscription);
                return;
            }
        }

        CustomLog.d("GetSubscriptionResponse", resource.message);
        Toast.makeText(getActivity(), getResources().getString(R.string.problem_detail_unknown_title, resource.status), Toast.LENGTH_SHORT).show();
    }

    void processUserVehiclesResult(Resource resource) {
        try {
            // Stores the vehicles and sets up the trip list; data that is not an APIResponse falls
            // into the ClassCastException branch.
            APIResponse vehicleResponse = ((APIResponse) resource.data);
            if (vehicleResponse != null) {
                userVehicles = vehicleResponse.getItems();

                hideFlowerProgressBar();
                setupTripRecyclerview();

            } else {
                hideFlowerProgressBar();
                ProblemDetail problemDetail = resource.getProblemDetail(getActivity());
                CommonUtils.showGenericPopupMessage(getActivity(), getResources().getString(R.string.something_went_wrong), problemDetail.getDetail());
            }
        } catch (ClassCastException e) {
            hideFlowerProgressBar();
            try {
                ProblemDetail detail = ((ProblemDetail) resource.data);
                CommonUtils.showGenericPopupMessage(getActivity(), getResources().getString(R.string.something_went_wrong), detail.getDetail());
            } catch (Exception ex) {
                ProblemDetail problemDetail = resource.getProblemDetail(getActivity());
                CommonUtils.showGenericPopupMessage(getActivity(), getResources().getString(R.string.something_went_wrong), problemDetail.getDetail());
            }
        } catch (Exception e) {
            hideFlowerProgressBar();
            ProblemDetail problemDetail = resource.getProblemDetail(getActivity());
            CommonUtils.showGenericPopupMessage(getActivity(), getResources().getString(R.string.something_went_wrong), problemDetail.getDetail());
        }
    }

    void refreshAfterWfhEdit(Resource resource) {
        // The resource is not inspected; the states are reloaded whatever the outcome.
        getDaysAfterWFHOrCompleted(firstDate, lastDate, currentSelectedDateIndex);
    }

    void refreshAfterWfhUpdate(Resource resource) {
        getDaysAfterWFHOrCompleted(firstDate, lastDate, currentSelectedDateIndex);
    }

    /**
     * Does nothing while offline. Otherwise it restores the layouts, renews the Firebase listeners
     * and reloads the day's trips.
     */
    void reload() {
        if (isNetworkConnected()) {
            binding.noInternetLayout.setVisibility(View.GONE);
            binding.tripLayout.setVisibility(View.VISIBLE);

            getFirebaseDefaultValues();
            // The cache is read again on reload, so a subscription fetched while offline becomes
            // visible here.
            subscriptionData = SubscriptionsPrimaryDataCache.getSubscriptionData();
            if (subscriptionData == null) {
                getSubscriptionsPrimary();
            }
            tripUpdated();
            subscribeTrips(selectedDate);
            setIsEditingTrips(false);
        }
    }

    private void sendWFORequest() {
        WFORequest request = new WFORequest();
        // The request carries the default office and modality from Firebase together with the
        // device's time zone offset in seconds.
        request.setOfficeAddressId(defaultOfficeId);
        request.setModalityId(defaultModalityId);
        request.setUtcoffset(CommonUtils.getTimezoneDifferenceInSeconds());
        request.setCountry("nl");
        viewModel.updateWFO(selectedDate, request).observe(getViewLifecycleOwner(), this::processSendWfoResult);
    }

    private void setBanner() {
        // The banner is set up only when the host activity is present; its views are handed to
        // MainActivity.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.setUpBanner(binding.banner, binding.bannerText, binding.bannerButton, null);
        }
    }

    /**
     * Writes each matching record's state into the given list. Dates without a record keep their
     * previous state, and when a date appears twice the later record wins.
     */
    private void setCalendarDateStates(ArrayList<CalendarDate> date) {

        Map<String, String> resultMap = new HashMap<>();

        for (CompleteDay completeDay : completeDays)
            resultMap.put(completeDay.getDate(), completeDay.getState());

        for (int i = 0; i < date.size(); i++) {
            CalendarDate currentSelectedDate = date.get(i);
            String insertDate = String.format("%04d-%02d-%02d", currentSelectedDate.getYear(), currentSelectedDate.getMonth(), currentSelectedDate.getDate());

            if (resultMap.containsKey(insertDate)) {
                String status = resultMap.get(insertDate);
                currentSelectedDate.setState(status);
                date.set(i, currentSelectedDate);
            }

        }
    }

    /**
     * Shrinks everything after the first word to 60% size. For example, "12.50 km" keeps "12.50"
     * at full size, and text without a space gets an empty span.
     */
    private void setFormattedText(TextView textView, String text) {
        String[] splitText = text.split(" ");

        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(
                new RelativeSizeSpan(0.6f),
                splitText[0].length(),
                text.length(),
                0);

        textView.setText(spannable);
    }

    /**
     * The switch is on when any loaded trip has the objective commute; the loop stops at the first
     * one.
     */
    private void setOfficeSwitch() {
        for (int i = 0; i < tripResponseItems.size(); i++) {
            TripItemResponse response = tripResponseItems.get(i);
            if (response.getObjective().equals("commute")) {
                viewModel.setOfficeSwitch(true);
                return;
            }
        }

        viewModel.setOfficeSwitch(false);
    }

    private void setUp() {
        FragmentManager fm = getChildFragmentManager();
        SupportMapFragment mapFragment = (SupportMapFragment) fm.findFragmentById(R.id.map);
        // The map loads asynchronously, and the fragment is shown explicitly so setUpMapData finds
        // it visible.
        mapFragment.getMapAsync(this::onMapReady);

        FragmentTransaction ft = fm.beginTransaction();
        Fragment map = fm.findFragmentById(R.id.map);
        ft.show(map);
        ft.commit();
    }

    private void setUpSummaryData() {
        TripSummaryCalculator.TotalStats totals = TripSummaryCalculator.calculateTotals(tripResponseItems);

        int distance = totals.getTotalDistance();
        // Distances above 1000 m are shown in km. For example, 1500 gives "1.50 km" and 1000 gives
        // "1000 m". The default locale picks the decimal separator.
        if (distance > 1000) {
            setFormattedText(binding.distancekm, String.format("%.2f km", (double) distance / 1000));
        } else {
            setFormattedText(binding.distancekm, distance + " m");
        }

        int durationInSeconds = totals.getTotalDuration();
        double durationInMinutes = durationInSeconds / 60.0;

        // Seconds become rounded minutes. For example, 90 s is 1.5 and prints as "2 min".
        setFormattedText(binding.duration, String.format("%.0f min", durationInMinutes));


        int carbonEmission = totals.getTotalEmission();
        // Emissions above 1000 g are shown in kg. For example, 2500 gives "2.50 kg".
        if (carbonEmission > 1000) {
            setFormattedText(binding.emission, String.format("%.2f kg", (double) carbonEmission / 1000));
        } else {
            setFormattedText(binding.emission, carbonEmission + " gr");
        }
    }

    private void setupTripRecyclerview() {
        tripAdapter.setListener(TripFragment.this);
        // Vertical list with a divider drawable; the vehicles are handed to the adapter before it
        // is attached.
        LinearLayoutManager horizontalLayout = new LinearLayoutManager(getBaseActivity());
        horizontalLayout.setOrientation(RecyclerView.VERTICAL);
        binding.trip.setLayoutManager(horizontalLayout);
        binding.trip.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.trip.getContext(), RecyclerView.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        tripAdapter.setVehicles(userVehicles);
        binding.trip.addItemDecoration(dividerItemDecoration);
        binding.trip.setAdapter(tripAdapter);
    }

    private void showAddVehiclePopup() {
        String title = getString(R.string.add_a_vehicle);
        String mainBody = getString(R.string.select_add_vehicle_to_add_a_vehicle);
        CommonUtils.showActionPopup(
                getActivity(),
                title,
                mainBody,
                getResources().getString(R.string.add_vehicle),
                getResources().getString(R.string.cancel),
                new Action() {
                    @Override
                    public void onButtonClicked() {
                        // Confirming opens the transport modes screen and finishes the host
                        // activity.
                        startActivity(new Intent(getContext(), TransportModesActivity.class));
                        requireActivity().finish();
                    }
                });
    }

    private void showCollapsedTrips() {
        HashSet<String> collapsedTripsList = new HashSet<>();
        if (auth != null && auth.getCurrentUser() != null) {
            database.getReference("users-info").child(auth.getCurrentUser().getUid()).child("collapsed_trips").get().addOnCompleteListener(new OnCompleteListener<DataSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<DataSnapshot> task) {
                    if (task.isSuccessful()) {
                        if (task.getResult().exists()) {
                            Gson gson = new Gson();
                            // The stored value is parsed as a map of string lists, and all ids
                            // from every list are merged into one set for the adapter. A failed or
                            // empty read leaves the adapter's set as it was.
                            HashMap<String, List<String>> map = gson.fromJson(String.valueOf(task.getResult().getValue()), new TypeToken<HashMap<String, List<String>>>() {
                            }.getType());
                            for (List<String> value : map.values())
                                value.forEach(collapsedTripsList::add);

                            tripAdapter.setCollapsedTrips(collapsedTripsList);
                        }
                    }
                }
            });
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    void subscribeTrips(String date) {
        // Routes and markers of the previous day are cleared before the new trips load.
        if (mMap != null) {
            mMap.clear();
        }

        if (date == null) {
            date = selectedDate;
        }

        // Sensing counts as enabled when the subscription's features contain "sensing". Without
        // features, the cache is tried and the result is false otherwise.
        if (primarySubscription != null && primarySubscription.getFeatures() != null) {
            sensingEnabled = primarySubscription.getFeatures().contains("sensing");
        } else {
            getSubscriptionsPrimary();


            Subscription subscription = SubscriptionsPrimaryDataCache.getSubscriptionData();
            if (subscription != null && subscription.getFeatures() != null) {
                sensingEnabled = subscription.getFeatures().contains("sensing");
            } else {
                sensingEnabled = Boolean.FALSE;
            }

        }

        viewModel.getTrips(date).observe(getViewLifecycleOwner(), this::processTripsResult);
    }

    /**
     * Opens a 24-hour time dialog on the given calendar's hour and minute. A time that crosses the
     * other end shows a toast and resets the calendar to that bound. A valid time updates the trip
     * model and the label and sends the new start or stop time.
     */
    private void timePicker(TripItemViewModel viewModel, Boolean isStart, Calendar calendar) {

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        TimePickerDialog mTimePicker = new TimePickerDialog(getContext(), R.style.DialogTheme, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minutes) {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minutes);
                DateFormat formatSQL = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault());

                Date minStartDate;
                Date maxEndDate;

                try {
                    minStartDate = formatSQL.parse(viewModel.getEpochStart().get());
                    maxEndDate = formatSQL.parse(viewModel.getEpochEnd().get());
                } catch (ParseException e) {
                    e.printStackTrace();
                    return;
                }

                if (isStart) {
                    // For example, with the end at 09:00 on the same day, choosing a start of
                    // 10:00 is refused and no update is sent.
                    if (calendar.getTime().after(maxEndDate)) {
                        Toast.makeText(getContext(), getResources().getString(R.string.add_trip_starttime_toohigh), Toast.LENGTH_LONG).show();
                        calendar.setTime(minStartDate);
                    } else {
                        final String formatTimeSQL = formatSQL.format(calendar.getTime());
                        viewModel.setEpochStart(formatTimeSQL);
                        viewModel.setEpochStartModified(formatTimeSQL);
                        // The label shows the chosen time as zero-padded HH:mm, for example 07:05.
                        viewModel.epochAtStart.set(String.format("%02d:%02d", hour, minutes));

                        TripUpdate request = new TripUpdate();
                        request.setStartTime(formatTimeSQL);
                        updateTripProperty(viewModel.iD.get(), request);
                    }


                } else {

                    if (calendar.getTime().before(minStartDate)) {
                        Toast.makeText(getContext(), getResources().getString(R.string.add_trip_endtime_toolow), Toast.LENGTH_LONG).show();
                        calendar.setTime(maxEndDate);
                    } else {
                        final String formatTimeSQL = formatSQL.format(calendar.getTime());
                        viewModel.setEpochEnd(formatTimeSQL);
                        viewModel.setEpochEndModified(formatTimeSQL);
                        viewModel.epochAtStop.set(String.format("%02d:%02d", hour, minutes));

                        TripUpdate request = new TripUpdate();
                        request.setStopTime(formatTimeSQL);
                        updateTripProperty(viewModel.iD.get(), request);
                    }
                }
            }
        }, hour, minute, true);


        mTimePicker.setButton(TimePickerDialog.BUTTON_NEGATIVE, getContext().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    mTimePicker.dismiss();
                }
            }
        });

        mTimePicker.show();

    }

    /**
     * Prints the request's fields to standard output, shows progress and sends the update. The
     * observer is tied to the fragment, not to its view.
     */
    private void updateTripProperty(Long tripId, TripUpdate request) {
        printObjectProperties(request);
        showFlowerProgressBar(getResources().getString(R.string.loading));

        try {
            long idLong = (long) tripId;
            CustomLog.e("convert", "Successfully converted: " + idLong);

            viewModel.updateTrip(idLong, request).observe(this, this::processUpdateTripResult);

        } catch (NumberFormatException e) {
            hideFlowerProgressBar();
            MiscUtils.showToast(getResources(), R.string.cannot_convert_object, getContext(), Toast.LENGTH_LONG);
            System.out.println("Conversion failed: " + e.getMessage());
        }

    }

    private void updateWFO() {
        // Validity is checked against userVehicles as it stands; reading the cache afterwards only
        // affects later calls.
        boolean modalityIdExist = isModalityIdValid();
        userVehicles = getSCacheVehicles();

        if (!modalityIdExist) {
            showAddVehiclePopup();
        } else {
            sendWFORequest();
        }

    }

    /**
     * "Try Again" only closes the dialog, since AlertDialog buttons dismiss by default. "Try
     * Later" also discards edits through onDiscardClick.
     */
    public void ShowErrorDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });

        builder.setNegativeButton("Try Later", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                onDiscardClick();
            }
        });

        AlertDialog alertDialog = builder.show();
    }

    public static String tripObjective(TripItemResponse response) {
        return response.getObjective();
    }

    /**
     * Sort key for onEditWFHClickNew; a trip with a null objective would make the comparator
     * throw.
     */
    private static String extractObjective(TripItemResponse response) {
        return response.getObjective();
    }

    /**
     * Prints the fields declared on the runtime class, without inherited ones. A field that cannot
     * be read prints N/A.
     */
    public static void printObjectProperties(Object obj) {
        Class<?> clazz = obj.getClass();
        Field[] fields = clazz.getDeclaredFields();

        for (Field field : fields) {
            field.setAccessible(true);
            String name = field.getName();
            Object value = "N/A";
            try {
                value = field.get(obj);
            } catch (IllegalAccessException e) {
            }
            System.out.println(name + ": " + value);
        }
    }

    public static LocalDate toLocalDate(CompleteDay completedDay) {
        return parseCompletedDate(completedDay);
    }

    /**
     * Parses the record's ISO yyyy-MM-dd date; any other form throws DateTimeParseException.
     */
    private static LocalDate parseCompletedDate(CompleteDay completedDay) {
        return LocalDate.parse(completedDay.getDate(), DateTimeFormatter.ISO_LOCAL_DATE);
    }

    void processDeleteWfoResult(Resource resource) {
        // Any non-null resource shows the success toast. The trips are reloaded in both cases.
        if (resource != null) {
            MiscUtils.showToast(getResources(), R.string.officeday_success_delete, getContext(), Toast.LENGTH_LONG);
            setOfficeSwitch();
            subscribeTrips(selectedDate);

        } else {
            MiscUtils.showToast(getResources(), R.string.something_went_wrong, getContext(), Toast.LENGTH_LONG);
            subscribeTrips(selectedDate);
        }
    }

    void processSendWfoResult(Resource resource) {
        if (resource != null) {
            // Only 201 Created counts as success; other statuses show the problem detail, and a
            // null resource resets the switch.
            if (resource.status == HttpStatus.Created.getCode()) {
                subscribeTrips(selectedDate);
            } else {
                // Error
                ProblemDetail problemDetail = resource.getProblemDetail(getContext());
                CommonUtils.showGenericPopupMessage(getContext(), getResources().getString(R.string.something_went_wrong), problemDetail.getDetail());

            }
        } else {
            setOfficeSwitch();
            MiscUtils.showToast(getResources(), R.string.something_went_wrong, getContext(), Toast.LENGTH_LONG);
        }
    }

    void processTripsResult(Resource resource) {
        // A status other than OK leaves the screen and the progress indicator as they are.
        if (resource.status == HttpStatus.OK.getCode()) {
            APIResponse trips = (APIResponse) resource.data;
            if (trips != null) {

                ArrayList searchTrips = trips.getItems();

                tripResponseItems = new ArrayList(searchTrips);
                setUpSummaryData();

                if (tripResponseItems.isEmpty()) {
                    // Unboxes sensingEnabled, which subscribeTrips set; the no-trips message
                    // appears only when sensing is on.
                    if (sensingEnabled) {
                        binding.noTripLayout.setVisibility(View.VISIBLE);
                    }
                    binding.trip.setVisibility(View.GONE);
                    binding.tripsNestedScrollView.fullScroll(View.FOCUS_UP);
                } else {
                    binding.noTripLayout.setVisibility(View.GONE);
                    binding.trip.setVisibility(View.VISIBLE);
                }

                setOfficeSwitch();

                viewModel.setDataList(searchTrips);
                tripAdapter.notifyDataSetChanged();

                boolean commuteStatus = Boolean.TRUE.equals(viewModel.getFixedCommuteEnabled().get());
                binding.officeSwitch.setVisibility(commuteStatus ? View.VISIBLE : View.GONE);
                binding.officeSwitchText.setVisibility(commuteStatus ? View.VISIBLE : View.GONE);

                // The relayout is posted, so it runs after the adapter has processed the new data.
                binding.tripsNestedScrollView.post(this::subscribeTripsResultNoop);

                hideFlowerProgressBar();
            } else {
                hideFlowerProgressBar();
            }
        }
    }

    void processUpdateTripResult(Resource resource) {
        if (resource != null) {
            // On 204 No Content the day is reloaded, so the list shows the stored trip.
            if (resource.status == HttpStatus.NoContent.getCode()) {
                subscribeTrips(selectedDate);

                Toast.makeText(getContext(), getResources().getString(R.string.update_trip_success), Toast.LENGTH_LONG).show();
                hideFlowerProgressBar();

            } else {
                // Error
                ProblemDetail problemDetail = resource.getProblemDetail(getContext());
                CommonUtils.showGenericPopupMessage(getContext(), getResources().getString(R.string.something_went_wrong), problemDetail.getDetail());
                hideFlowerProgressBar();
            }
        } else {
            hideFlowerProgressBar();

            MiscUtils.showToast(getResources(), R.string.no_api_response, getContext(), Toast.LENGTH_LONG);

        }
    }

    private void subscribeTripsResultNoop() {
        // Asks the scroll view to lay out again after the trip list has changed size.
        binding.tripsNestedScrollView.requestLayout();
    }

    /**
     * These static accessors read and write the private touch and default-id fields of a given
     * instance, so they touch the same state as the listeners.
     */
    public static long getOfficeDownTime(TripFragment tripFragment) {
        return tripFragment.officeDownTime;
    }

    public static long getOfficeUpTime(TripFragment tripFragment) {
        return tripFragment.officeUpTime;
    }

    public static long getWfhDownTime(TripFragment tripFragment) {
        return tripFragment.wfhDownTime;
    }

    public static long getWfhUpTime(TripFragment tripFragment) {
        return tripFragment.wfhUpTime;
    }

    public static float getOfficeDownX(TripFragment tripFragment) {
        return tripFragment.officeDownX;
    }

    public static float getOfficeUpX(TripFragment tripFragment) {
        return tripFragment.officeUpX;
    }

    public static float getWfhDownX(TripFragment tripFragment) {
        return tripFragment.wfhDownX;
    }

    public static float getWfhUpX(TripFragment tripFragment) {
        return tripFragment.wfhUpX;
    }

    public static float getOfficeDownY(TripFragment tripFragment) {
        return tripFragment.officeDownY;
    }

    public static float getOfficeUpY(TripFragment tripFragment) {
        return tripFragment.officeUpY;
    }

    public static float getWfhDownY(TripFragment tripFragment) {
        return tripFragment.wfhDownY;
    }

    public static float getWfhUpY(TripFragment tripFragment) {
        return tripFragment.wfhUpY;
    }

    /**
     * Values written here stay only until the matching Firebase listener reports its next change.
     */
    public static void setDefaultModalityId(TripFragment tripFragment, int defaultModalityId) {
        tripFragment.defaultModalityId = defaultModalityId;
    }

    public static void setDefaultOfficeId(TripFragment tripFragment, int defaultOfficeId) {
        tripFragment.defaultOfficeId = defaultOfficeId;
    }

    public static void setOfficeDownTime(TripFragment tripFragment, long officeDownTime) {
        tripFragment.officeDownTime = officeDownTime;
    }

    public static void setOfficeUpTime(TripFragment tripFragment, long officeUpTime) {
        tripFragment.officeUpTime = officeUpTime;
    }

    public static void setWfhDownTime(TripFragment tripFragment, long wfhDownTime) {
        tripFragment.wfhDownTime = wfhDownTime;
    }

    public static void setWfhUpTime(TripFragment tripFragment, long wfhUpTime) {
        tripFragment.wfhUpTime = wfhUpTime;
    }

    public static void setOfficeDownX(TripFragment tripFragment, float officeDownX) {
        tripFragment.officeDownX = officeDownX;
    }

    public static void setOfficeUpX(TripFragment tripFragment, float officeUpX) {
        tripFragment.officeUpX = officeUpX;
    }

    public static void setWfhDownX(TripFragment tripFragment, float wfhDownX) {
        tripFragment.wfhDownX = wfhDownX;
    }

    public static void setWfhUpX(TripFragment tripFragment, float wfhUpX) {
        tripFragment.wfhUpX = wfhUpX;
    }

    public static void setOfficeDownY(TripFragment tripFragment, float officeDownY) {
        tripFragment.officeDownY = officeDownY;
    }

    public static void setOfficeUpY(TripFragment tripFragment, float officeUpY) {
        tripFragment.officeUpY = officeUpY;
    }

    public static void setWfhDownY(TripFragment tripFragment, float wfhDownY) {
        tripFragment.wfhDownY = wfhDownY;
    }

    public static void setWfhUpY(TripFragment tripFragment, float wfhUpY) {
        tripFragment.wfhUpY = wfhUpY;
    }

    public Subscription getSubscriptionData() {
        return subscriptionData;
    }

    /**
     * Sets an empty argument bundle, so initDates can read custom_date_ms as 0 and open on today.
     */
    public static TripFragment newInstance() {
        Bundle args = new Bundle();
        TripFragment fragment = new TripFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
