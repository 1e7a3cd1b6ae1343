/*
 * Builds a geofence zone from stored fields, passing each of them unchanged to GeofenceZone.
 */
package nl.lanbetec;

/**
 * A VRI as stored locally: id, name, radius and position.
 */
public class VriLocation extends GeofenceZone {
	public VriLocation(long id, String name, int radius, double latitude, double longitude) {
		super(id, name, radius, latitude, longitude);
	}
}
