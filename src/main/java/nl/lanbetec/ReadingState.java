/*
 * A stored state entry: a named state value for a measurement type, with its timestamp, timezone,
 * and the sensing and manual flags. All fields are set once in the constructor and read through
 * getters, with no setters and no checks.
 */
package nl.lanbetec;

public class ReadingState {
	private long rowId;
	private long timestamp;
	private long timezone;
	private boolean sensing;
	private boolean manual;
	private String measurementType;
	private String stateName;
	private String stateValue;

	public ReadingState(long rowId, long timestamp, long timezone, boolean sensing, boolean manual, String measurementType, String stateName, String stateValue) {
		this.rowId = rowId;
		this.timestamp = timestamp;
		this.timezone = timezone;
		this.sensing = sensing;
		this.manual = manual;
		this.measurementType = measurementType;
		this.stateName = stateName;
		this.stateValue = stateValue;
	}

	public long getRowId() {
		return rowId;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public long getTimezone() {
		return timezone;
	}

	public boolean isSensing() {
		return sensing;
	}

	public boolean isManual() {
		return manual;
	}

	public String getMeasurementType() {
		return measurementType;
	}

	public String getStateName() {
		return stateName;
	}

	public String getStateValue() {
		return stateValue;
	}
}
