/*
 * Turns one trip record, tripData, into bindable display state for a trip detail screen: start and
 * stop times, distance, duration, coins, emissions, place names, carpool and shared-ride answers,
 * purpose flags, vehicle icon, a map route and the decoded route points. A caller assigns tripData
 * first and then calls prepareMapData. That method builds mapRoute from the encoded polyline and
 * then runs setData, which fills the observable fields and calls the navigator, so a navigator
 * must already be attached. The card height in viewHeight is recomputed from isCarpool and
 * sharedModality inside setData, and the click handlers only forward to the navigator.
 */
package com.dorvivia.fynch.ui.trip.detail;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.model.api.trip.TripItemResponse;
import com.dorvivia.fynch.data.model.api.trip.TripModification;
import com.dorvivia.fynch.data.model.api.trip.v2.MapRoute;
import com.dorvivia.fynch.data.model.api.vehicle.VehicleClass;
import com.dorvivia.fynch.data.repository.NewAuthRepository;
import com.dorvivia.fynch.data.repository.TripRepository;
import com.dorvivia.fynch.ui.base.BaseViewModel;
import com.dorvivia.fynch.ui.trip.TripSummaryCalculator;
import com.dorvivia.fynch.utils.AppConstants;
import com.dorvivia.fynch.utils.CommonUtils;
import com.dorvivia.fynch.utils.ModalityHelper;
import com.dorvivia.fynch.utils.SharedPreferenceUtil;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * The constructor hands its dependencies straight to BaseViewModel. The trip state lives in the
 * fields below and reflects only the last setData run.
 */
@HiltViewModel
public class TripDetailViewModel extends BaseViewModel<TripDetailFragmentNavigator> {

    /**
     * Source record for every derived field. It must be non-null before setData runs, because
     * setData reads it without a check; only prepareMapData guards against null.
     */
    public TripItemResponse tripData;

    private ObservableField<String> emission = new ObservableField<>();
    private ObservableField<String> source = new ObservableField<>();
    private ObservableField<String> destination = new ObservableField<>();
    private ObservableField<String> distance = new ObservableField<>();
    private ObservableField<String> duration = new ObservableField<>();
    private ObservableField<String> emissionIntensity = new ObservableField<>();
    private ObservableField<String> coins = new ObservableField<>();
    private ObservableField<String> speed = new ObservableField<>();
    private ObservableField<String> epochAtStart = new ObservableField<>();
    private ObservableField<String> epochAtStop = new ObservableField<>();
    /**
     * Holds the raw modality id copied from tripData by setData. The capitalised name is used as
     * is by both setModalityType overloads.
     */
    private ObservableField<Integer> ModalityType = new ObservableField<>();
    /**
     * setData first writes the raw objective here. setObjectiveType(String) writes it again only
     * for the three values it recognises.
     */
    private ObservableField<String> ObjectiveType = new ObservableField<>();
    private ObservableField<Boolean> isEdit = new ObservableField<>(true);
    /**
     * After setObjectiveType(String) sees business, personal or commute, exactly one of these
     * three purpose flags is true. Any other string leaves all three as they were, so until a
     * match they all stay false.
     */
    private ObservableField<Boolean> isBusiness = new ObservableField<>(false);
    private ObservableField<Boolean> isCommute = new ObservableField<>(false);
    private ObservableField<Boolean> isPersonal = new ObservableField<>(false);
    private MutableLiveData<List<TripItemResponse>> tripLiveData = new MutableLiveData<>();
    private ObservableField<Boolean> isEditing = new ObservableField<>(false);
    private ObservableField<Boolean> canEditTrip = new ObservableField<>(false);
    private ObservableField<Integer> vehicleId = new ObservableField<>(0);
    private ObservableField<Integer> vehicleClassId = new ObservableField<>(0);
    /**
     * passenger, passengers and sharedModality are copied from tripData by setData and then drive
     * the carpool decision and the height calculation.
     */
    private ObservableField<Boolean> passenger = new ObservableField<>(false);
    private ObservableField<Integer> passengers = new ObservableField<>(0);
    private ObservableField<Boolean> sharedModality = new ObservableField<>(false);
    /**
     * Only setData writes this, and it only ever sets it to true: when the passenger flag is set
     * or there is more than one passenger. A true from an earlier run therefore stays true.
     */
    public ObservableField<Boolean> isCarpool = new ObservableField<>(false);
    /**
     * showCarpool and showSharedModality are derived from the modality id by CommonUtils. They are
     * updated only when that id is non-null.
     */
    public ObservableField<Boolean> showCarpool = new ObservableField<>(false);
    public ObservableField<Boolean> showSharedModality = new ObservableField<>(false);
    /**
     * The initial 360 does not survive construction. The constructor replaces it with
     * calculateHeight, which returns 260 because both flags are still false at that point.
     */
    public ObservableField<Integer> viewHeight = new ObservableField<>(360);
    private ObservableField<Boolean> canEditCommute = new ObservableField<>(false);
    private ObservableField<Boolean> canDeleteTrip = new ObservableField<>(false);
    private ObservableField<Integer> modalityImageType = new ObservableField<>();
    /**
     * These four epoch fields start at 0 and are not written by setData. Their values change only
     * through the setters below.
     */
    private ObservableField<Long> startTimeEpoch = new ObservableField<>(0L);
    private ObservableField<Long> endTimeEpoch = new ObservableField<>(0L);
    private ObservableField<Long> startTimeEpochModified = new ObservableField<>(0L);
    private ObservableField<Long> endTimeEpochModified = new ObservableField<>(0L);
    private ObservableField<String> modalityText = new ObservableField<>("");
    private ObservableField<String> sharedModalityText = new ObservableField<>("");
    private ObservableField<String> carpoolPeopleText = new ObservableField<>("");
    private ObservableField<String> carpoolPassengerText = new ObservableField<>("");
    private ObservableField<String> objectiveText = new ObservableField<>("");
    /**
     * True when the trip has no usable route, meaning the polyline is null or decodes to fewer
     * than two points.
     */
    private ObservableField<Boolean> isManuallyAddedTrip = new ObservableField<>(false);
    private int height330Px;
    private int height360Px;
    public MapRoute mapRoute;
    /**
     * Route points are appended here by populateMappedLocation. Nothing in this class clears the
     * list, so its contents accumulate across setData runs.
     */
    public List<LatLng> latLngs = new ArrayList<>();

    private final double kmperhour = 3.6;

    @Inject
    public TripDetailViewModel(DataManager dataManager, TripRepository tripRepository, NewAuthRepository newAuthRepository) {
        super(dataManager, tripRepository, newAuthRepository);
        // Sets the starting height from the default flags. setData recalculates it later.
        viewHeight.set(calculateHeight());
    }

    /**
     * Picks the card height from the two flags. Boolean.TRUE.equals treats a null value as false,
     * so a flag set to null counts as off. For example, carpool true with shared null returns 330,
     * and both true returns 375.
     */
    private int calculateHeight() {
        Boolean carpool = isCarpool.get();
        Boolean shared = sharedModality.get();

        if (Boolean.TRUE.equals(carpool) && Boolean.TRUE.equals(shared)) {
            return 375; // Both carpool and shared modality
        } else if (Boolean.TRUE.equals(shared)) {
            return 280; // Only shared modality
        } else if (Boolean.TRUE.equals(carpool)) {
            return 330; // Only carpool
        } else {
            return 260; // Default
        }
    }

    public ObservableField<Boolean> getIsCommute() {
        return isCommute;
    }

    /**
     * Setters that take an ObservableField swap out the field object itself. setData later writes
     * into whichever object is current at that moment.
     */
    public void setIsCommute(ObservableField<Boolean> isCommute) {
        this.isCommute = isCommute;
    }

    public ObservableField<Boolean> getIsPersonal() {
        return isPersonal;
    }

    public void setIsPersonal(ObservableField<Boolean> isPersonal) {
        this.isPersonal = isPersonal;
    }

    public ObservableField<Boolean> getIsBusiness() {
        return isBusiness;
    }

    public void setIsBusiness(ObservableField<Boolean> isBusiness) {
        this.isBusiness = isBusiness;
    }

    public ObservableField<String> getCoins() {
        return coins;
    }

    public void setCoins(ObservableField<String> coins) {
        this.coins = coins;
    }

    public ObservableField<String> getEmission() {
        return emission;
    }

    public void setEmission(ObservableField<String> emission) {
        this.emission = emission;
    }

    public ObservableField<String> getEmissionIntensity() {
        return emissionIntensity;
    }

    public void setEmissionIntensity(ObservableField<String> emissionIntensity) {
        this.emissionIntensity = emissionIntensity;
    }

    public ObservableField<String> getDestination() {
        return destination;
    }

    public void setDestination(ObservableField<String> destination) {
        this.destination = destination;
    }

    public ObservableField<String> getDistance() {
        return distance;
    }

    public void setDistance(ObservableField<String> distance) {
        this.distance = distance;
    }

    public ObservableField<String> getDuration() {
        return duration;
    }

    public void setDuration(ObservableField<String> duration) {
        this.duration = duration;
    }

    public double getKmperhour() {
        return kmperhour;
    }

    public ObservableField<String> getSource() {
        return source;
    }

    public void setSource(ObservableField<String> source) {
        this.source = source;
    }


    public void setTripLiveData(MutableLiveData<List<TripItemResponse>> tripLiveData) {
        this.tripLiveData = tripLiveData;
    }

    public ObservableField<String> getSpeed() {
        return speed;
    }

    public void setSpeed(ObservableField<String> speed) {
        this.speed = speed;
    }

    public ObservableField<Integer> getModalityImageType() {
        return modalityImageType;
    }

    public void setModalityImageType(ObservableField<Integer> modalityImageType) {
        this.modalityImageType = modalityImageType;
    }

    /**
     * This Boolean overload writes into the existing isEditing field. The ObservableField overload
     * below replaces the field object instead.
     */
    public void setIsEditing(Boolean editing) {
        isEditing.set(editing);
    }

    public ObservableField<Integer> getModalityType() {
        return ModalityType;
    }

    public void setModalityType(ObservableField<Integer> modalityType) {
        ModalityType = modalityType;
    }

    /**
     * Writes into the current ModalityType field rather than replacing it, so anything holding
     * that field sees the new value.
     */
    public void setModalityType(int modalityType) {
        ModalityType.set(modalityType);
    }

    public ObservableField<String> getObjectiveType() {
        return ObjectiveType;
    }

    public void setObjectiveType(ObservableField<String> objectiveType) {
        ObjectiveType = objectiveType;
    }

    public List<LatLng> getLatLngs() {
        return latLngs;
    }

    public void setLatLngs(List<LatLng> latLngs) {
        this.latLngs = latLngs;
    }

    public void onBack() {
        getNavigator().onBacK();
    }

    /**
     * Each purpose button forwards a fixed code to the navigator: business 1, commute 2, personal
     * 3. What the codes mean is decided there.
     */
    public void onBusinessClick() {
        getNavigator().onObjectiveClick(1);
    }

    public void onPersonalClick() {
        getNavigator().onObjectiveClick(3);
    }

    public void onCommuteClick() {
        getNavigator().onObjectiveClick(2);
    }

    /**
     * Called only from setData, after the polyline has been found non-null with at least two
     * points. It decodes the polyline again and appends the points to latLngs.
     */
    private void populateMappedLocation() {

        List<LatLng> locations = PolyUtil.decode(tripData.getEncodedPolyline());
        if (locations != null && locations.size() >= 2) {
            latLngs.addAll(locations);
        }
    }

    /* Mode details storage*/
    private TripModification tripModification;

    public TripModification getTripModification() {
        return tripModification;
    }

    public void setTripModification(TripModification tripModification) {
        this.tripModification = tripModification;
    }

    public MutableLiveData<List<TripItemResponse>> getTripLiveData() {
        return tripLiveData;
    }

    /**
     * Does nothing when tripData is null, and in that case setData is skipped too. mapRoute is
     * replaced only when the polyline decodes to at least two points; otherwise it keeps its
     * previous value.
     */
    public void prepareMapData() {
        if (tripData != null) {
            String encodedPolyline = tripData.getEncodedPolyline();

            if (encodedPolyline != null && !encodedPolyline.isEmpty()) {
                List<LatLng> points = PolyUtil.decode(encodedPolyline);

                if (points != null && points.size() >= 2) {
                    // The route runs from the first decoded point to the last. With 5 points,
                    // start is index 0 and end is index 4.
                    LatLng startLocation = points.get(0);
                    LatLng endLocation = points.get(points.size()-1);

                    // The route type is passed as a fixed literal whatever the trip's modality id
                    // is.
                    MapRoute locationDetailResponse = new MapRoute(startLocation, endLocation, encodedPolyline, "Routes.FOOT");
                    mapRoute = locationDetailResponse;
                }
            }

            setData();
        }
    }

    /**
     * Requires tripData to be non-null and a navigator to be attached. The order matters: the
     * height is computed once before the carpool decision and once more after it.
     */
    public final void setData() {
        ModalityType.set(tripData.getModalityId());
        ObjectiveType.set(tripData.getObjective());
        // The navigator is told the objective before the purpose flags are updated at the end of
        // this method.
        getNavigator().setTripMode(tripData.getObjective());

        String epochStart = tripData.getLocalStartTime();
        String epochStop = tripData.getLocalStopTime();

        // Both times are parsed as local date-times without a time zone. If either fails to parse,
        // both show placeholders; for example, a valid start with an unreadable stop still shows
        // "Invalid Start Time".
        Date epochAtStarts = CommonUtils.getDateFromStringWithoutTZone(epochStart);
        Date epochAtStops = CommonUtils.getDateFromStringWithoutTZone(epochStop);

        if (epochAtStarts != null && epochAtStops != null) {
            String startResponse = CommonUtils.formatDateToTime(epochAtStarts);
            String stopResponse = CommonUtils.formatDateToTime(epochAtStops);

            epochAtStart.set(startResponse);
            epochAtStop.set(stopResponse);
        }
        else {
            epochAtStart.set("Invalid Start Time");
            epochAtStop.set("Invalid Stop Time");
        }

        // The distance text is the toString of whatever CommonUtils returns. The duration text is
        // formatted by TripSummaryCalculator.
        distance.set(CommonUtils.calculateTripDistance(tripData.getDistance()).toString());
        duration.set(TripSummaryCalculator.calculateDuration(tripData.getDuration()));

        // A missing coin count is shown as "0".
        if(tripData.getCoinsEarned() != null){
            coins.set(tripData.getCoinsEarned().toString());
        }
        else{
            coins.set("0");
        }

        Integer forwardEmission = tripData.getCo2GTailpipe();
        Integer upstreamEmission = tripData.getCo2GUpstream();
        // Emission is shown only when both the tailpipe and upstream grams are present. For
        // example, 120 + 30 passes 150 to calculateEmission. If either is null, the emission field
        // keeps its previous value, which is null on the first run.
        if(forwardEmission != null && upstreamEmission != null) {
            int totalEmission = forwardEmission + upstreamEmission;
            emission.set(TripSummaryCalculator.calculateEmission(totalEmission));
        }

        source.set(tripData.getStartLocationName());
        destination.set(tripData.getStopLocationName());
        vehicleId.set(tripData.getVehicleId());
        vehicleClassId.set(tripData.getVehicleClassId());
        passenger.set(tripData.getPassenger());
        passengers.set(tripData.getPassengers());
        sharedModality.set(tripData.getSharedModality());

        // This first pass sees the freshly copied sharedModality but isCarpool from before the
        // carpool decision, which is false on a first run. Shared alone gives 280 here.
        updateViewHeight();

        // When the modality id is null, both show flags keep their previous values, which start as
        // false.
        if(tripData.getModalityId() != null) {
            showCarpool.set(CommonUtils.canBeCarpool(tripData.getModalityId()));
            showSharedModality.set(CommonUtils.canBeSharedModality(tripData.getModalityId()));
        }

        // The icon is set only when the class id is present and the lookup finds a class;
        // otherwise the previous icon stays.
        if(tripData.getVehicleClassId() != null) {
            VehicleClass vehicleClass = ModalityHelper.getVehicleClassById(tripData.getVehicleClassId());
            if (vehicleClass != null) {
                modalityImageType.set(vehicleClass.getIcon());
            }
        }

        // A trip counts as carpool when the user was a passenger or there were more than one
        // passenger. For example, passengers 2 qualifies, while passengers 1 without the passenger
        // flag leaves isCarpool unchanged. The height is then recomputed: 375 with a shared ride,
        // 330 without.
        if(passenger.get().equals(true) || (passengers.get().intValue() > 1)) {
            isCarpool.set(Boolean.TRUE);
            updateViewHeight();
        }

        // The passenger count is shown as a plain number, so 3 becomes "3".
        carpoolPeopleText.set(passengers.get().toString());

        // The answer language comes from the saved language preference, defaulting to "en". Only
        // "nl" gives the Dutch Ja/Nee; every other value gives Yes/No. The preference is read
        // again for each text.
        if(tripData.getPassenger() == true){
            if(SharedPreferenceUtil.getString(AppConstants.PREF_SELECTEDLANG, "en").equals("nl")) {
                carpoolPassengerText.set("Ja");
            }
            else{
                carpoolPassengerText.set("Yes");
            }
        }
        else{
            if(SharedPreferenceUtil.getString(AppConstants.PREF_SELECTEDLANG, "en").equals("nl")) {
                carpoolPassengerText.set("Nee");
            }
            else{
                carpoolPassengerText.set("No");
            }
        }

        // Uses the same language rule as the passenger answer, applied to the shared-ride flag.
        if(tripData.getSharedModality() == true){
            sharedModality.set(tripData.getSharedModality());
            if(SharedPreferenceUtil.getString(AppConstants.PREF_SELECTEDLANG, "en").equals("nl")) {
                sharedModalityText.set("Ja");
            }
            else{
                sharedModalityText.set("Yes");
            }
        }
        else{
            if(SharedPreferenceUtil.getString(AppConstants.PREF_SELECTEDLANG, "en").equals("nl")) {
                sharedModalityText.set("Nee");
            }
            else{
                sharedModalityText.set("No");
            }
        }

        // Runs the String overload, which maps the objective onto the three purpose flags.
        setObjectiveType(tripData.getObjective());

        String encodedPolyline = tripData.getEncodedPolyline();
        // Decodes the route again to classify the trip. The two-point threshold matches
        // prepareMapData's, so a trip that got a mapRoute also gets its points in latLngs.
        List<LatLng> locations = encodedPolyline == null ? null : PolyUtil.decode(encodedPolyline);
        if(encodedPolyline == null || locations == null || locations.size() < 2) {
            isManuallyAddedTrip.set(Boolean.TRUE);
        } else {
            isManuallyAddedTrip.set(Boolean.FALSE);
            populateMappedLocation();
        }
    }

    public ObservableField<String> getModalityText() {
        return modalityText;
    }

    public void setModalityText(ObservableField<String> modalityText) {
        this.modalityText = modalityText;
    }

    public MapRoute getMapRoute() {
        return mapRoute;
    }

    public void setMapRoute(MapRoute mapRoute) {
        this.mapRoute = mapRoute;
    }

    public TripItemResponse getTripData() {
        return tripData;
    }

    public void setTripData(TripItemResponse tripData) {
        this.tripData = tripData;
    }

    public ObservableField<Boolean> getPassenger() {
        return passenger;
    }

    public void setPassenger(ObservableField<Boolean> passenger) {
        this.passenger = passenger;
    }

    public ObservableField<Integer> getPassengers() {
        return passengers;
    }

    public void setPassengers(ObservableField<Integer> passengers) {
        this.passengers = passengers;
    }

    public ObservableField<Boolean> getSharedModality() {
        return sharedModality;
    }

    public void setSharedModality(ObservableField<Boolean> sharedModality) {
        this.sharedModality = sharedModality;
    }

    public ObservableField<Boolean> getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(ObservableField<Boolean> isEdit) {
        this.isEdit = isEdit;
    }

    public void setIsEditing(ObservableField<Boolean> isEditing) {
        this.isEditing = isEditing;
    }

    public ObservableField<Boolean> getIsEditing() {
        return isEditing;
    }

    public ObservableField<Boolean> getCanEditTrip() {
        return canEditTrip;
    }

    public void setCanEditTrip(ObservableField<Boolean> canEditTrip) {
        this.canEditTrip = canEditTrip;
    }

    public ObservableField<Integer> getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(ObservableField<Integer> vehicleId) {
        this.vehicleId = vehicleId;
    }

    public ObservableField<Integer> getVehicleClassId() {
        return vehicleClassId;
    }

    public void setVehicleClassId(ObservableField<Integer> vehicleClassId) {
        this.vehicleClassId = vehicleClassId;
    }

    public ObservableField<Boolean> getIsCarpool() {
        return isCarpool;
    }

    public void setIsCarpool(ObservableField<Boolean> isCarpool) {
        this.isCarpool = isCarpool;
    }

    /**
     * Recomputes the height from the current flag values. Changing isCarpool or sharedModality
     * elsewhere does not move the height until this runs.
     */
    public void updateViewHeight() {
        viewHeight.set(calculateHeight());
    }

    public ObservableField<Boolean> getShowCarpool() {
        return showCarpool;
    }

    public void setShowCarpool(ObservableField<Boolean> showCarpool) {
        this.showCarpool = showCarpool;
    }

    public ObservableField<Boolean> getShowSharedModality() {
        return showSharedModality;
    }

    public void setShowSharedModality(ObservableField<Boolean> showSharedModality) {
        this.showSharedModality = showSharedModality;
    }

    public ObservableField<Long> getStartTimeEpoch() {
        return startTimeEpoch;
    }

    public void setStartTimeEpoch(ObservableField<Long> startTimeEpoch) {
        this.startTimeEpoch = startTimeEpoch;
    }

    public ObservableField<Long> getEndTimeEpoch() {
        return endTimeEpoch;
    }

    public void setEndTimeEpoch(ObservableField<Long> endTimeEpoch) {
        this.endTimeEpoch = endTimeEpoch;
    }

    public ObservableField<String> getEpochAtStart() {
        return epochAtStart;
    }

    public void setEpochAtStart(ObservableField<String> epochAtStart) {
        this.epochAtStart = epochAtStart;
    }

    public void setEpochAtStart(String startTime) {
        epochAtStart.set(startTime);
    }

    public ObservableField<String> getEpochAtStop() {
        return epochAtStop;
    }

    public void setEpochAtStop(ObservableField<String> epochAtStop) {
        this.epochAtStop = epochAtStop;
    }

    public void setEpochAtStop(String stopTime) {
        epochAtStop.set(stopTime);
    }

    public ObservableField<Boolean> getCanEditCommute() {
        return canEditCommute;
    }

    public void setCanEditCommute(ObservableField<Boolean> canEditCommute) {
        this.canEditCommute = canEditCommute;
    }

    public ObservableField<Long> getStartTimeEpochModified() {
        return startTimeEpochModified;
    }

    public void setStartTimeEpochModified(Long startTimeEpoch) {
        startTimeEpochModified.set(startTimeEpoch);
    }

    public void setStartTimeEpochModified(ObservableField<Long> startTimeEpochModified) {
        this.startTimeEpochModified = startTimeEpochModified;
    }

    public ObservableField<Long> getEndTimeEpochModified() {
        return endTimeEpochModified;
    }

    public void setEndTimeEpochModified(Long endTimeEpoch) {
        endTimeEpochModified.set(endTimeEpoch);
    }

    public void setEndTimeEpochModified(ObservableField<Long> endTimeEpochModified) {
        this.endTimeEpochModified = endTimeEpochModified;
    }

    public ObservableField<Boolean> getCanDeleteTrip() {
        return canDeleteTrip;
    }

    public void setCanDeleteTrip(ObservableField<Boolean> canDeleteTrip) {
        this.canDeleteTrip = canDeleteTrip;
    }

    public ObservableField<String> getSharedModalityText() {
        return sharedModalityText;
    }

    public void setSharedModalityText(ObservableField<String> sharedModalityText) {
        this.sharedModalityText = sharedModalityText;
    }

    public ObservableField<String> getCarpoolPeopleText() {
        return carpoolPeopleText;
    }

    public void setCarpoolPeopleText(ObservableField<String> carpoolPeopleText) {
        this.carpoolPeopleText = carpoolPeopleText;
    }

    public ObservableField<String> getCarpoolPassengerText() {
        return carpoolPassengerText;
    }

    public void setCarpoolPassengerText(ObservableField<String> carpoolPassengerText) {
        this.carpoolPassengerText = carpoolPassengerText;
    }

    public ObservableField<String> getObjectiveText() {
        return objectiveText;
    }

    public void setObjectiveText(ObservableField<String> objectiveText) {
        this.objectiveText = objectiveText;
    }

    /**
     * Matches only the exact lowercase strings business, personal and commute. Any other value,
     * such as "Business", changes nothing. objectiveType must be non-null, because a switch on a
     * null String throws NullPointerException.
     */
    public void setObjectiveType(String objectiveType) {
        switch (objectiveType) {
            case "business":
                isBusiness.set(true);
                isCommute.set(false);
                isPersonal.set(false);
                ObjectiveType.set("business");
                break;
            case "personal":
                isPersonal.set(true);
                isBusiness.set(false);
                isCommute.set(false);
                ObjectiveType.set("personal");
                break;
            case "commute":
                isCommute.set(true);
                isBusiness.set(false);
                isPersonal.set(false);
                ObjectiveType.set("commute");
                break;
            default:
                break;
        }
    }

    public ObservableField<Boolean> getIsManuallyAddedTrip() {
        return isManuallyAddedTrip;
    }

    public void setIsManuallyAddedTrip(ObservableField<Boolean> isManuallyAddedTrip) {
        this.isManuallyAddedTrip = isManuallyAddedTrip;
    }
}
