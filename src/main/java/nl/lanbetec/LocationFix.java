/*
 * A thin wrapper over an Android Location whose getters read the wrapped object directly. EMPTY
 * wraps null, so on it only isEmpty is usable; every other getter and distanceTo would throw
 * NullPointerException, so callers check isEmpty first.
 */
package nl.lanbetec;

import android.location.Location;

/**
 * One location fix as the engine passes it on. getX/getY are longitude/latitude in degrees.
 */
public class LocationFix {
	public static final LocationFix EMPTY = new LocationFix(null);

	private final Location location;

	public LocationFix(Location location) {
		this.location = location;
	}

	public boolean isEmpty() {
		return location == null;
	}

	public long getTime() {
		return location.getTime();
	}

	public double getLatitude() {
		return location.getLatitude();
	}

	public double getLongitude() {
		return location.getLongitude();
	}

	public boolean hasAccuracy() {
		return location.hasAccuracy();
	}

	public float getAccuracy() {
		return location.getAccuracy();
	}

	public boolean hasAltitude() {
		return location.hasAltitude();
	}

	public double getAltitude() {
		return location.getAltitude();
	}

	public boolean hasSpeed() {
		return location.hasSpeed();
	}

	public Float getSpeed() {
		// Boxed so that a missing speed reads as null rather than 0.
		return location.hasSpeed() ? location.getSpeed() : null;
	}

	public boolean hasBearing() {
		return location.hasBearing();
	}

	public float getBearing() {
		return location.getBearing();
	}

	public double getX() {
		return location.getLongitude();
	}

	public double getY() {
		return location.getLatitude();
	}

	/** Distance in metres to another fix. */
	public float distanceTo(LocationFix other) {
		// Both fixes must wrap a Location. The result is Location.distanceTo applied to the two
		// wrapped objects.
		return location.distanceTo(other.location);
	}
}
