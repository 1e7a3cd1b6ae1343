/*
 * A regular trip with its weekday, departure and arrival times, counts, travel time figures,
 * pattern strings, route and via names, distance, modality, and default objective and role. The
 * constructor takes every column value; only the place list is attached later, through setPlaces,
 * and it stays null until then. Every other field is set once and then only read.
 */
package nl.lanbetec;

import java.util.List;
import nl.lanbetec.movesmarter.measurement.domain.SLRegularTrip;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;

/**
 * A regular trip as stored locally; columns in the order of the regulartrip table.
 */
public class RegularTrip extends BaseEntity implements SLRegularTrip {
	private long rowId;
	/**
	 * A boxed id that may be null, unlike the primitive rowId, which always holds a number.
	 */
	private Long id;
	private String name;
	private int weekDay;
	/**
	 * departureTime and arrivalTime are stored exactly as given, and nothing here checks that
	 * arrival comes after departure.
	 */
	private long departureTime;
	private long departureTimeSD;
	private long arrivalTime;
	private long totalCount;
	private long travelTime;
	private long travelTimeSD;
	private long fastestTravelTime;
	private String weekdayPattern;
	private String dayhourPattern;
	private String traveltimePattern;
	private String routeName;
	private double totalDistance;
	private long lastChanged;
	/**
	 * Kept as the enum value passed in, and a null modality is not replaced by a default.
	 */
	private ModalityType tripModality;
	private String viaName;
	/**
	 * Boxed so that an absent default objective or default role can be represented as null.
	 */
	private Integer defaultObjective;
	private Integer defaultRole;

	public RegularTrip(long rowId, Long id, String name, int weekDay, long departureTime, long departureTimeSD, long arrivalTime, long totalCount, long travelTime, long travelTimeSD, long fastestTravelTime, String weekdayPattern, String dayhourPattern, String traveltimePattern, String routeName, double totalDistance, long lastChanged, ModalityType tripModality, String viaName, Integer defaultObjective, Integer defaultRole) {
		this.rowId = rowId;
		this.id = id;
		this.name = name;
		this.weekDay = weekDay;
		this.departureTime = departureTime;
		this.departureTimeSD = departureTimeSD;
		this.arrivalTime = arrivalTime;
		this.totalCount = totalCount;
		this.travelTime = travelTime;
		this.travelTimeSD = travelTimeSD;
		this.fastestTravelTime = fastestTravelTime;
		this.weekdayPattern = weekdayPattern;
		this.dayhourPattern = dayhourPattern;
		this.traveltimePattern = traveltimePattern;
		this.routeName = routeName;
		this.totalDistance = totalDistance;
		this.lastChanged = lastChanged;
		this.tripModality = tripModality;
		this.viaName = viaName;
		this.defaultObjective = defaultObjective;
		this.defaultRole = defaultRole;
	}
	/**
	 * A raw list stored as the caller's reference, so later changes by the caller show through
	 * getPlaces. It is null until setPlaces is called.
	 */
	private List places;

	public void setPlaces(List places) {
		this.places = places;
	}

	public List getPlaces() {
		return places;
	}

	/** Segments are not kept locally for regular trips. */
	public List getSegments() {
		return null;
	}

	public long getRowId() {
		return rowId;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getWeekDay() {
		return weekDay;
	}

	public long getDepartureTime() {
		return departureTime;
	}

	public long getDepartureTimeSD() {
		return departureTimeSD;
	}

	public long getArrivalTime() {
		return arrivalTime;
	}

	public long getTotalCount() {
		return totalCount;
	}

	public long getTravelTime() {
		return travelTime;
	}

	public long getTravelTimeSD() {
		return travelTimeSD;
	}

	public long getFastestTravelTime() {
		return fastestTravelTime;
	}

	public String getWeekdayPattern() {
		return weekdayPattern;
	}

	public String getDayhourPattern() {
		return dayhourPattern;
	}

	public String getTraveltimePattern() {
		return traveltimePattern;
	}

	public String getRouteName() {
		return routeName;
	}

	public double getTotalDistance() {
		return totalDistance;
	}

	public long getLastChanged() {
		return lastChanged;
	}

	public ModalityType getTripModality() {
		return tripModality;
	}

	public String getViaName() {
		return viaName;
	}

	public Integer getDefaultObjective() {
		return defaultObjective;
	}

	public Integer getDefaultRole() {
		return defaultRole;
	}
}
