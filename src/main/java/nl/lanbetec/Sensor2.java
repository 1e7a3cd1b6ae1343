/*
 * Base class for a sensor that passes each measurement to every listener in one copy-on-write
 * list, which holds both activity listeners and measurement listeners. Activity listeners also
 * drive the sensor's lifecycle: adding one starts the sensor, and removing one stops it once the
 * list is empty. Measurement listeners are only added and removed.
 */
package nl.lanbetec;

import android.content.Context;

import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the sensors: keeps the listeners and passes each measurement on to them.
 */
public abstract class Sensor2 {
	protected final Context context;
	protected PrintStream logStream;
	private final List<Object> listeners = new CopyOnWriteArrayList<>();

	public Sensor2(Context context, PrintStream logStream) {
		this.context = context;
		this.logStream = logStream;
	}

	public abstract void start(Object... params);

	public abstract void stop();

	/** Registers the listener, then starts the sensor. */
	public void start(ActivityListener listener, boolean unused) {
		listeners.add(listener);
		start();
	}

	/** Unregisters the listener; the sensor stops when none is left. */
	public void stop(ActivityListener listener) {
		listeners.remove(listener);
		// The emptiness check counts measurement listeners too, so the sensor keeps running while
		// any listener of either kind remains.
		if (listeners.isEmpty()) {
			stop();
		}
	}

	public void addListener(MeasurementListener listener, boolean unused) {
		listeners.add(listener);
	}

	public void removeListener(MeasurementListener listener) {
		listeners.remove(listener);
	}

	public void notifyListeners(long time, Object measurement) {
		// Any entry that is not an ActivityListener is cast to MeasurementListener. That cast
		// holds only because entries arrive through the add methods of this class.
		for (Object l : listeners) {
			if (l instanceof ActivityListener) {
				((ActivityListener) l).onActivityChanged(time, measurement);
			} else {
				((MeasurementListener) l).onMeasurement(time, measurement);
			}
		}
	}
}
