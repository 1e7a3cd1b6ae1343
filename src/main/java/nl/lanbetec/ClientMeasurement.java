/*
 * Wraps a Trip2 as a measurement with a client id, mapping the trip's start to the timestamp and
 * its duration to the validity.
 */
package nl.lanbetec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A trip measurement: starts at the trip start, valid until its end.
 */
public class ClientMeasurement extends AbstractMeasurement {
	private String clientId;

	public ClientMeasurement(long origin, Long id, long timezone, Trip2 trip, String clientId) {
		super(origin, id, trip.getStartTime(), timezone, trip);
		this.clientId = clientId;
		// E.g. start 1000 and end 4600 give validity 3600.
		setValidity(trip.getEndTime() - trip.getStartTime());
	}

	public ClientMeasurement(long origin, Long id) {
		super(origin, id);
	}

	public ClientMeasurement(JSONObject input) throws JSONException {
		super(input);
		clientId = input.optString("clientId", null);
		Trip2 trip = new Trip2(input.getJSONObject("reading"));
		// Times rebuilt from timestamp and validity replace any held in the reading JSON.
		trip.setStartTime(getTimestamp());
		trip.setEndTime(getTimestamp() + getValidity());
		setReading(trip);
	}

	@Override
	public String getClientId() {
		return clientId;
	}
}
