/*
 * Represents one path record: its ids, day-of-week, rush label, count, modality and a list of
 * GpsPoint locations. It is created from explicit values or parsed from JSON.
 */
package nl.lanbetec;

import java.util.ArrayList;
import java.util.List;

import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Path2 extends BaseEntity {
	private long pathId;
	private long vriId;
	private int dow;
	private String rush;
	private int count;
	private List locations;
	private ModalityType modality;

	public Path2(long pathId, long vriId, int dow, String rush, int count, List locations, ModalityType modality) {
		this.pathId = pathId;
		this.vriId = vriId;
		this.dow = dow;
		this.rush = rush;
		this.count = count;
		this.locations = locations;
		this.modality = modality;
	}

	/**
	 * pathId, vriId, dow, count and modality are required, and getLong or getInt throw
	 * JSONException when they are missing. rush falls back to an empty string.
	 */
	public Path2(JSONObject obj) throws JSONException {
		this.pathId = obj.getLong("pathId");
		this.vriId = obj.getLong("vriId");
		this.dow = obj.getInt("dow");
		this.rush = obj.optString("rush");
		this.count = obj.getInt("count");
		this.dow = obj.getInt("dow");

		JSONArray locs = obj.optJSONArray("locations");
		// Presized to the array length. When locations is absent, a JSON-built path gets an empty
		// list rather than null.
		this.locations = new ArrayList(locs == null ? 0 : locs.length());
		if (locs != null)
			for (int i = 0; i < locs.length(); ++i)
				this.locations.add(new GpsPoint(locs.getJSONObject(i)));
		
		// The integer code is converted through ModalityType.fromInt.
		this.modality = ModalityType.fromInt(obj.getInt("modality"));
	}

	public int getCount() {
		return count;
	}

	public int getDow() {
		return dow;
	}

	public long getPathId() {
		return pathId;
	}

	public String getRush() {
		return rush;
	}

	public long getVriId() {
		return vriId;
	}

	public List getLocations() {
		return locations;
	}
	
	public ModalityType getModality() {
		return modality;
	}
}
