/*
 * Holds a geofence zone's id, name, radius and centre coordinates, built either from values or
 * from a JSON object, and exposes them through getters only.
 */
package nl.lanbetec;

import org.json.JSONException;
import org.json.JSONObject;

public class GeofenceZone extends BaseModel {

	private long zoneId;
	private String zoneName;
	private int radius;
	private double latitude;
	private double longitude;
	
	public GeofenceZone(long zoneId, String zoneName, int radius, double latitude, double longitude) {
		this.zoneId = zoneId;
		this.zoneName = zoneName;
		this.radius = radius;
		this.latitude = latitude;
		this.longitude = longitude;

	}

	/**
	 * id, radius, latitude and longitude are required and throw JSONException when missing; a
	 * missing name becomes an empty string through optString.
	 */
	public GeofenceZone(JSONObject json) throws JSONException {
		zoneId = json.getLong("id");
		zoneName = json.optString("name");
		radius = json.getInt("radius");
		latitude = json.getDouble("latitude");
		longitude = json.getDouble("longitude");
	}

	public int getRadius() {
		return radius;
	}

	public long getId() {
		return zoneId;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getName() {
		return zoneName;
	}

}
