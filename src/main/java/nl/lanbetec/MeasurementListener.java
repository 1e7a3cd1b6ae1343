package nl.lanbetec;

/**
 * Callback for sensor measurements. DefaultSensingEngine implements it and uses only events that
 * are Android Location objects.
 */
public interface MeasurementListener {
	void onMeasurement(long time, Object event);
}
