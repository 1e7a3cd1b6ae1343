/*
 * Describes a personal place: a nullable server id, a separate local id, name, type, level,
 * coordinates and visit statistics, exposed through SLPersonalPlace. It is built either from
 * explicit values or from JSON. The JSON path sets localId to 0 and keeps the server id, which
 * setId can replace later.
 */
package nl.lanbetec;

import nl.lanbetec.movesmarter.measurement.domain.SLPersonalPlace;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalPlace extends nl.lanbetec.BaseEntity implements SLPersonalPlace {
    /**
     * Kept apart from the nullable server id; places built from JSON always hold 0 here.
     */
    private long localId;
    /**
     * Boxed so that a place without a server id can hold null.
     */
    private Long id;

    private String name;

    private String type;

    private Integer level;

    /**
     * latitude and longitude are primitives, so unlike the other numeric fields they are never
     * null.
     */
    private double latitude;

    private double longitude;

    private Double accuracy;

    private Long lastChanged;

    private Double stayPercentage;

    private Long stayDuration;

    private java.lang.String dayhourPattern;

    private java.lang.String weekdayPattern;

    private Integer defaultObjective;
    private Integer numberOfVisits;

    public PersonalPlace(long localId, Long id, String name, String type, Integer level, double latitude,
            double longitude, Double accuracy, Long lastChanged,
            Double stayPercentage, Long stayDuration,
            String dayhourPattern, String weekdayPattern,
            Integer defaultObjective, Integer numberOfVisits) {
        super();
        this.localId = localId;
        this.id = id;
        this.name = name;
        this.type = type;
        this.level = level;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.lastChanged = lastChanged;
        this.stayPercentage = stayPercentage;
        this.stayDuration = stayDuration;
        this.dayhourPattern = dayhourPattern;
        this.weekdayPattern = weekdayPattern;
        this.defaultObjective = defaultObjective;
        this.numberOfVisits = numberOfVisits;
    }

    /**
     * Assigns the server id after construction; localId is left as it was.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public long getLocalId() {
        return localId;
    }

    /**
     * isNull is true both for an absent key and for a JSON null, so each optional field stays null
     * in either case. latitude and longitude have no such guard, and getDouble throws
     * JSONException without them.
     */
    public PersonalPlace(JSONObject obj) throws JSONException {
        this.localId = 0l;
        if (!obj.isNull("id"))
            this.id = obj.getLong("id");
        if (!obj.isNull("name"))
            this.name = obj.getString("name");
        if (!obj.isNull("type"))
            this.type = obj.getString("type");
        if (!obj.isNull("level"))
            this.level = obj.getInt("level");
        this.latitude = obj.getDouble("latitude");
        this.longitude = obj.getDouble("longitude");
        if (!obj.isNull("accuracy"))
            this.accuracy = obj.getDouble("accuracy");
        if (!obj.isNull("lastChanged"))
            this.lastChanged = obj.getLong("lastChanged");
     	// Scaled by 1000 only when present, so a lastChanged of 42 is stored as 42000 and null
     	// stays null.
     	if (lastChanged != null)
     		this.lastChanged *= 1000;
        if (!obj.isNull("stayDuration"))
            this.stayDuration = obj.getLong("stayDuration") * 1000;
        if (!obj.isNull("stayPercentage"))
            this.stayPercentage = obj.getDouble("stayPercentage");
        if (!obj.isNull("weekdayPattern"))
            this.weekdayPattern = obj.getString("weekdayPattern");
        if (!obj.isNull("dayhourPattern"))
            this.dayhourPattern = obj.getString("dayhourPattern");
        if (!obj.isNull("defaultObjective"))
            this.defaultObjective = obj.getInt("defaultObjective");
        if (!obj.isNull("numberOfVisits"))
            this.numberOfVisits = obj.getInt("numberOfVisits");
    }

    @Override
	public Double getAccuracy() {
        return accuracy;
    }

    @Override
	public String getDayhourPattern() {
        return dayhourPattern;
    }

    @Override
	public final Integer getDefaultObjective() {
        return defaultObjective;
    }

    @Override
	public Long getId() {
        return id;
    }

    @Override
	public Long getLastChanged() {
        return lastChanged;
    }

    @Override
	public double getLatitude() {
        return latitude;
    }

    @Override
	public Integer getLevel() {
        return level;
    }

    @Override
	public double getLongitude() {
        return longitude;
    }

    @Override
	public String getName() {
        return name;
    }

    @Override
	public final Integer getNumberOfVisits() {
        return numberOfVisits;
    }

    @Override
	public Long getStayDuration() {
        return stayDuration;
    }

    @Override
	public Double getStayPercentage() {
        return stayPercentage;
    }

    @Override
	public String getType() {
        return type;
    }

    @Override
	public String getWeekdayPattern() {
        return weekdayPattern;
    }

}
