/*
 * Holds the add-trip form as data-binding ObservableFields and LiveData, forwards each click
 * handler to the navigator, and turns the collected state into a Trip. The time setters parse
 * "dd-MM-yyyy HH:mm" text into epoch seconds; the start setter also derives a return-trip start
 * two hours later. getNewTrip reads those epochs together with the vehicle, passenger, objective
 * and start and stop locations. addTrip posts that trip and returnTrip sends a return request
 * through the NewAuthRepository; each hands back LiveData for the caller to observe. As a
 * lifecycle observer, it removes the owner's observers from both address LiveData in onStop.
 */
package com.dorvivia.fynch.ui.trip.add;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.data.model.api.ReturnTripRequest;
import com.dorvivia.fynch.data.model.api.trip.Trip;
import com.dorvivia.fynch.data.model.api.trip.TripLocation;
import com.dorvivia.fynch.data.repository.NewAuthRepository;
import com.dorvivia.fynch.data.repository.TripRepository;
import com.dorvivia.fynch.ui.base.BaseViewModel;
import com.dorvivia.fynch.utils.AppConstants;
import com.dorvivia.fynch.utils.CommonUtils;
import com.dorvivia.fynch.utils.CustomLog;
import com.dorvivia.fynch.utils.SharedPreferenceUtil;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

@HiltViewModel
public class TripAddViewModel extends BaseViewModel<TripAddFragmentNavigator> implements DefaultLifecycleObserver {

    private ObservableField<Integer> modalityType = new ObservableField<Integer>(0);
    private ObservableField<String> modalityTypeInValue = new ObservableField<>("");
    private ObservableField<String> startTime = new ObservableField<>("");
    private ObservableField<String> endTime = new ObservableField<>("");
    private ObservableField<String> date = new ObservableField<String>("");
    private ObservableField<Float> distance = new ObservableField<Float>(0f);
    private ObservableField<String> distanceText = new ObservableField<String>("");
    private ObservableField<Integer> objectiveType = new ObservableField<Integer>(0);
    private ObservableField<String> objectiveTypeInValue = new ObservableField<>("");
    private ObservableField<String> projectCode = new ObservableField<>("");
    /**
     * Start and end instants in whole seconds since the epoch, with 0 meaning no time chosen. The
     * time setters write them and getNewTrip reads them.
     */
    private ObservableField<Long> epochStart = new ObservableField<>();
    private ObservableField<Long> epochEnd = new ObservableField<>();
    /**
     * This field and the next four start empty. The constructor gives them values so getNewTrip
     * can unbox and compare them without meeting a null.
     */
    private ObservableField<Integer> vehicleClassId = new ObservableField<>();
    private ObservableField<Integer> vehicleId = new ObservableField<>();
    private ObservableField<Boolean> passenger = new ObservableField<>();
    private ObservableField<Integer> passengers = new ObservableField<>();
    private ObservableField<Boolean> sharedModality = new ObservableField<>();
    /**
     * Unlike its neighbours, this field and showCarpool get no value in this class, so get()
     * returns null until a value is set or the field is replaced.
     */
    private ObservableField<Boolean> showSharedModality = new ObservableField<>();
    private ObservableField<Boolean> showReturnTripStartTime = new ObservableField<>(false);
    /**
     * Formatted return-trip start computed by setStartTime; it is cleared together with startTime.
     */
    private ObservableField<String> returnTripStartTime = new ObservableField<>("");
    private ObservableField<Boolean> showCarpool = new ObservableField<>();
    /**
     * Has no initial value, so getValue() is null until onReturnTripCheckedChanged runs.
     */
    private MutableLiveData<Boolean> isReturnTrip = new MutableLiveData<>();

    /**
     * Chosen locations. A null value means that end of the trip is left off the Trip built by
     * getNewTrip.
     */
    private MutableLiveData<TripLocation> startAddress = new MutableLiveData<>();
    private MutableLiveData<TripLocation> stopAddress = new MutableLiveData<>();


    /**
     * Puts every form field into its empty state. Besides repeating the initializers, this gives
     * the fields declared without one (vehicle, passenger, shared modality and the epochs) the
     * non-null defaults getNewTrip depends on; for example, passengers starts at 1.
     */
    @Inject
    public TripAddViewModel(DataManager dataManager,
                            TripRepository mTripRepository,
                            NewAuthRepository mNewAuthRepository) {
        super(dataManager, mTripRepository, mNewAuthRepository);

        modalityType.set(0);
        modalityTypeInValue.set("");
        startTime.set("");
        endTime.set("");
        date.set("");
        distance.set(0f);
        distanceText.set("");
        objectiveType.set(0);
        objectiveTypeInValue.set("");
        projectCode.set("");
        vehicleClassId.set(0);
        vehicleId.set(0);
        passenger.set(false);
        passengers.set(1);
        sharedModality.set(false);
        epochStart.set(0L);
        epochEnd.set(0L);
    }

    /**
     * Builds the trip from the form state at call time, so the times and addresses must be set
     * first. The returned LiveData comes straight from postTrip.
     */
    public MutableLiveData<Resource> addTrip(){
        Trip trip = getNewTrip();
        return getNewAuthRepository().postTrip(trip);
    }

    /**
     * Always returns an empty string.
     */
    public String getCarpoolText(){
        return "";
    }

    public ObservableField<String> getDate() {
        return date;
    }

    public ObservableField<Float> getDistance() {
        return distance;
    }

    public ObservableField<String> getDistanceText() {
        return distanceText;
    }

    public ObservableField<String> getEndTime() {
        return endTime;
    }

    public ObservableField<Long> getEpochEnd() {
        return epochEnd;
    }

    public ObservableField<Long> getEpochStart() {
        return epochStart;
    }

    public LiveData<Boolean> getIsReturnTrip() {
        return isReturnTrip;
    }

    public ObservableField<Integer> getModalityType() {
        return modalityType;
    }

    public ObservableField<String> getModalityTypeInValue() {
        return modalityTypeInValue;
    }

    /**
     * Copies the form into a new Trip. vehicleId and passengers are dereferenced here, so they
     * must hold non-null values, as the constructor ensures.
     */
    public Trip getNewTrip() {
        Trip trip = new Trip();
        trip.setVehicleClassId(vehicleClassId.get());
        trip.setVehicleId(vehicleId.get());
        // A vehicle id of 0 is sent as null instead of 0.
        if (vehicleId.get().equals(0))
            trip.setVehicleId(null);
        trip.setPassenger(passenger.get());
        trip.setPassengers(passengers.get());
        // Passenger counts below 1 are raised to 1; for example, 0 or -2 become 1.
        if (trip.getPassengers() < 1)
            trip.setPassengers(1);
        trip.setSharedModality(sharedModality.get());
        trip.setObjectiveId(objectiveType.get());
        trip.setStartTime(epochStart.get());
        trip.setStopTime(epochEnd.get());
        trip.setUtcoffset((long) CommonUtils.getTimezoneDifferenceInSeconds());
        if (startAddress.getValue() != null) {
            trip.setOrigin(startAddress.getValue().getPlaceID());
            trip.setStartLocationName(startAddress.getValue().getFullAddress());
            // Coordinates are stored with latitude at index 0 and longitude at index 1. The stop
            // location below uses the same order.
            ArrayList<Double> coordinates = new ArrayList<>();
            coordinates.add(0, startAddress.getValue().getLat());
            coordinates.add(1, startAddress.getValue().getLng());
            // When a formatted address is present, it replaces the full-address name set just
            // above; otherwise the full address stays.
            if(startAddress.getValue().getFormatedAddress()!=null)
                trip.setStartLocationName(startAddress.getValue().getFormatedAddress().toString());
            trip.setStartLocation(coordinates);
        }
        if (stopAddress.getValue() != null) {
            trip.setDestination(stopAddress.getValue().getPlaceID());
            trip.setStopLocationName(stopAddress.getValue().getFullAddress());
            if(stopAddress.getValue().getFormatedAddress()!=null)
                trip.setStopLocationName(stopAddress.getValue().getFormatedAddress().toString());
            ArrayList<Double> coordinates = new ArrayList<>();
            coordinates.add(0, stopAddress.getValue().getLat());
            coordinates.add(1, stopAddress.getValue().getLng());
            trip.setStopLocation(coordinates);
        }
        return trip;
    }

    public ObservableField<Integer> getObjectiveType() {
        return objectiveType;
    }

    public ObservableField<String> getObjectiveTypeInValue() {
        return objectiveTypeInValue;
    }

    public ObservableField<Boolean> getPassenger() {
        return passenger;
    }

    public ObservableField<Integer> getPassengers() {
        return passengers;
    }

    public ObservableField<String> getProjectCode() {
        return projectCode;
    }

    public ObservableField<String> getReturnTripStartTime() {
        return returnTripStartTime;
    }

    public ObservableField<Boolean> getSharedModality() {
        return sharedModality;
    }
    
    /**
     * Returns the Dutch yes/no words when the stored language preference is "nl", and the English
     * words for any other value. sharedModality must hold a non-null value here.
     */
    public String getSharedModalityText(){
        if(sharedModality.get()){
            return SharedPreferenceUtil.getString(AppConstants.PREF_SELECTEDLANG, "en").equals("nl") ? "Ja" : "Yes";
        }
        return SharedPreferenceUtil.getString(AppConstants.PREF_SELECTEDLANG, "en").equals("nl") ? "Nee" : "No";
    }

    public ObservableField<Boolean> getShowCarpool() {
        return showCarpool;
    }

    public ObservableField<Boolean> getShowReturnTripStartTime() {
        return showReturnTripStartTime;
    }

    public ObservableField<Boolean> getShowSharedModality() {
        return showSharedModality;
    }

    public MutableLiveData<TripLocation> getStartAddress() {
        return startAddress;
    }

    public ObservableField<String> getStartTime() {
        return startTime;
    }

    public MutableLiveData<TripLocation> getStopAddress() {
        return stopAddress;
    }

    public ObservableField<Integer> getVehicleClassId() {
        return vehicleClassId;
    }

    public ObservableField<Integer> getVehicleId() {
        return vehicleId;
    }

    public void onBack(){
        getNavigator().onBacK();
    }

    public void onDistanceClick() { getNavigator().onDistanceClick(); }

    public void onEndTimeClick() {
        getNavigator().onEndTimeClick();
    }

    public void onModalityClick() {
        getNavigator().onModalityClick();
    }

    public void onProjectCodeClick() { getNavigator().onPurposeClick(); }

    public void onPurposeClick() { getNavigator().onPurposeClick(); }

    public void onReturnStartTimeClick() { getNavigator().onReturnStartTimeClick(); }

    /**
     * Keeps the LiveData flag and the visibility field for the return start time in step, so both
     * change on every toggle.
     */
    public void onReturnTripCheckedChanged(boolean isChecked)  {
        isReturnTrip.setValue(isChecked);
        showReturnTripStartTime.set(isChecked);
    }

    public void onSaveClick() {
        getNavigator().onSaveClick();
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    public void onStartLocation() {
        getNavigator().onStartAddressClick();
    }

    public void onStartTimeClick() {
        getNavigator().onStartTimeClick();
    }

    /**
     * Detaches every observer this owner registered on the two address LiveData; observers from
     * other owners stay attached.
     */
    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        startAddress.removeObservers(owner);
        stopAddress.removeObservers(owner);
    }

    public void onStopLocation() {
        getNavigator().onStopAddressClick();
    }

    /**
     * Sends the return request for the given trip id through the NewAuthRepository. Unlike
     * addTrip, it reads no form state.
     */
    public MutableLiveData<Resource> returnTrip(int tripId, ReturnTripRequest trip) {
        return getNewAuthRepository().returnTrip(tripId, trip);
    }

    public void setDistanceText(String distanceText) {
        this.distanceText.set(distanceText);
    }

    /**
     * Parses end text like "dd-MM-yyyy HH:mm" into epochEnd seconds. Null or empty text resets
     * both fields to their empty values instead of parsing.
     */
    public void setEndTime(String time) throws ParseException {
        if(time==null || time.length() == 0){
            epochEnd.set((long) 0);
            endTime.set("");
            return;
        }
        // The display text is stored before parsing, so a ParseException leaves the new text
        // paired with the previous epochEnd.
        endTime.set(time);
        // Uses a fixed UK locale and lenient parsing, so out-of-range values roll over; for
        // example, an hour of 25 becomes 01:00 the next day.
        DateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.UK);
        format.setLenient(true);
        Date date = format.parse(time);
        // Converts milliseconds to whole seconds by integer division, dropping the remainder; for
        // example, 90,500 ms becomes 90.
        epochEnd.set(date.getTime() / 1000);
        CustomLog.e("epochend", "end: " + epochEnd.get());
    }

    /**
     * Sets only the numeric objective id; the display text is set separately through
     * setObjectTypeInValue.
     */
    public void setObjectType(Integer objectType) {
        objectiveType.set(objectType);
    }

    public void setObjectTypeInValue(String objectType) {
        objectiveTypeInValue.set(objectType);
    }

    /**
     * This setter and the later ObservableField and LiveData setters swap the field object itself,
     * not its value. From then on, getNewTrip and the getters use the new object.
     */
    public void setPassenger(ObservableField<Boolean> passenger) {
        this.passenger = passenger;
    }

    public void setPassengers(ObservableField<Integer> passengers) {
        this.passengers = passengers;
    }

    public void setSharedModality(ObservableField<Boolean> sharedModality) {
        this.sharedModality = sharedModality;
    }

    public void setShowCarpool(ObservableField<Boolean> showCarpool) {
        this.showCarpool = showCarpool;
    }

    public void setShowReturnTripStartTime(ObservableField<Boolean> showReturnTripStartTime) {
        this.showReturnTripStartTime = showReturnTripStartTime;
    }

    public void setShowSharedModality(ObservableField<Boolean> showSharedModality) {
        this.showSharedModality = showSharedModality;
    }

    public void setStartAddress(MutableLiveData<TripLocation> startAddress) {
        this.startAddress = startAddress;
    }

    /**
     * Parses start text in "dd-MM-yyyy HH:mm" into epochStart seconds and derives the return-trip
     * start text. Null or empty text clears the start epoch, the start text and the return text.
     */
    public void setStartTime(String stringTime) throws ParseException {
        if(stringTime==null || stringTime.length()==0){
            epochStart.set((long) 0);
            startTime.set("");
            returnTripStartTime.set("");
            return;
        }
        // Set before parsing, so if parse throws, startTime shows the new text while epochStart
        // and the return time keep their earlier values.
        startTime.set(stringTime);
        // Parses with the device's default locale. The same format object later renders the return
        // time, so both use one pattern.
        DateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
        Date date = format.parse(stringTime);
        epochStart.set(date.getTime() / 1000);

        // Set return time
        // Create calendar instance pointing to the mentioned date
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // The return trip starts two hours after the start time
        cal.add(Calendar.HOUR_OF_DAY, 2);
        // Calendar.add carries past midnight, so a start at 23:15 gives a return start of 01:15 on
        // the following day.
        returnTripStartTime.set(format.format(cal.getTime()));

        CustomLog.e("TripAddViewModel", "Start Time: " + stringTime + ", Return Trip Start Time: " + returnTripStartTime.get());

    }

    public void setStopAddress(MutableLiveData<TripLocation> stopAddress) {
        this.stopAddress = stopAddress;
    }

    public void setVehicleClassId(ObservableField<Integer> vehicleClassId) {
        this.vehicleClassId = vehicleClassId;
    }

    public void setVehicleId(ObservableField<Integer> vehicleId) {
        this.vehicleId = vehicleId;
    }

}
