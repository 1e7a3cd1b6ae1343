/*
 * A measurement whose reading is a Battery, handed with its origin, id, time and timezone to
 * AbstractMeasurement.
 */
package nl.lanbetec;

public class PowerRecord extends AbstractMeasurement {

	public PowerRecord(long origin, Long id, long timestamp, long timezone, Battery battery) {
		super(origin, id, timestamp, timezone, battery);
	}
}
