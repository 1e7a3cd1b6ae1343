/*
 * Builds a VRI zone from JSON and leaves all parsing, and any JSONException, to GeofenceZone.
 */
package nl.lanbetec;

import org.json.JSONException;
import org.json.JSONObject;

public class Vri extends GeofenceZone {
	public Vri(JSONObject input) throws JSONException {
		super(input);
	}
}
