/*
 * Holds one award record, built either from explicit values or by parsing a JSON object. The JSON
 * constructor reads scalar fields directly and turns each nested object or array into its own
 * entity class (Incentive, ClientMeasurement, User, PointType, Medal, Badge). The getters then
 * hand back the stored references unchanged through the SLAward interface.
 */
package nl.lanbetec;

import java.util.ArrayList;
import java.util.List;

import nl.lanbetec.movesmarter.measurement.domain.SLAward;
import nl.lanbetec.movesmarter.measurement.domain.SLBadge;
import nl.lanbetec.movesmarter.measurement.domain.SLIncentive;
import nl.lanbetec.movesmarter.measurement.domain.SLMedal;
import nl.lanbetec.movesmarter.measurement.domain.SLPointType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.UnitType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Award implements SLAward {
    private Long id;
    private Long timestamp;
    private SLIncentive incentive;
    private String reason;
    /**
     * Starts as an empty list so the JSON constructor can append trips to it; the value
     * constructor replaces it with whatever list is passed, null included.
     */
    private List trips = new ArrayList();
    private User user;
    private UnitType unitType;
    private Double units;
    private SLPointType pointType;
    private SLBadge badge;
    private SLMedal medal;

    public Award(Long id, Long timestamp, SLIncentive incentive,
			String reason, List trips, User user, Double units,
			UnitType unitType, SLPointType pointType, SLBadge badge, SLMedal medal) {
    	
    	super();
		
    	this.id = id;
		this.timestamp = timestamp;
		this.incentive = incentive;
		this.reason = reason;
		this.trips = trips;
		this.user = user;
		this.units = units;
		this.unitType = unitType;
		this.pointType = pointType;
		this.badge = badge;
		this.medal = medal;
	}

	public Award(JSONObject obj) throws JSONException {
        // optLong yields 0 when id is absent, so a missing id reads as 0 rather than null.
        this.id = obj.optLong("id");
        // Defaults to 0 before scaling by 1000, so a timestamp of 1500 becomes 1500000 and an
        // absent one stays 0.
        this.timestamp = obj.optLong("timestamp", 0) * 1000;
        JSONObject incentive = obj.optJSONObject("incentive");
        // Each nested object is parsed only when present; otherwise incentive, user, pointType,
        // medal and badge stay null.
        if (incentive != null)
            this.incentive = new Incentive(incentive);
        this.reason = obj.optString("reason");
        // getJSONObject throws JSONException if any trips element is not an object, so one bad
        // entry fails the whole award.
        JSONArray trips = obj.optJSONArray("trips");
        if (trips != null)
            for (int i = 0; i < trips.length(); ++i)
                this.trips.add(new ClientMeasurement(trips.getJSONObject(i)));
        JSONObject userO = obj.optJSONObject("user");
        if (userO != null)
            this.user = new User(userO);
        // Unlike the other keys, unitType and units are required: getInt and getDouble throw
        // JSONException when they are missing or not numeric, aborting construction.
        this.unitType = UnitType.fromInt(obj.getInt("unitType"));
        this.units = obj.getDouble("units");
        JSONObject pointTypeO = obj.optJSONObject("pointType");
        if (pointTypeO != null)
            this.pointType = new PointType(pointTypeO);
        JSONObject medalO = obj.optJSONObject("medal");
        if (medalO != null)
            this.medal = new Medal(medalO);
        JSONObject badgeO = obj.optJSONObject("badge");
        if (badgeO != null)
            this.badge = new Badge(badgeO);
    }
    
    public User getUser() {
    	return user;
    }

    @Override
	public SLBadge getBadge() {
        return badge;
    }

    @Override
	public Long getId() {
        return id;
    }

    @Override
	public SLIncentive getIncentive() {
        return incentive;
    }

    @Override
	public SLMedal getMedal() {
        return medal;
    }

    @Override
	public SLPointType getPointType() {
        return pointType;
    }

    @Override
	public String getReason() {
        return reason;
    }

    @Override
	public Long getTimestamp() {
        return timestamp;
    }

    @Override
	public List getTrips() {
        return trips;
    }

    @Override
	public UnitType getUnitType() {
        return unitType;
    }

    @Override
	public Double getUnits() {
        return units;
    }

}
