/*
 * Wraps one TripItemResponse as ObservableField values for data binding, all filled once by the
 * constructor: names, duration, distance, formatted local start and stop times, objective flags,
 * vehicle and carpool or shared-modality state, and whether the trip has a usable route. Each tap
 * method passes the wrapped response to the onItemClickListener given at construction, so the
 * listener decides what every tap does. The constructor also calls setTripMode and setTripType on
 * that listener with the trip objective, so the listener must be ready before the view model is
 * built. The objective is held in three flags that setObjectiveType keeps to at most one true, and
 * getObjectiveType reads them back as a string.
 */
package com.dorvivia.fynch.ui.trip;

import androidx.databinding.ObservableField;

import com.dorvivia.fynch.data.model.api.trip.TripItemResponse;
import com.dorvivia.fynch.utils.CommonUtils;
import com.dorvivia.fynch.utils.ModalityHelper;
import com.dorvivia.fynch.utils.SharedPreferenceUtil;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.Date;
import java.util.List;

public class TripItemViewModel {

    /**
     * Gets every tap and, during construction, the trip objective; it is used inside the
     * constructor, so passing null throws there.
     */
    @SuppressWarnings("FieldCanBeLocal")

    public final onItemClickListener mListener;
    /**
     * The response is kept as given and handed back unchanged to every listener callback.
     */
    private final TripItemResponse mBlog;
    public ObservableField<Long> iD;
    /**
     * departureTime and arrivalTime are always set. epochAtStart and epochAtStop stay null when
     * either time fails to parse, and coinsEarned stays null when the response has no coins.
     * referenceID and cO2Description are not assigned by this class.
     */
    public ObservableField<String> source, destination, duration, distance, departureTime, epochAtStart, arrivalTime, epochAtStop, coinsEarned, referenceID, cO2Description;

    /**
     * After setObjectiveType, at most one of the three objective flags is true; all stay false for
     * an objective other than personal, business or commute.
     */
    private ObservableField<Boolean> isBusiness = new ObservableField<>(false), isCommute = new ObservableField<>(false), isPersonal = new ObservableField<>(false), isEditing = new ObservableField<>(false);
    /**
     * modalityImageType stays empty when the response has no vehicle class id.
     */
    private ObservableField<Integer> ModalityType = new ObservableField<>(), modalityImageType = new ObservableField<>();

    // These start out holding Integer 0 until real times are set
    @SuppressWarnings({"unchecked", "rawtypes"})
    private ObservableField<String> epochStart = new ObservableField(0), epochEnd = new ObservableField(0), epochStartModified = new ObservableField(0), epochEndModified = new ObservableField(0);

    /**
     * True when the trip has no route with at least two points.
     */
    private ObservableField<Boolean> isManuallyAddedTrip = new ObservableField<>(false);

    /**
     * The constructor overwrites these defaults with the response values, which may be null.
     */
    public ObservableField<Integer> vehicleId = new ObservableField<>(0), vehicleClassId = new ObservableField<>(0);
    public ObservableField<Boolean> passenger = new ObservableField<>(false);
    public ObservableField<Integer> passengers = new ObservableField<>(0);
    public ObservableField<Boolean> sharedModality = new ObservableField<>(false);
    public ObservableField<Boolean> isCarpool = new ObservableField<>(false);
    /**
     * Set from the modality id through CommonUtils and not changed afterwards by this class.
     */
    public ObservableField<Boolean> showCarpool = new ObservableField<>(false);

    public ObservableField<Boolean> showSharedModality = new ObservableField<>(false);

    /**
     * Permissions start as edit and delete allowed and commute editing not allowed; only the
     * setters change them, by replacing the whole field.
     */
    private ObservableField<Boolean> canEditCommute = new ObservableField<>(false);
    private ObservableField<Boolean> canEdit = new ObservableField<>(true);
    private ObservableField<Boolean> canDelete = new ObservableField<>(true);


    /**
     * Receives the wrapped TripItemResponse for each tap, plus the objective string while the view
     * model is built.
     */
    public interface onItemClickListener {

        void onItemClick(TripItemResponse blog);

        void onEditStarttimeClick(TripItemResponse trip);

        void onEditEndtimeClick(TripItemResponse trip);

        void onCommuteClick(TripItemResponse blog);

        void onPersonalClick(TripItemResponse blog);

        void onBusinessClick(TripItemResponse blog);

        void onCarpoolClick(TripItemResponse blog);

        void onSharedModalityClick(TripItemResponse blog);

        void onExpandClick(TripItemResponse blog);

        void onCollapseClick(TripItemResponse blog);

        void onDeleteTripClick(TripItemResponse blog);

        /**
         * Both setTripType and setTripMode receive the same raw objective string from the
         * constructor.
         */
        void setTripType(String tripType);

        void setTripMode(String tripMode);
    }

    /**
     * Fills every field from the response in one pass and then reports the objective to the
     * listener.
     */
    public TripItemViewModel(final TripItemResponse tripItemResponse, onItemClickListener blogItemClickListener) {
        this.mBlog = tripItemResponse;
        this.mListener = blogItemClickListener;
        this.iD = new ObservableField<>(tripItemResponse.getId());
        this.source = new ObservableField<>(tripItemResponse.getStartLocationName() != null ? tripItemResponse.getStartLocationName() : "");
        this.destination = new ObservableField<>(tripItemResponse.getStopLocationName() != null ? tripItemResponse.getStopLocationName() : "");
        this.duration = new ObservableField<>(tripItemResponse.getDuration() != null ? tripItemResponse.getDuration().toString() : "");
        // getDistance() must be non-null, and its fraction is dropped by intValue() before
        // CommonUtils converts it.
        this.distance = new ObservableField<>(CommonUtils.calculateTripDistance(tripItemResponse.getDistance().intValue()) != null ? CommonUtils.calculateTripDistance(tripItemResponse.getDistance().intValue()).toString() : "");

        // The local times carry no time zone. If either one fails to parse, both display fields
        // read "Invalid Time" and the four epoch fields keep their initial 0.
        String timeStartWithoutTZone = tripItemResponse.getLocalStartTime();
        String timeEndWithoutTZone = tripItemResponse.getLocalStopTime();

        Date tripStartTime,tripEndTime;
        tripStartTime=CommonUtils.getDateFromStringWithoutTZone(timeStartWithoutTZone);
        tripEndTime=CommonUtils.getDateFromStringWithoutTZone(timeEndWithoutTZone);

        if ( tripStartTime != null && tripEndTime != null) {
            String startTimeToDisplay=CommonUtils.formatDateToTime(tripStartTime);
            String endTimeToDisplay=CommonUtils.formatDateToTime(tripEndTime);
            this.departureTime = new ObservableField<>(startTimeToDisplay);
            this.epochAtStart = new ObservableField<>(startTimeToDisplay);
            this.arrivalTime = new ObservableField<>(endTimeToDisplay);
            this.epochAtStop = new ObservableField<>(endTimeToDisplay);
            // The epoch fields keep the raw local strings, while the Modified fields start from
            // the display format.
            this.epochStart.set(tripItemResponse.getLocalStartTime());
            this.epochEnd.set(tripItemResponse.getLocalStopTime());
            this.epochStartModified.set(startTimeToDisplay);
            this.epochEndModified.set(endTimeToDisplay);
        } else {
            this.departureTime = new ObservableField<>("Invalid Time");
            this.arrivalTime = new ObservableField<>("Invalid Time");
        }

        Integer mCoinsEarned = tripItemResponse.getCoinsEarned();

        if (mCoinsEarned != null) {
            this.coinsEarned = new ObservableField<>(mCoinsEarned.toString());
        }

        SharedPreferenceUtil.getBoolean("isEditable",false);

        if (tripItemResponse.getVehicleClassId() != null) {
            this.modalityImageType.set(ModalityHelper.getIconFromVehicleClass(tripItemResponse.getVehicleClassId()));
        }

        this.ModalityType.set(tripItemResponse.getModalityId());
        // A null objective throws here because the switch is on a String.
        setObjectiveType(tripItemResponse.getObjective());
        this.mListener.setTripMode(tripItemResponse.getObjective());
        this.mListener.setTripType(tripItemResponse.getObjective());
        this.vehicleId.set(tripItemResponse.getVehicleId());
        this.vehicleClassId.set(tripItemResponse.getVehicleClassId());
        this.passenger.set(tripItemResponse.getPassenger());
        this.passengers.set(tripItemResponse.getPassengers());
        this.showCarpool.set(CommonUtils.canBeCarpool(tripItemResponse.getModalityId()));
        this.showSharedModality.set(CommonUtils.canBeSharedModality(tripItemResponse.getModalityId()));
        // Both values are unboxed, so neither may be null. For example, passengers = 2 marks the
        // trip as carpool, while passengers = 1 with passenger false leaves it false.
        if (this.passenger.get() || this.passengers.get() > 1) {
            this.isCarpool.set(true);
        }

        // Unboxed, so it must be non-null; false leaves the default false in place.
        if (tripItemResponse.getSharedModality()) {
            this.sharedModality.set(tripItemResponse.getSharedModality());
        }
        // Decoding is skipped for a null polyline, so the check below sees null instead of a list.
        List<LatLng> decodedPolyline = tripItemResponse.getEncodedPolyline() != null ? PolyUtil.decode(tripItemResponse.getEncodedPolyline()) : null;

        // A null or empty polyline, or one that decodes to fewer than two points (for example a
        // single point), gives no drawable route, so the trip is treated as manually added.
        if (tripItemResponse.getEncodedPolyline() == null ||
                tripItemResponse.getEncodedPolyline().isEmpty()||decodedPolyline==null||decodedPolyline.size()<2) {
            this.isManuallyAddedTrip.set(true);//Manually added trip
        } else {
            this.isManuallyAddedTrip.set(false);
        }

    }


    /**
     * Each tap method passes the same wrapped response to the matching listener method.
     */
    public void onDeleteClick() {
        mListener.onDeleteTripClick(mBlog);
    }

    public void onCommuteClick() {
        mListener.onCommuteClick(mBlog);
    }

    public void onPersonalClick() {
        mListener.onPersonalClick(mBlog);
    }

    public void onBusinessClick() {
        mListener.onBusinessClick(mBlog);
    }

    public void onSharedModalityClick() {
        mListener.onSharedModalityClick(mBlog);
    }

    public void onCarpoolClick() {
        mListener.onCarpoolClick(mBlog);
    }

    public void onItemClick() {
        mListener.onItemClick(mBlog);
    }

    public void onEditStarttimeClick() {
        mListener.onEditStarttimeClick(mBlog);
    }

    public void onEditEndtimeClick() {
        mListener.onEditEndtimeClick(mBlog);
    }

    public void onCollapseClick() {
        mListener.onCollapseClick(mBlog);
    }

    public void onExpandClick() {
        mListener.onExpandClick(mBlog);
    }

    /**
     * The getters return the live field, so a binding observes later set() calls on it.
     */
    public ObservableField<Integer> getModalityType() {
        return ModalityType;
    }

    public ObservableField<Integer> getModalityImageType() {
        return modalityImageType;
    }

    public void setModalityImageType(ObservableField<Integer> modalityImageType) {
        this.modalityImageType = modalityImageType;
    }

    public ObservableField<Boolean> getIsCommute() {
        return isCommute;
    }

    public void setIsCommute(ObservableField<Boolean> isCommute) {
        this.isCommute = isCommute;
    }

    public ObservableField<Integer> getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(ObservableField<Integer> vehicleId) {
        this.vehicleId = vehicleId;
    }

    public ObservableField<Boolean> getCanDelete() {
        return canDelete;
    }

    public void setCanDelete(ObservableField<Boolean> canDelete) {
        this.canDelete = canDelete;
    }

    public ObservableField<Boolean> getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(ObservableField<Boolean> canEdit) {
        this.canEdit = canEdit;
    }

    public ObservableField<Boolean> getCanEditCommute() {
        return canEditCommute;
    }

    public void setCanEditCommute(ObservableField<Boolean> canEditCommute) {
        this.canEditCommute = canEditCommute;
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

    public ObservableField<Boolean> getPassenger() {
        return passenger;
    }

    public void setPassenger(ObservableField<Boolean> passenger) {
        this.passenger = passenger;
    }

    public ObservableField<String> getEpochStart() {
        return epochStart;
    }

    /**
     * The epoch setters change the value inside the existing field instead of replacing it, so
     * bindings already attached still update.
     */
    public void setEpochStart(String epochStart) {
        this.epochStart.set(epochStart);
    }

    public ObservableField<String> getEpochEnd() {
        return epochEnd;
    }

    public void setEpochEnd(String epochEnd) {
        this.epochEnd.set(epochEnd);
    }

    public ObservableField<String> getEpochStartModified() {
        return epochStartModified;
    }

    public void setEpochStartModified(String epochStartModified) {
        this.epochStartModified.set(epochStartModified);
    }

    public ObservableField<String> getEpochEndModified() {
        return epochEndModified;
    }

    public void setEpochEndModified(String epochEndModified) {
        this.epochEndModified.set(epochEndModified);
    }

    /**
     * Each case clears the other two flags. An unknown value leaves all flags unchanged, and null
     * throws.
     */
    public void setObjectiveType(String objectiveType) {
        switch (objectiveType) {
            case "personal":
                this.isPersonal.set(true);
                this.isBusiness.set(false);
                this.isCommute.set(false);
                break;
            case "business":
                this.isBusiness.set(true);
                this.isCommute.set(false);
                this.isPersonal.set(false);
                break;
            case "commute":
                this.isCommute.set(true);
                this.isBusiness.set(false);
                this.isPersonal.set(false);
                break;
        }
    }

    /**
     * Checks the flags in the order business, commute, personal, and returns "" when none is true.
     */
    public String getObjectiveType() {
        if (this.isBusiness.get())
            return "business";
        else if (this.isCommute.get())
            return "commute";
        else if (this.isPersonal.get())
            return "personal";
        else
            return "";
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

    /**
     * Unlike the other setters, this updates the existing field's value.
     */
    public void setIsEditing(Boolean isSelected) {
        this.isEditing.set(isSelected);
    }

    public ObservableField<Boolean> getIsEditing() {
        return isEditing;
    }

    public ObservableField<Boolean> getIsManuallyAddedTrip() {
        return isManuallyAddedTrip;
    }

    public void setIsManuallyAddedTrip(ObservableField<Boolean> isManuallyAddedTrip) {
        this.isManuallyAddedTrip = isManuallyAddedTrip;
    }

    public ObservableField<Integer> getVehicleClassId() {
        return vehicleClassId;
    }

    public void setVehicleClassId(ObservableField<Integer> vehicleClassId) {
        this.vehicleClassId = vehicleClassId;
    }
}
