package nl.lanbetec;

/**
 * Receives location fixes with their timestamps. DefaultSensingEngine calls onLocationChanged for
 * each usable fix.
 */
public interface LocationListener2 {
	void onLocationChanged(long timestamp, LocationFix location);

	void onLocationIdle(long timestamp, LocationFix location);
}
