/*
 * Defines the base of a sensing engine, which subclasses drive through start and stopSensing.
 * initialize must run first: it stores the context, sensor hub, database, preferences and comms
 * client in protected fields that subclasses read, while the logger, scheduler and motion sources
 * passed with them are not kept here. Trip and location listeners live in copy-on-write lists, so
 * they can be added or removed while a notification loop is iterating them. Manual mode is a flag
 * that this class only stores and reports.
 */
package nl.lanbetec;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import nl.lanbetec.movesmarter.measurement.comms.CommsClient;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TripType;

/**
 * Contract of a sensing engine: turns sensor input into locations and trip events.
 */
public abstract class SensingEngine {

	/** A change of trip state: ENROUTE when a trip starts, another type when it ends. */
	public static class TripEvent {
		private final TripType tripType;
		private final long timestamp;

		public TripEvent(TripType tripType, long timestamp) {
			this.tripType = tripType;
			this.timestamp = timestamp;
		}

		public TripType getTripType() {
			return tripType;
		}

		public long getTimestamp() {
			return timestamp;
		}
	}

	protected Context context;
	protected SensorHub sensors;
	protected DatabaseManager database;
	protected SharedPreferences preferences;
	protected CommsClient comms;
	private boolean manualMode;
	/**
	 * getTripListeners returns this live list itself, so whoever notifies trip listeners iterates
	 * it directly.
	 */
	private final List<TripListener> tripListeners = new CopyOnWriteArrayList<>();
	protected final List<LocationListener2> locationListeners = new CopyOnWriteArrayList<>();

	public void initialize(Context context, Logger logger, TaskScheduler scheduler, SensorHub sensors, DatabaseManager database,
			SharedPreferences preferences, AccelerometerSource accelerometer, MotionSource motion, GyroscopeSource gyroscope, CommsClient comms) {
		this.context = context;
		this.sensors = sensors;
		this.database = database;
		this.preferences = preferences;
		this.comms = comms;
	}

	/**
	 * Replaces the client that initialize stored. Subclasses read the protected field, so they use
	 * the new client from their next access on.
	 */
	public void setCommsClient(CommsClient comms) {
		this.comms = comms;
	}

	public abstract void start();

	public abstract void stopSensing();

	public void setManualMode(boolean manualMode) {
		this.manualMode = manualMode;
	}

	public boolean isManualMode() {
		return manualMode;
	}

	public void addLocationListener(LocationListener2 l) {
		locationListeners.add(l);
	}

	public void removeLocationListener(LocationListener2 l) {
		locationListeners.remove(l);
	}

	public void addTripListener(TripListener l) {
		tripListeners.add(l);
	}

	public List<TripListener> getTripListeners() {
		return tripListeners;
	}

	/** Period of the upload alarm in ms. */
	public long getUploadInterval() {
		// 15 × 60 × 1000 = 900000 ms, or 15 minutes. The long suffix keeps the product in long
		// arithmetic.
		return 15 * 60 * 1000L;
	}

	/** Called while measuring when a periodic upload begins; the engines keep sensing meanwhile. */
	public void startUploading() {
	}

	/** Called while measuring when the next periodic upload alarm comes. */
	public void stopUploading() {
	}
}
