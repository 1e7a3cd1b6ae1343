package nl.lanbetec;

import nl.lanbetec.movesmarter.measurement.domain.SLProvider;

/**
 * An incentive provider with a row id, an id and a name, all set in the constructor and read
 * through getters. Unlike Incentive and Medal, it has no JSON constructor.
 */
public class IncentiveProvider extends BaseEntity implements SLProvider {
	private long rowId;
	private long id;
	private String name;

	public IncentiveProvider(long rowId, long id, String name) {
		this.rowId = rowId;
		this.id = id;
		this.name = name;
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
}
