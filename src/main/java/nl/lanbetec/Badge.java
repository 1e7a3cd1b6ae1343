/*
 * Carries a badge's id, rank, name, description and two image URLs, readable through the SLBadge
 * getters and built from explicit values or from JSON.
 */
package nl.lanbetec;

import nl.lanbetec.movesmarter.measurement.domain.SLBadge;

import org.json.JSONException;
import org.json.JSONObject;

public class Badge extends BaseEntity implements SLBadge {
	private long rank, id;
	private String name, description, enabledImageURL, disabledImageURL;
	
	public Badge(long rank, long id, String name, String description, String enabledImageURL, String disabledImageURL) {
		this.rank = rank;
		this.id = id;
		this.name = name;
		this.description = description;
		this.enabledImageURL = enabledImageURL;
		this.disabledImageURL = disabledImageURL;
	}
	
	/**
	 * Only id is required and throws JSONException when missing. A missing name becomes an empty
	 * string, while a missing description or image URL stays null. Rank is not read here and stays
	 * 0.
	 */
	public Badge(JSONObject r) throws JSONException {
		this.id = r.getLong("id");
		this.name = r.optString("name");
		this.description = r.optString("description", null);
		this.enabledImageURL = r.optString("enabledImageURL", null);
		this.disabledImageURL = r.optString("disabledImageURL", null);
	}

	@Override
	public String getDesc() {
		return this.description;
	}

	@Override
	public String getDisabledImageURL() {
		return this.disabledImageURL;
	}

	@Override
	public String getEnabledImageURL() {
		return this.enabledImageURL;
	}

	@Override
	public long getId() {
		return this.id;
	}

	@Override
	public String getName() {
		return this.name;
	}
}
