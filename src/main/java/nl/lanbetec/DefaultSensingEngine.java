/*
 * Location updates from the network and GPS sensors arrive through onMeasurement and go to onFix,
 * while the activity listener keeps the latest detected modality. onFix, the activity listener,
 * start and stopSensing all lock the engine, so the trip state fields change under one monitor.
 * onFix runs the stop and start rules, passes usable fixes to the location listeners, stores
 * fixes, and calls beginTrip and endTrip, which write the trip and notify the trip listeners.
 * Fixes are only used after start has run, and stopSensing closes any open trip.
 */
package nl.lanbetec;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

import nl.lanbetec.movesmarter.measurement.domain.enumeration.DataQuality;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.DecisionLevel;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityRole;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TravelObjectiveType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TripType;

/**
 * Detects trips from location fixes (GPS, duty-cycled by the GPS sensor, plus network fixes).
 * A trip starts when a fix lies more than START_DISTANCE from where the device rested (its start is
 * the last fix within STOP_RADIUS of that place); it ends when the fixes stay within STOP_RADIUS of
 * one fix for STOP_TIME (its end is that fix), or when no usable fix came for STOP_TIME (its end is
 * the last usable fix). Fixes less accurate than MAX_ACCURACY are not used. The fixes of a trip and
 * the trip itself are stored. Fix times (not arrival times) drive the rules; fixes not newer than the
 * last one are dropped.
 */
public class DefaultSensingEngine extends SensingEngine implements MeasurementListener {
	public static final float START_DISTANCE = 200f;
	public static final float STOP_RADIUS = 100f;
	public static final long STOP_TIME = 5 * 60 * 1000L;
	public static final float MAX_ACCURACY = 100f;

	private boolean running;
	/**
	 * Reference fix for the radius tests. At rest it is the place where the device rests; during a
	 * trip it is the first fix of a possible stop.
	 */
	private LocationFix anchor;
	/**
	 * The last usable fix that was accepted. Its time orders later fixes and measures the gap
	 * since the last usable fix.
	 */
	private LocationFix last;
	/**
	 * The latest fix within STOP_RADIUS while at rest. A new trip starts at its time.
	 */
	private LocationFix atRest;
	/**
	 * Fixes beyond STOP_RADIUS but not yet beyond START_DISTANCE. They are held until a trip
	 * starts, when they are stored, or until the device is back at rest, when they are dropped.
	 */
	private final List<LocationFix> moving = new ArrayList<>();
	/**
	 * Start time of the open trip, or -1 when no trip is open.
	 */
	private long tripStart = -1;
	private double distance;
	private ModalityType modality = ModalityType.UNKNOWN;
	private long modalityTime = -1;

	@Override
	public synchronized void start() {
		// Repeated calls while running do nothing.
		if (running) {
			return;
		}
		running = true;
		// A resumed measurement starts fresh: where the device rested before the pause is unknown now.
		anchor = null;
		atRest = null;
		last = null;
		moving.clear();
		// In manual mode a trip opens at once, at wall-clock time, without waiting for movement,
		// but only if no trip is open.
		if (isManualMode() && tripStart < 0) {
			beginTrip(System.currentTimeMillis());
		}
		startSensors();
		if (sensors.isActivityAvailable()) {
			sensors.getActivitySensor().start(activityListener, false);
		}
	}

	@Override
	public synchronized void stopSensing() {
		if (!running) {
			return;
		}
		running = false;
		stopSensors();
		if (sensors.isActivityAvailable()) {
			sensors.getActivitySensor().stop(activityListener);
		}
		if (tripStart >= 0) {
			// Ends the open trip at the last usable fix, or at the current time if no usable fix
			// came since start.
			endTrip(last != null ? last.getTime() : System.currentTimeMillis());
		}
	}

	protected void startSensors() {
		sensors.getNetworkSensor().addListener(this, false);
		sensors.getNetworkSensor().start(30000L, Boolean.FALSE);
		sensors.getGpsSensor().addListener(this, false);
		sensors.getGpsSensor().start();
	}

	protected void stopSensors() {
		sensors.getNetworkSensor().removeListener(this);
		sensors.getNetworkSensor().stop();
		sensors.getGpsSensor().removeListener(this);
		sensors.getGpsSensor().stop();
	}

	@Override
	public void onMeasurement(long time, Object event) {
		if (event instanceof Location) {
			onFix(new LocationFix((Location) event));
		}
	}

	private final ActivityListener activityListener = new ActivityListener() {
		@Override
		public void onActivityChanged(long timestamp, Object activity) {
			// Locks the engine because onFix and endTrip read these fields. The activity is cast
			// to DetectedActivity2, so an activity of another type throws.
			synchronized (DefaultSensingEngine.this) {
				ActivitySensor.DetectedActivity2 a = (ActivitySensor.DetectedActivity2) activity;
				modality = a.getModality();
				modalityTime = a.getTimestamp();
			}
		}
	};

	synchronized void onFix(LocationFix fix) {
		// A fix whose time is the same as or older than the last accepted fix is ignored.
		if (!running || (last != null && fix.getTime() <= last.getTime())) {
			return;
		}
		// A gap of STOP_TIME since the last usable fix closes the trip at that fix, and its place
		// becomes the new rest place. The check runs before the accuracy filter, so any late fix
		// can end the trip, even an inaccurate one.
		if (tripStart >= 0 && last != null && fix.getTime() - last.getTime() >= STOP_TIME) {
			anchor = last;
			atRest = last;
			endTrip(last.getTime());
		}
		// Fixes without an accuracy value are kept.
		if (fix.hasAccuracy() && fix.getAccuracy() > MAX_ACCURACY) {
			return;
		}
		for (LocationListener2 l : locationListeners) {
			l.onLocationChanged(fix.getTime(), fix);
		}
		if (tripStart < 0) {
			if (anchor == null || anchor.distanceTo(fix) <= STOP_RADIUS) {
				anchor = anchor == null ? fix : anchor;
				atRest = fix;
				moving.clear();
			} else if (anchor.distanceTo(fix) > START_DISTANCE && atRest != null) {
				beginTrip(atRest.getTime());
				last = atRest;
				store(atRest);
				for (LocationFix m : moving) {
					store(m);
					distance += last.distanceTo(m);
					last = m;
				}
				moving.clear();
				anchor = fix;
			} else {
				moving.add(fix);
			}
		}
		if (tripStart >= 0) {
			store(fix);
			// A leg from a fix older than the trip start is not counted, for example a fix timed
			// before a manual trip's wall-clock start.
			if (last != null && last.getTime() >= tripStart) {
				distance += last.distanceTo(fix);
			}
			if (anchor == null || anchor.distanceTo(fix) > STOP_RADIUS) {
				anchor = fix;
			} else if (fix.getTime() - anchor.getTime() >= STOP_TIME) {
				last = fix;
				atRest = fix;
				endTrip(anchor.getTime());
				return;
			}
		}
		last = fix;
	}

	private void store(LocationFix fix) {
		// An UNKNOWN modality is stored as null. modalityTime is passed on as it is, so it is -1
		// before any activity report.
		Integer m = modality == ModalityType.UNKNOWN ? null : modality.getValue();
		database.insertLocation(fix.getTime(), DeviceUtils.getDeviceId(), DataQuality.GOOD, fix, m, modalityTime, null, null);
	}

	private void beginTrip(long time) {
		tripStart = time;
		distance = 0;
		for (TripListener l : getTripListeners()) {
			l.notify(new TripEvent(TripType.ENROUTE, time));
		}
	}

	private void endTrip(long time) {
		long start = tripStart;
		tripStart = -1;
		// Average speed in m/s; for example, 3000 m over 600000 ms gives 5. A zero or negative
		// duration gives 0 instead of dividing by zero.
		double speed = time > start ? distance / ((time - start) / 1000.0) : 0;
		// An activity reported before the trip began is not credited to the trip.
		ModalityType m = modalityTime >= start ? modality : ModalityType.UNKNOWN;
		database.insertTrip(start, DeviceUtils.getDeviceId(), time, distance, TripType.COMPLETED, m, DecisionLevel.NONE,
				ModalityRole.UNKNOWN, TravelObjectiveType.UNKNOWN, speed, 0, null);
		for (TripListener l : getTripListeners()) {
			l.notify(new TripEvent(TripType.COMPLETED, time));
			l.tripAdded();
			if (isManualMode()) {
				l.manualTripEndDetected(false);
				l.manualTripEnded();
			}
		}
	}
}
