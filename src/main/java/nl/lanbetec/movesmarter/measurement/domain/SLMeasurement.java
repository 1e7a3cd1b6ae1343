/*
 * One measurement: an untyped reading with client id, id, data quality, timestamp, timezone and
 * validity.
 */
package nl.lanbetec.movesmarter.measurement.domain;

import nl.lanbetec.movesmarter.measurement.domain.enumeration.DataQuality;

public interface SLMeasurement {
	Object getReading();
	String getClientId();
	Long getId();
	DataQuality getQuality();
	long getTimestamp();
	long getTimezone();
	Long getValidity();
}
