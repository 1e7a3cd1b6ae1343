/*
 * Holds a point type's id, rank, name and description, built from values or from JSON and read
 * through SLPointType.
 */
package nl.lanbetec;

import nl.lanbetec.movesmarter.measurement.domain.SLPointType;

import org.json.JSONException;
import org.json.JSONObject;

public class PointType extends BaseEntity implements SLPointType {
	private long rank, id;
	private String description;
	private String name;
	
	public PointType(long rank, long id, String name, String description) {
		this.rank = rank;
		this.id = id;
		this.description = description;
		this.name = name;
	}
	
	/**
	 * id is required. name defaults to an empty string and description to null, while rank is left
	 * at 0.
	 */
	public PointType(JSONObject ld) throws JSONException {
		this.id	= ld.getLong("id");
        this.name = ld.optString("name");
        this.description = ld.optString("description", null);
	}

	public String getDescription() {
		return description;
	}

	@Override
	public String getDesc() {
		return description;
	}

	@Override
	public long getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}
}
