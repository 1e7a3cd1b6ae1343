package nl.lanbetec;

/**
 * A measurement whose reading is a MobilityProfileReading, passed with its row id, id, timestamp
 * and timezone to AbstractMeasurement.
 */
public class MobilityProfile extends AbstractMeasurement {

	public MobilityProfile(long rowId, long id, long timestamp, long timezone, MobilityProfileReading reading) {
		super(rowId, id, timestamp, timezone, reading);
	}
}
