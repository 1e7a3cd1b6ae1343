/*
 * A single shared instance whose capability list is a fixed comma-separated string, the same on
 * every call.
 */
package nl.lanbetec;

/**
 * What this device's library can sense, sent with each trip.
 */
public final class Capabilities {
	private static final Capabilities INSTANCE = new Capabilities();

	public static Capabilities getInstance() {
		return INSTANCE;
	}

	public String getSensingCapabilities() {
		return "gps,network,accelerometer,activity";
	}
}
