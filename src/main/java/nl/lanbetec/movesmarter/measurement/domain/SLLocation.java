/*
 * A point given as latitude and longitude, both as doubles.
 */
package nl.lanbetec.movesmarter.measurement.domain;

public interface SLLocation {
	double getLatitude();

	double getLongitude();
}
