/*
 * Holds trip-screen state for data binding and passes screen actions and map updates to a
 * TripFragmentNavigator. Trip items come in through setDataList, which stores them and then
 * derives the office, commute and work-from-home flags from the cached subscription license. It
 * also builds a route entry for each trip that has a usable encoded polyline. The API methods
 * forward to the base class's NewAuthRepository and return its LiveData for the caller to observe;
 * some change the loading flag first.
 */
package com.dorvivia.fynch.ui.trip;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.SubscriptionsPrimaryDataCache;
import com.dorvivia.fynch.data.model.api.CompleteDay;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.data.model.api.WFORequest;
import com.dorvivia.fynch.data.model.api.trip.TripItemResponse;
import com.dorvivia.fynch.data.model.api.trip.TripUpdate;
import com.dorvivia.fynch.data.model.api.trip.v2.MapRoute;
import com.dorvivia.fynch.data.model.api.trip.v2.Trip;
import com.dorvivia.fynch.data.repository.NewAuthRepository;
import com.dorvivia.fynch.data.repository.TripRepository;
import com.dorvivia.fynch.ui.base.BaseViewModel;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Hilt builds it through the injected constructor below. Its map key and binding are registered in
 * TripViewModel_HiltModules.
 */
@HiltViewModel
public class TripViewModel extends BaseViewModel<TripFragmentNavigator> {
    private final MutableLiveData<String> stringJsonTrip = new MutableLiveData<>();
    private final ObservableField<Integer> emission = new ObservableField<>(0);
    private final ObservableField<String> distance = new ObservableField<>();
    private final ObservableField<String> departureTime = new ObservableField<>();
    private final ObservableField<String> arrivalTime = new ObservableField<>();
    private final ObservableField<String> duration = new ObservableField<>();
    private final ObservableField<String> emissionIntensity = new ObservableField<>();
    private final ObservableField<String> coins = new ObservableField<>();
    private final ObservableField<Long> dateInSeconds = new ObservableField<>(0L);
    private final MutableLiveData<List<Trip>> tripLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<TripItemResponse>> tripLiveNewData = new MutableLiveData<>();
    /**
     * Starts true while isEditing starts false. onAddTripClick clears both and onEditClick sets
     * both.
     */
    private final ObservableField<Boolean> isEdit = new ObservableField<>(true);
    private final ObservableField<Boolean> isEditing = new ObservableField<>(false);
    /**
     * String LiveData reached through getData and setData(String). It is unrelated to the private
     * setData() that processes the trip list.
     */
    private final MutableLiveData<String> data;
    // --- WFH screen
    private ObservableField<String> isWorkFromHome = new ObservableField<>();
    private final ObservableField<Boolean> WFHSwitchNew = new ObservableField<>(false);
    private final ObservableField<Boolean> canUseWFH = new ObservableField<>(false);
    private final MutableLiveData<Long> customDate = new MutableLiveData<>();
    /**
     * Evaluated during construction, after the base-class constructor has run. Nothing in this
     * class updates it afterwards.
     */
    public String email = getDataManager().getCurrentUserEmail();
    /**
     * Non-final like the other license-derived flags, so a setter can swap the object. setData
     * writes into whichever object is current at that moment.
     */
    private ObservableField<Boolean> allowWFHBusinessTrips = new ObservableField<>(false);
    private ObservableField<Boolean> allowWeekendWork = new ObservableField<>(false);
    // -- Office Day screen
    private final ObservableField<Boolean> OfficeSwitch = new ObservableField<>(false);
    private final ObservableField<Boolean> canUseOffice = new ObservableField<>(false);
    // --- Subscription primary
    private ObservableField<Boolean> canEditCommute = new ObservableField<>(false);
    private ObservableField<Boolean> fixedCommuteEnabled = new ObservableField<>(false);
    /**
     * Refilled by prepareMapData from the current trip list and keyed by each TripItemResponse
     * instance, so lookups rely on that class's equals and hashCode.
     */
    public HashMap<TripItemResponse, MapRoute> mapRouteHashMap = new HashMap<>();

    @Inject
    public TripViewModel(DataManager dataManager, TripRepository mHomeRepository, NewAuthRepository newAuthRepository) {
        super(dataManager, mHomeRepository, newAuthRepository);
        data = new MutableLiveData<>();
    }

    public void setOfficeSwitch(Boolean val) {
        OfficeSwitch.set(val);
    }

    public LiveData<List<TripItemResponse>> getDataList() {
        return tripLiveNewData;
    }

    /**
     * Must run on the main thread, as LiveData.setValue requires. Null is stored but skips
     * setData, so the previous flags and routes stay. Any non-null list, even an empty one, runs
     * setData.
     */
    public void setDataList(List<TripItemResponse> itemResponseList) {
        tripLiveNewData.setValue(itemResponseList);
        if (itemResponseList != null) {
            setData();
        }
    }

    /**
     * Expects SubscriptionsPrimaryDataCache to already hold subscription data with a license, plus
     * a config for the two allow flags. It reads the list back from tripLiveNewData, so it must
     * follow the setValue in setDataList.
     */
    private void setData() {
        // This one license flag drives fixedCommuteEnabled and canUseOffice here, and
        // canEditCommute further down.
        boolean commuteDistancesEnabled = SubscriptionsPrimaryDataCache.getInstance().getSubscriptionData().getLicense().isCommuteDistancesEnabled();
        fixedCommuteEnabled.set(commuteDistancesEnabled);
        setCanUseOffice(commuteDistancesEnabled);
        List<TripItemResponse> list = tripLiveNewData.getValue();

        // The office switch is only ever turned on here, by the first trip whose objective is
        // "commute". A list with no commute trip leaves the switch off.
        setOfficeSwitch(false);
        // Objects.equals treats a null objective as not commute. For objectives [business,
        // commute, commute] the switch turns on at index 1; after that the first test fails and
        // the later commute changes nothing.
        for (int i = 0; i < list.size(); i++) {
            if (!getOfficeSwitch().get() && Objects.equals(list.get(i).getObjective(), "commute")) {
                setOfficeSwitch(true);
            } else if (list.isEmpty()) {
                setOfficeSwitch(false);
            }
        }

        // These set() calls write into the current field objects, so a field swapped earlier
        // through its setter receives the new values instead of the original.
        canEditCommute.set(SubscriptionsPrimaryDataCache.getInstance().getSubscriptionData().getLicense().isCommuteDistancesEnabled());
        allowWFHBusinessTrips.set(SubscriptionsPrimaryDataCache.getInstance().getSubscriptionData().getLicense().getConfig().isAllowWFHBusinessTrips());
        allowWeekendWork.set(SubscriptionsPrimaryDataCache.getInstance().getSubscriptionData().getLicense().getConfig().isAllowWeekendWork());

        // prepareMapData reports to the navigator, so one must be attached before a non-null list
        // reaches setDataList.
        prepareMapData();
    }

    /**
     * Clears the old routes first so trips no longer in the list leave no entries. It then keeps
     * only trips whose polyline decodes to at least two points, using the first point as source
     * and the last as destination.
     */
    private void prepareMapData() {
        mapRouteHashMap.clear();
        boolean isAnyMapTrips = false;

        List<TripItemResponse> list = (tripLiveNewData != null) ? tripLiveNewData.getValue() : null;
        if (list == null || list.isEmpty()) {
            getNavigator().hideMap();
            return;
        }

        for (TripItemResponse trip : list) {
            String encoded = (trip != null) ? trip.getEncodedPolyline() : null;
            // Null trips and trips without a polyline are skipped. Skipping one does not hide the
            // map by itself.
            if (encoded == null || encoded.isEmpty()) continue;

            List<LatLng> points = PolyUtil.decode(encoded);
            // A single point has no separate destination, so it is skipped. A polyline that
            // decodes to 5 points gives source points[0] and destination points[4].
            if (points == null || points.size() < 2) continue;

            LatLng source = points.get(0);
            LatLng destination = points.get(points.size() - 1);

            // Every route gets the same mode string and keeps the full encoded polyline next to
            // its endpoints.
            MapRoute mapRoute = new MapRoute(source, destination, encoded, "Routes.FOOT");
            mapRouteHashMap.put(trip, mapRoute);

            isAnyMapTrips = true;
        }

        // The navigator is told exactly once per call. It gets setUpMapData when at least one
        // route was built, otherwise hideMap, for example when no trip has a polyline.
        if (isAnyMapTrips) {
            getNavigator().setUpMapData();
        } else {
            getNavigator().hideMap();
        }
    }

    public HashMap<TripItemResponse, MapRoute> getMapRouteHashMap() {
        return mapRouteHashMap;
    }

    /**
     * Replaces the map object itself. The next prepareMapData call clears and refills whatever map
     * is stored then, so a map passed in here is emptied too.
     */
    public void setMapRouteList(HashMap<TripItemResponse, MapRoute> mapRouteHashMap){
        this.mapRouteHashMap = mapRouteHashMap;
    }

    /**
     * Returns, as mutable, the same LiveData that getDataList returns read-only. A value set
     * directly through it skips setData, leaving the flags and routes from the previous list.
     */
    public MutableLiveData<List<TripItemResponse>> getTripNewLiveData() {
        return tripLiveNewData;
    }

    public ObservableField<Boolean> getOfficeSwitch() {
        return OfficeSwitch;
    }

    /**
     * Swaps the field object. Anyone still holding the previous ObservableField stops seeing the
     * values setData writes.
     */
    public void setFixedCommuteEnabled(ObservableField<Boolean> fixedCommuteEnabled) {
        this.fixedCommuteEnabled = fixedCommuteEnabled;
    }

    public void setCanUseOffice(Boolean val) {
        canUseOffice.set(val);
    }

    public ObservableField<Boolean> getCanUseOffice() {
        return canUseOffice;
    }

    public void onTodayClick() {
        getNavigator().onTodayClick();
    }

    /**
     * Clears both edit flags, the reverse of onEditClick, which sets both before telling the
     * navigator.
     */
    public void onAddTripClick() {
        isEdit.set(false);
        isEditing.set(false);
        getNavigator().onAddTripClick();
    }

    public void onDatePickerClick() {
        getNavigator().openDatePicker();
    }

    // set edit button clicked state
    public void onEditClick() {
        isEdit.set(true);
        isEditing.set(true);
        getNavigator().onEditClick();
    }

    public MutableLiveData<String> getStringJsonTrip() {
        return stringJsonTrip;
    }

    public ObservableField<Integer> getEmission() {
        return emission;
    }

    public ObservableField<String> getDistance() {
        return distance;
    }

    public ObservableField<String> getDuration() {
        return duration;
    }

    public ObservableField<String> getEmissionIntensity() {
        return emissionIntensity;
    }

    public ObservableField<String> getCoins() {
        return coins;
    }

    public ObservableField<Long> getDateInSeconds() {
        return dateInSeconds;
    }

    public MutableLiveData<List<Trip>> getTripLiveData() {
        return tripLiveData;
    }

    public ObservableField<Boolean> getIsEdit() {
        return isEdit;
    }

    public ObservableField<Boolean> getIsEditing() {
        return isEditing;
    }

    /**
     * Changes only isEditing. isEdit keeps the value last set by onAddTripClick or onEditClick,
     * starting at true.
     */
    public void setIsEditing(Boolean canEdit) {
        isEditing.set(canEdit);
    }

    public LiveData<String> getData() {
        return data;
    }

    /**
     * Overloads the private no-argument setData, but only sets the data LiveData and does no trip
     * processing.
     */
    public void setData(String val) {
        data.setValue(val);
    }

    //WFH methods
    public ObservableField<String> getIsWorkFromHome() {
        return isWorkFromHome;
    }

    public void setIsWorkFromHome(ObservableField<String> val) {
        isWorkFromHome = val;
    }

    public ObservableField<Boolean> getWFHSwitchNew() {
        return WFHSwitchNew;
    }

    public void setWFHSwitchNew(Boolean val) {
        WFHSwitchNew.set(val);
    }

    public void setCanUseWFH(boolean value) {
        canUseWFH.set(value);
    }

    public ObservableField<Boolean> getCanUseWFH() {
        return canUseWFH;
    }

    public ObservableField<Boolean> getAllowWFHBusinessTrips() {
        return allowWFHBusinessTrips;
    }

    public ObservableField<Boolean> getAllowWeekendWork() {
        return allowWeekendWork;
    }

    public ObservableField<Boolean> getCanEditCommute() {
        return canEditCommute;
    }

    public void setCanEditCommute(ObservableField<Boolean> val) {
        canEditCommute = val;
    }

    public ObservableField<Boolean> getFixedCommuteEnabled() {
        return fixedCommuteEnabled;
    }

    public void setAllowWFHBusinessTrips(ObservableField<Boolean> val) {
        allowWFHBusinessTrips = val;
    }

    public void setAllowWeekendWork(ObservableField<Boolean> val) {
        allowWeekendWork = val;
    }

    //=============================================api queries ===========================================

    public MutableLiveData<Resource> getTrips(String date) {
        // Clears the loading flag before the request, as updateWFO and deleteWFO also do, while
        // getAddress sets it. The result arrives later through the returned LiveData.
        setIsLoading(false);
        return getNewAuthRepository().getTrips(date);
    }


    public MutableLiveData<Resource> getCompleteDay(String date, String key) {
        return getNewAuthRepository().getCompletedDay(date, key);
    }

    public MutableLiveData<Resource> updateTrip(long tripId, TripUpdate tripUpdate) {
        return getNewAuthRepository().patchTrip(tripId, tripUpdate);
    }

    /**
     * Sends a CompleteDay with only the work-from-home flag set. setCompleteDay uses the same
     * repository call but sets only the state key.
     */
    public MutableLiveData<Resource> updateWFH(String date, boolean state) {
        CompleteDay completeDay = new CompleteDay();
        completeDay.setWfh(state);
        return getNewAuthRepository().setCompletedDay(date, completeDay);
    }

    public MutableLiveData<Resource> updateWFO(String state, WFORequest wfoRequest) {
        setIsLoading(false);
        return getNewAuthRepository().updateWFO(state, wfoRequest);
    }

    public MutableLiveData<Resource> deleteWFO(String date) {
        setIsLoading(false);
        return getNewAuthRepository().deleteWFO(date);
    }

    public MutableLiveData<Resource> setCompleteDay(String date, String key) {
        CompleteDay completeDay = new CompleteDay();
        completeDay.setState(key);
        return getNewAuthRepository().setCompletedDay(date, completeDay);
    }

    public MutableLiveData<Resource> deleteTrip(long id) {
        return getNewAuthRepository().deleteTrips(id);
    }

    /**
     * Sets the loading flag. This class clears it only when getTrips, updateWFO or deleteWFO is
     * called next.
     */
    public MutableLiveData<Resource> getAddress(String id) {
        setIsLoading(true);
        return getNewAuthRepository().getCommuteHomeAddresses(id);
    }

    public MutableLiveData<Resource> getUserVehicles() {
        return getNewAuthRepository().getUserVehicles();
    }

    public MutableLiveData<Resource> getSubscriptionsPrimary() {
        return getNewAuthRepository().getSubscriptionsPrimary();
    }

    public MutableLiveData<Resource> getVehicleClasses(String type) {
        return getNewAuthRepository().getVehicleClass(type);
    }
}
