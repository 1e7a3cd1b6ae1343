package nl.lanbetec;

import java.util.ArrayList;
import java.util.List;
import nl.lanbetec.movesmarter.measurement.domain.SLInfraSegment;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A segment reading that holds the GpsPoint list parsed from a JSON object's locations array. The
 * getter returns that same list.
 */
public class InfraSegment extends Reading implements SLInfraSegment {
	private final List locations = new ArrayList();

	public InfraSegment(JSONObject input) throws JSONException {
		JSONArray locs = input.optJSONArray("locations");
		// A missing locations array leaves the list empty. An element without latitude or
		// longitude throws JSONException.
		for (int i = 0; locs != null && i < locs.length(); i++) {
			locations.add(new GpsPoint(locs.getJSONObject(i)));
		}
	}

	@Override
	public List getLocations() {
		return locations;
	}
}
