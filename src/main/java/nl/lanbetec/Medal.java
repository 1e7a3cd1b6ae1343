package nl.lanbetec;

import nl.lanbetec.movesmarter.measurement.domain.SLMedal;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A medal with row id, id, name, description and image link, built from stored column values or
 * from JSON.
 */
public class Medal extends BaseEntity implements SLMedal {
	private long rowId;
	private long id;
	private String name;
	private String description;
	private String imageURL;

	public Medal(long rowId, long id, String name, String description, String imageURL) {
		this.rowId = rowId;
		this.id = id;
		this.name = name;
		this.description = description;
		this.imageURL = imageURL;
	}

	/**
	 * From JSON, rowId is 0 and only id is required; a missing id throws JSONException. Missing
	 * name, description or imageUrl become null.
	 */
	public Medal(JSONObject input) throws JSONException {
		this(0, input.getLong("id"), input.optString("name", null), input.optString("description", null), input.optString("imageUrl", null));
	}

	public long getRowId() {
		return rowId;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getImageURL() {
		return imageURL;
	}
}
