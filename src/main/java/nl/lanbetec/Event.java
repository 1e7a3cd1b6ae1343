/*
 * A record of a row id, a timestamp, a message and a description. All are set in the constructor
 * and only read afterwards, and no value is checked, so null strings are kept.
 */
package nl.lanbetec;

public class Event {
	private long rowId;
	private long timestamp;
	private String message;
	private String description;

	public Event(long rowId, long timestamp, String message, String description) {
		this.rowId = rowId;
		this.timestamp = timestamp;
		this.message = message;
		this.description = description;
	}

	public long getRowId() {
		return rowId;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public String getMessage() {
		return message;
	}

	public String getDescription() {
		return description;
	}
}
