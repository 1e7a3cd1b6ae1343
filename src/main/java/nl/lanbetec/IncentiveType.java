package nl.lanbetec;

import nl.lanbetec.movesmarter.measurement.domain.SLIncentiveType;

/**
 * An incentive type with row id, id, name and description, set once in the constructor and exposed
 * as SLIncentiveType through getters. No field is validated and there are no setters.
 */
public class IncentiveType extends BaseEntity implements SLIncentiveType {
	private long rowId;
	private long id;
	private String name;
	private String description;

	public IncentiveType(long rowId, long id, String name, String description) {
		this.rowId = rowId;
		this.id = id;
		this.name = name;
		this.description = description;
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
}
