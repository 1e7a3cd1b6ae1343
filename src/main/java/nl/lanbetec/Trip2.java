package nl.lanbetec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.lanbetec.movesmarter.measurement.domain.SLTrip;
import nl.lanbetec.movesmarter.measurement.domain.SLVehicle;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.DecisionLevel;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityRole;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TravelObjectiveType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TripType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A trip reading with its places, segments, vehicle and emissions.
 *
 */
public class Trip2 extends Reading implements SLTrip {

    private long startTime;
    private long endTime;
    private double speed;
    private double distance;
    private TripType tripType;
    private String groupId;
    private long regularTripId;
    private List segments;
    private List places;

    private ModalityType modalityType;
    private DecisionLevel modalityLevel;
    private ModalityRole userRole;
    private TravelObjectiveType mainObjective;
    private Map totalEmission;
    private Double totalCost;
    private int numberOfPassengers;
    
    private SLVehicle vehicle;
    private DecisionLevel vehicleLevel;

    /**
     * Create a trip.
     *
     * @param startTime
     *            Trip start time.
     * @param endTime
     *            Trip end time.
     * @param distance
     *            Distance of the trip.
     * @param tripType
     *            Trip type.
     * @param modalityType
     *            Modality type.
     * @param modalityLevel
     *            Decision level of the modality type.
     * @param userRole
     *            User role.
     * @param mainObjective
     *            Travel objective for making this trip.
     * @param places
     *            List of places on the trip.
     * @param totalCost
     *            Total cost of the trip.
     * @param numberOfPassengers
     *            Number of passengers on Trip.
     * @param groupId
     *            Id of a group of related trips.
     * @param speed
     *            Average speed per second; computed from distance and duration when null.
     * @param regularTripId
     *            Id of the regular trip.
     * @param vehicle
     *            Vehicle used on the trip.
     * @param vehicleLevel
     *            Decision level of the vehicle.
     */
    public Trip2(long startTime, long endTime, double distance, TripType tripType, ModalityType modalityType,
            DecisionLevel modalityLevel, ModalityRole userRole, TravelObjectiveType mainObjective,
            List places, Double totalCost, int numberOfPassengers, String groupId, Double speed,
            long regularTripId, SLVehicle vehicle, DecisionLevel vehicleLevel) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.distance = distance;
        // Times are in milliseconds, so this is distance per second. Example: distance 1500 over 0
        // to 300000 ms is 1500 / 300.0 = 5.
        this.speed =
                speed == null ? distance / ((endTime - startTime) / 1000.0) : speed;
        // Equal start and end times divide by zero, which gives infinity, or NaN when the distance
        // is also 0. Both are stored as 0.
        if (Double.isInfinite(this.speed) || Double.isNaN(this.speed)) {
            this.speed = 0;
        }
        this.tripType = tripType;
        this.modalityType = modalityType;
        this.modalityLevel = modalityLevel;
        this.userRole = userRole;
        this.mainObjective = mainObjective;
        this.places = places;
        this.totalCost = totalCost;
        this.numberOfPassengers = numberOfPassengers;
        this.groupId = groupId;
        this.regularTripId = regularTripId;
        
        this.vehicle = vehicle;
        this.vehicleLevel = vehicleLevel;
    }

    /**
     * Get the end time of the trip.
     *
     * @return Trip end time.
     */
    public final long getEndTime() {
        return endTime;
    }

    /**
     * Get the modality type, regardless of the places on the trip.
     *
     * @return Modality type.
     */
    public ModalityType getModalityType() {
        return modalityType;
    }
    
    /**
     * Get the start time of the trip.
     *
     * @return Trip start time
     */
    public final long getStartTime() {
        return startTime;
    }

    /**
     * Set the segments.
     *
     * @param segments
     *            Trip segments.
     */
    public void setSegments(List segments) {
        this.segments = segments;
    }

    /**
     * Set the end time of the trip.
     * 
     * @param endTime
     */
    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Set the start time of the trip.
     * 
     * @param startTime
     */
    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Set the total emission.
     *
     * @param totalEmission
     *            Emissions calculated for Trip.
     */
    public void setTotalEmission(Map totalEmission) {
        // This is a view, not a copy: later changes to the passed map show through, and writes
        // through getTotalEmission throw UnsupportedOperationException. A null map throws a
        // NullPointerException.
        this.totalEmission = Collections.unmodifiableMap(totalEmission);
    }

    /**
     * Create a trip from its JSON form.
     *
     * @param input
     *            The trip JSON object.
     */
    public Trip2(JSONObject input) throws JSONException {
        // The stored average speed is taken as is and not recomputed from times. Start and end
        // times are not read here and stay 0.
        this.speed = input.getDouble("averageSpeed");
        this.distance = input.getDouble("totalDistance");
        this.tripType = TripType.fromInt(input.getInt("tripType"));
        this.modalityType = ModalityType.fromInt(input.getInt("tripModality"));
        this.modalityLevel = DecisionLevel.fromInt(input.getInt("tripModalityLevel"));
        // Never null after JSON parsing, though possibly empty. The other constructor stores the
        // given list as passed, which may be null.
        this.places = new ArrayList(2);
        this.groupId = input.optString("groupId", null);

        JSONArray s = input.optJSONArray("tripPlaces");
        if (s != null) {
            for (int i = 0; i < s.length(); i++) {
                places.add(new PersonalPlace(s.getJSONObject(i)));
            }
        }

        // Never null after JSON parsing either. The other constructor leaves segments null until
        // setSegments.
        segments = new ArrayList();
        s = input.optJSONArray("infraSegments");
        if (s != null) {
            for (int i = 0; i < s.length(); i++) {
                InfraSegment segment = new InfraSegment(s.getJSONObject(i));
                segments.add(segment);
            }
        }

        this.userRole = ModalityRole.fromInt(input.getInt("userRole"));
        this.mainObjective = TravelObjectiveType.fromInt(input.getInt("tripMainObjective"));

        // isNull is true for an absent key as well as a JSON null, so a missing cost leaves
        // totalCost null. optDouble gives NaN for a value that is not a number.
        if (!input.isNull("totalCost")) {
            this.totalCost = input.optDouble("totalCost");
        }

        // A missing or null value leaves regularTripId at 0.
        if (!input.isNull("regularTripId")) {
            this.regularTripId = input.optLong("regularTripId", 0);
        }
        
        // A missing or non-object "vehicle" leaves vehicle null.
        JSONObject vehicleObject = input.optJSONObject("vehicle");
        if (vehicleObject != null) {
            this.vehicle = new VehicleRecord(vehicleObject);
        }
        
        if (!input.isNull("vehicleLevel")) {
            this.vehicleLevel = DecisionLevel.fromInt(input.getInt("vehicleLevel"));
        }
        
        // Keyed by emission type. A repeated type keeps the amount of the last entry in the array.
        Map emission = new HashMap();
        s = input.optJSONArray("totalEmission");
        if (s != null) {
            for (int i = 0; i < s.length(); i++) {
                Emission e = new Emission(s.getJSONObject(i));
                emission.put(e.getEmissionType(), e.getAmount());
            }
        }
        this.setTotalEmission(emission);
    }

    @Override
    public double getDistance() {
        return distance;
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public TravelObjectiveType getMainObjective() {
        return mainObjective;
    }

    @Override
    public ModalityType getModality() {
        // Reports UNKNOWN when the trip has no places. getModalityType returns the stored value
        // regardless, and that is the value the JSON form writes.
        return places == null || places.size() == 0 ? ModalityType.UNKNOWN : modalityType;
    }

    @Override
    public DecisionLevel getModalityLevel() {
        return modalityLevel;
    }

    @Override
    public int getNumberOfPassengers() {
        return numberOfPassengers;
    }

    @Override
    public List getPlaces() {
        return places;
    }

    @Override
    public final long getRegularTripId() {
        return regularTripId;
    }

    @Override
    public List getSegments() {
        return segments;
    }

    @Override
    public double getSpeed() {
        return speed;
    }

    @Override
    public Double getTotalCost() {
        return totalCost;
    }

    @Override
    public Map getTotalEmission() {
        return totalEmission;
    }

    @Override
    public TripType getType() {
        return tripType;
    }

    @Override
    public ModalityRole getUserRole() {
        return userRole;
    }
    
    @Override
    public SLVehicle getVehicle() {
        return vehicle;
    }
    
    @Override
    public DecisionLevel getVehicleLevel() {
        return vehicleLevel;
    }
}
