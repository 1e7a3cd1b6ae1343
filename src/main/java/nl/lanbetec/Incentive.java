/*
 * An incentive with its types, reward, provider, validity period, image link and active flag,
 * built either from stored column values or from a JSON object. All fields are set in the
 * constructor and exposed only through getters, and the type list is a raw List kept as the given
 * reference.
 */
package nl.lanbetec;

import java.util.ArrayList;
import java.util.List;
import nl.lanbetec.movesmarter.measurement.domain.SLIncentive;
import nl.lanbetec.movesmarter.measurement.domain.SLProvider;
import nl.lanbetec.movesmarter.measurement.domain.SLReward;
import org.json.JSONException;
import org.json.JSONObject;

public class Incentive extends BaseEntity implements SLIncentive {
	private long rowId;
	private long id;
	private List incentiveTypes;
	private SLReward reward;
	private String desc;
	private String name;
	private SLProvider provider;
	private long startDate;
	private long endDate;
	private String imageURL;
	private boolean active;

	public Incentive(long rowId, long id, List incentiveTypes, SLReward reward, String desc, String name, SLProvider provider, long startDate, long endDate, String imageURL, boolean active) {
		this.rowId = rowId;
		this.id = id;
		this.incentiveTypes = incentiveTypes;
		this.reward = reward;
		this.desc = desc;
		this.name = name;
		this.provider = provider;
		this.startDate = startDate;
		this.endDate = endDate;
		this.imageURL = imageURL;
		this.active = active;
	}

	public Incentive(JSONObject input) throws JSONException {
		// From JSON, rowId is 0, the type list starts empty, and reward and provider are null.
		// Dates arrive in seconds and are multiplied by 1000 to give ms. A missing date gives 0, a
		// missing active flag gives true, and only id is required.
		this(0, input.getLong("id"), new ArrayList(), null, input.optString("description", null), input.optString("name", null), null,
				input.optLong("startDate") * 1000, input.optLong("endDate") * 1000, input.optString("imageUrl", null), input.optBoolean("active", true));
	}

	public long getRowId() {
		return rowId;
	}

	public long getId() {
		return id;
	}

	public List getIncentiveTypes() {
		return incentiveTypes;
	}

	public SLReward getReward() {
		return reward;
	}

	public String getDesc() {
		return desc;
	}

	public String getName() {
		return name;
	}

	public SLProvider getProvider() {
		return provider;
	}

	public long getStartDate() {
		return startDate;
	}

	public long getEndDate() {
		return endDate;
	}

	public String getImageURL() {
		return imageURL;
	}

	public boolean isActive() {
		return active;
	}
}
