/*
 * A measurement with no fields of its own; every argument passes straight to AbstractMeasurement.
 */
package nl.lanbetec;

public class BareMeasurement extends AbstractMeasurement {

	public BareMeasurement(long origin, Long id, long timestamp, long timezone, ErrorDetails details) {
		super(origin, id, timestamp, timezone, details);
	}
}
