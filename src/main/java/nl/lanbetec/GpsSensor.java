package nl.lanbetec;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import java.io.PrintStream;
import java.util.Locale;

/**
 * This is the android-specific GPS sensor.
 */
public class GpsSensor extends BaseSensor {
	/**
	 * Time in milliseconds to wait before successive GPS retries
	 */
	private static final long[] retryIntervals = {
		60 * 1000,
		60 * 1000,
		60 * 1000,
		60 * 1000,
		60 * 1000,
		60 * 1000
	};

	/**
	 * Index into retryIntervals for the next retry
	 */
	private int retryIndex = 0;

	/**
	 * The time (in minutes) a user has to keep the GPS on while it is max priority
	 * A value less than zero indicates no time limit
	 */
	private long maxDetectionTime = -1;

	/**
	 * The started time
	 */
	private long startTime = 0;

	/**
	 * Time at which we last received a location update from the subscription
	 */
	private long lastUpdateTime = 0;

	/**
	 * true when we have been subscribed to GPS location updates
	 */
	private boolean subscribed;

	/**
	 * Whether to subscribe again
	 */
	private boolean resubscribe;

	/**
	 * A handler through which the subscriptions are posted
	 */
	public final Handler handler = new Handler();

	/**
	 * Android location manager
	 */
	private LocationManager locationManager;

	/**
	 * Notification method for location updates
	 */
	private LocationListener locationListener;

	/**
	 * Used to schedule the checks that toggle the GPS location on and off
	 */
	public AlarmManager alarmManager = null;

	/**
	 * Toggle intent
	 */
	private PendingIntent toggleIntent = null;

	/**
	 * Static accessors expose private state for other classes, taking the instance as an argument.
	 * None of them is synchronized, so they do not take this sensor's lock.
	 */
	public static long getMaxDetectionTime(GpsSensor x) { return x.maxDetectionTime; }
	public static void setLastUpdateTime(GpsSensor x, long y) { x.lastUpdateTime = y; }
	public static void unsubscribeGps(GpsSensor x, boolean b) { x.unsubscribe(b); }
	public static long getStartTime(GpsSensor x) { return x.startTime; }
	public static void markSubscribed(GpsSensor x) { x.subscribed = true; }
	public static LocationListener getLocationListener(GpsSensor x) { return x.locationListener; }
	public static void enableResubscribe(GpsSensor x) { x.resubscribe = true; }
	public static LocationManager getLocationManager(GpsSensor x) { return x.locationManager; }
	public static long[] getRetryIntervals() { return retryIntervals; }
	public static long getLastUpdateTime(GpsSensor x) { return x.lastUpdateTime; }
	public static boolean isSubscribed(GpsSensor x) { return x.subscribed; }
	public static int getRetryIndex(GpsSensor x) { return x.retryIndex; }
	public static void incrementRetryIndex(GpsSensor x) { x.retryIndex++; }
	public static boolean isResubscribe(GpsSensor x) { return x.resubscribe; }
	public static void resubscribe(GpsSensor x) { x.subscribe(); }
	public static void setRetryIndex(GpsSensor x, int y) { x.retryIndex = y; }

	/**
	 * The header's column order matches the printf in onLocationChanged. With a null stream
	 * nothing is written, here or per location.
	 */
	public GpsSensor(Context context, LocationManager locationManager, PrintStream out) {
		super(context, out);

		if (out != null) {
			out.println("#Tdevice,Tsensor,latitude,longitude,accuracy,altitude,bearing,speed");
		} else {
			AppLog.warn("GPSSensor", "GPS logging disabled");
		}

		this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		this.locationManager = locationManager;

		this.locationListener = new GpsLocationListener();
	}

	/**
	 * A Long first argument sets the limit in minutes. Any other type, an Integer included, or no
	 * argument at all gives -1, which means no limit.
	 */
	@Override
	public synchronized void start(Object... args) {
		if ((args.length > 0) && (args[0] instanceof Long)) {
			this.maxDetectionTime = (Long) args[0];
		} else {
			this.maxDetectionTime = -1;
		}

		AppLog.debug("GPSSensor", "Starting GPS ...");

		this.startTime = System.currentTimeMillis();

		AppLog.info("GPSSensor", "GPS started, detection time = " + this.maxDetectionTime);

		// Subscribe to GPS
		this.subscribe();

		// Register the broadcast receiver
		ContextCompat
			.registerReceiver(this.context,
					this.toggleReceiver,
					new IntentFilter(TOGGLE_GPS_ACTION),
					ContextCompat.RECEIVER_NOT_EXPORTED);

		// Setup a repeating alarm to toggle the state of the GPS
		// NOTE: offset and interval are in milliseconds
		Intent intent = new Intent(TOGGLE_GPS_ACTION);
		this.toggleIntent = PendingIntent.getBroadcast(this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		// Removes any alarm still scheduled for this broadcast before a new one is set.
		this.alarmManager.cancel(this.toggleIntent);
		try {
			// The first check fires one minute after start, then about every 60 s. The timing is
			// inexact, so the system may defer it. If scheduling fails, GPS stays subscribed but
			// no toggle checks run.
			this.alarmManager.setInexactRepeating(
				AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis() + 60000,
				60000,
				this.toggleIntent
			);
		} catch (IllegalStateException e) {
			AppLog.error("GPSSensor", "Cannot schedule GPS alarm", e);
		}
	}

	@Override
	public synchronized void stop() {
		// The alarm is cancelled first so that no further toggle broadcast arrives while stopping.
		if (this.toggleIntent != null) {
			this.alarmManager.cancel(this.toggleIntent);
			this.toggleIntent = null;
		}
		// A non-zero startTime is taken to mean start ran and registered the receiver. If it is
		// not registered after all, the IllegalArgumentException is ignored.
		if (this.startTime > 0)	{
			try {
				this.context.unregisterReceiver(this.toggleReceiver);
			} catch (IllegalArgumentException e) {
				// ignore
			}
			this.startTime = 0;
		}

		// Drop any subscription task that start posted but has not run yet
		this.handler.removeCallbacksAndMessages(null);
		// Unsubscribe from the GPS
		this.unsubscribe(false);
		AppLog.info("GPSSensor", "Stopped");
	}

	/**
	 * Turning off and on the GPS
	 */
	private static final String TOGGLE_GPS_ACTION = "nl.lanbetec.movesmarter.measurement.TOGGLE_GPS_ACTION";

	private BroadcastReceiver toggleReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only the toggle action is handled; other intents are ignored.
			if (TOGGLE_GPS_ACTION.equals(intent.getAction())) {
				AppLog.info("GPSSensor", "Received a broadcast to check if GPS status needs to be toggled...");

				try {
					// If a max detection time is set, stop once it has been exceeded
					long currentTime = System.currentTimeMillis();
					// Zero or negative means no limit. The limit is in minutes, e.g. 30 gives 30 *
					// 60 * 1000 = 1,800,000 ms.
					if (maxDetectionTime > 0) {
						if (currentTime - startTime > maxDetectionTime * 60 * 1000) {
							// Safely turn it off
							AppLog.info("GPSSensor", "Turning off GPS since the max detection time has been exceeded");
							// unsubscribe(false) clears resubscribe, so later alarms find nothing
							// to do until start is called again.
							unsubscribe(false);
							return;
						}
					}

					// Check if we have exceeded the idle timeout (no location update within 60 seconds)
					long diff = currentTime - lastUpdateTime;
					// While subscribed, diff is the time since the last fix or since subscribing.
					// While unsubscribed, it is the time since unsubscribing, because both paths
					// reset lastUpdateTime.
					AppLog.debug("GPSSensor", "Checking if we need to toggle GPS status... (last update: " + (diff / 1000) + "s ago)");

					if (subscribed) {
						// have we been subscribed without receiving a location update for retryIntervals[0]?

						if (diff > retryIntervals[0]) {
							// Within the table, GPS goes off with resubscribing allowed. Past it,
							// GPS stays off until the next start.
							if (retryIndex < retryIntervals.length - 1) {
								AppLog.info("GPSSensor", "Disabling GPS for " + (retryIntervals[retryIndex] / 1000) + "s - No location updates within allowed interval (has been on for " + (diff / 1000) + "s); will try again later");
								unsubscribe(true);
							} else {
								AppLog.info("GPSSensor", "Disabling GPS; no location update received after last timeout; will not try again");
								unsubscribe(false);
							}
						}
					} else {
						// are we allowed to resubscribe?
						if (resubscribe) {
							// have sufficient time elapsed since our last unsubscription to try resubscribing?
							if (diff > retryIntervals[retryIndex] && retryIndex < retryIntervals.length) {
								AppLog.info("GPSSensor", "Re-enabling GPS again (has been off for " + (diff / 1000) + "s)");

								// Each re-enable moves to the next interval, clamped at the last
								// entry. With 6 entries, the index stops at 5.
								++retryIndex;
								if (retryIndex >= retryIntervals.length) {
									retryIndex = retryIntervals.length - 1;
								}

								subscribe();
							}
						}
					}

				} catch (Throwable e) {
					// Catches everything so that no exception escapes onReceive.
					AppLog.error("GPSSensor", "run() method to check and toggle GPS status encountered an exception that would have caused it to terminate: ", e);
				}
			}
		}
	};

	/**
	 * Listener callback to receive location updates; logs each new location and passes it on to the listeners
	 */
	public class GpsLocationListener implements LocationListener {
		@Override
		public void onProviderDisabled(String provider) {
			AppLog.warn("GPSSensor", "Provider disabled: " + provider);
		}

		@Override
		public void onProviderEnabled(String provider) {
			AppLog.info("GPSSensor", "Provider enabled: " + provider);
		}

		/**
		 * Called by android when its GPS status changes
		 */
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
			String statusStr;
			switch (status) {
				case LocationProvider.AVAILABLE:
					statusStr = "Available";
					break;
				case LocationProvider.OUT_OF_SERVICE:
					statusStr = "Out of Service";
					break;
				case LocationProvider.TEMPORARILY_UNAVAILABLE:
					statusStr = "Temporarily unavailable";
					break;
				default:
					statusStr = "Unknown";
					break;
			}

			AppLog.info("GPSSensor", "Provider status changed: " + provider + " is now " + statusStr);
		}

		/**
		 * Called by android when there is a new location
		 */
		@Override
		public void onLocationChanged(Location loc) {
			// Remember that we received a location update
			long currentTime = System.currentTimeMillis();
			// Feeds the idle check in the toggle receiver. Any fix restarts the idle timer.
			lastUpdateTime = currentTime;

			// Log this to the debug log
			AppLog.debug("GPSSensor", "Location changed: " + loc);
			if (out != null)	{
				// Locale.ENGLISH keeps '.' as the decimal mark, so numbers cannot clash with the
				// comma separators.
				out.printf(Locale.ENGLISH, "%s,%s,%f,%f,%f,%f,%f,%f%n",
					TimeFormatter.formatTimeOfDay(currentTime),
					TimeFormatter.formatTimeOfDay(loc.getTime()),
					loc.getLatitude(),
					loc.getLongitude(),
					loc.getAccuracy(),
					loc.getAltitude(),
					loc.getBearing(),
					loc.getSpeed());
			}
			// Fire the listeners
			notifyListeners(currentTime, loc);
		}
	}

	/**
	 * The work runs later on the handler's thread, not under this object's lock, and updates are
	 * requested from that thread. The subscribed and resubscribe flags only change once the posted
	 * task runs.
	 */
	synchronized private void subscribe() {
		this.handler.post(new Runnable() {
			@SuppressLint("MissingPermission")
			@Override
			public void run() {
				// Reset the time of the last update
				long currentTime = System.currentTimeMillis();
				// Restarts the idle timer so that a fresh subscription gets a full
				// retryIntervals[0] before being judged idle.
				lastUpdateTime = currentTime;

				// If we are not already subscribed, then subscribe
				AppLog.info("GPSSensor", "Subscribing to GPS location updates");
				// The flags below are set even when the request threw. The idle check then turns
				// GPS off again after retryIntervals[0].
				if (!subscribed) {
					try {
						// Asks for at most one update per 1000 ms, with no minimum distance
						// between updates.
						locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0f, locationListener);
					} catch (SecurityException e) {
						AppLog.warn("GPSSensor", "Could not subscribe to gps location updates: " + e);
					} catch (Exception e) {
						AppLog.warn("GPSSensor", "Could not subscribe to gps location updates: " + e);
					}
				} else {
					AppLog.warn("GPSSensor", "Ignoring call to subscribe to GPS location updates - already subscribed");
				}

				// Mark us as subscribed and allow resubscribing
				subscribed = true;
				resubscribe = true;
			}
		});
	}

	/**
	 * Always clears subscribed and restarts the timer, so off-time counts from now. Passing false
	 * also rewinds the retry index to 0.
	 */
	synchronized private void unsubscribe(boolean resubscribe) {
		AppLog.info("GPSSensor", "Unsubscribing from GPS location updates (resubscribe: " + resubscribe + ")");

		// If we are subscribed, then unsubscribe
		if (subscribed && (this.locationListener != null)) {
			try {
				this.locationManager.removeUpdates(this.locationListener);
			} catch (IllegalArgumentException e) {
				// ignore
			}
		} else {
			AppLog.warn("GPSSensor", "Attempting to unsubscribe while not subscribed - ignored");
		}
		this.lastUpdateTime = System.currentTimeMillis();
		this.resubscribe = resubscribe;
		this.subscribed = false;
		if (!resubscribe) {
			this.retryIndex = 0;
		}
	}
}
