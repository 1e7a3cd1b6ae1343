/*
 * Binds a GpsPoint reading to its origin, id, timestamp and timezone through the
 * AbstractMeasurement constructor, then sets the data quality after that constructor returns.
 */
package nl.lanbetec;

import nl.lanbetec.movesmarter.measurement.domain.enumeration.DataQuality;

/**
 * A location measurement: time and timezone in ms, the reading is a GpsPoint.
 */
public class LocationRecord extends AbstractMeasurement {

	public LocationRecord(long origin, Long id, long timestamp, long timezone, DataQuality quality, GpsPoint point) {
		super(origin, id, timestamp, timezone, point);
		setQuality(quality);
	}
}
