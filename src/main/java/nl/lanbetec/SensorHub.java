/*
 * Creates one instance of each device sensor at construction and hands them out through getters.
 * The battery sensor serves as the power sensor of SensorRegistry.
 */
package nl.lanbetec;

import android.content.Context;
import android.location.LocationManager;

/**
 * Owns the device sensors. The activity sensor exists only where Play services run.
 */
public class SensorHub implements SensorRegistry {
	private final GpsSensor gps;
	private final NetworkLocationSensor network;
	private final AccelerometerSensor accelerometer;
	private final BatterySensor battery;
	private Sensor2 activity;

	public SensorHub(Context context, LocationManager locationManager) {
		gps = new GpsSensor(context, locationManager, null);
		network = new NetworkLocationSensor(context, locationManager, null);
		accelerometer = new AccelerometerSensor(context, null);
		battery = new BatterySensor(context, null);
		// Any Throwable, including a missing Play services class, is logged and leaves activity
		// null. Callers must therefore check isActivityAvailable before they use
		// getActivitySensor.
		try {
			if (ActivitySensor.isPlayServicesAvailable(context)) {
				activity = new ActivitySensor(context, null);
			}
		} catch (Throwable t) {
			AppLog.warn("SensorHub", "No activity recognition: " + t);
		}
	}

	public GpsSensor getGpsSensor() {
		return gps;
	}

	public NetworkLocationSensor getNetworkSensor() {
		return network;
	}

	public Sensor2 getAccelerometer() {
		return accelerometer;
	}

	public Sensor2 getActivitySensor() {
		return activity;
	}

	public boolean isActivityAvailable() {
		return activity != null;
	}

	@Override
	public Sensor2 getPowerSensor() {
		return battery;
	}
}
