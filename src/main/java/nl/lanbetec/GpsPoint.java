/*
 * An immutable position reading. The shorter constructors fill the missing optional fields with
 * null, and the JSON constructor reads only latitude, longitude, accuracy and altitude. A null
 * optional field means the value is absent, which is why those fields are boxed types, while
 * latitude and longitude are primitives that always hold a value.
 */
package nl.lanbetec;

import nl.lanbetec.movesmarter.measurement.domain.SLLocation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A position reading: latitude/longitude with optional accuracy, altitude, bearing, speed,
 * modality, corridor and location type.
 */
public class GpsPoint extends Reading implements SLLocation {
	private final double latitude;
	private final double longitude;
	private final Double accuracy;
	private final Double altitude;
	private final Double bearing;
	private final Double speed;
	private final Integer modality;
	private final String corridor;
	private final String type;

	public GpsPoint(double latitude, double longitude, Double accuracy, Double altitude, Double bearing, Double speed, Integer modality, String corridor, String type) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.accuracy = accuracy;
		this.altitude = altitude;
		this.bearing = bearing;
		this.speed = speed;
		this.modality = modality;
		this.corridor = corridor;
		this.type = type;
	}

	public GpsPoint(double latitude, double longitude, Double accuracy) {
		this(latitude, longitude, accuracy, null, null, null, null, null, null);
	}

	public GpsPoint(double latitude, double longitude, Double accuracy, Double altitude) {
		this(latitude, longitude, accuracy, altitude, null, null, null, null, null);
	}

	/**
	 * latitude and longitude are required, and a missing key throws JSONException. accuracy and
	 * altitude become null when their keys are absent. bearing, speed, modality, corridor and type
	 * are always null from this constructor.
	 */
	public GpsPoint(JSONObject input) throws JSONException {
		this(input.getDouble("latitude"), input.getDouble("longitude"),
				input.has("accuracy") ? input.getDouble("accuracy") : null,
				input.has("altitude") ? input.getDouble("altitude") : null);
	}

	@Override
	public double getLatitude() {
		return latitude;
	}

	@Override
	public double getLongitude() {
		return longitude;
	}

	public Double getAccuracy() {
		return accuracy;
	}

	public Double getAltitude() {
		return altitude;
	}

	public Double getBearing() {
		return bearing;
	}

	public Double getSpeed() {
		return speed;
	}

	public Integer getModality() {
		return modality;
	}

	public String getCorridor() {
		return corridor;
	}

	public String getType() {
		return type;
	}
}
