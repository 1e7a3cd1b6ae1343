package nl.lanbetec;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.PowerManager;

import androidx.core.content.ContextCompat;

import java.io.PrintStream;
import java.util.Locale;

import nl.lanbetec.movesmarter.measurement.MeasurementService;

/**
 * Writes every accelerometer sample to the log stream, tagged with the current activity label.
 * Holds a wake lock from start() to stop().
 */
public class AccelerometerSensor extends Sensor2 implements SensorEventListener {

	/** Phone's accelerometer. */
	private final Sensor accelerometer;

	/** Phone's sensor manager. */
	private final SensorManager sensorManager;

	/** Wake lock used by the accelerometer. */
	private PowerManager.WakeLock wakeLock;

	/**
	 * When the current log stream was opened; drives the 15-minute rotation in writeSample.
	 */
	private long fileOpenedAt;
	
	/** Indicates the current activity label, for machine learning **/
	private volatile String activityTag = "";
	private SharedPreferences preferences;

	/**
	 * Event handler that re-registers the accelerometer listener on
	 * SCREEN_OFF events.
	 */
	public BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
		/**
		 * Method called to handle an intent.
		 * 
		 * Handles the SCREEN_OFF event by unregistering and registering
		 * the accelerometer listener again after a short delay.
		 * 
		 * @param context
		 *            The {@link Context}.
		 * @param intent
		 *            The {@link Intent} that was sent.
		 * @see android.content.BroadcastReceiver#onReceive(android.content.Context,
		 *      android.content.Intent)
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			AppLog.debug("Accelerometer", "onReceive(" + intent + ")");
			
			if (intent != null
				  && intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
				// Re-register the listener after a delay of 500 ms
				Runnable runnable = new Runnable() {
					@Override
					public void run() {
						// Drops the listener and adds it back at SENSOR_DELAY_NORMAL, 500 ms after
						// the screen turns off.
						sensorManager.unregisterListener(AccelerometerSensor.this);
						sensorManager.registerListener(AccelerometerSensor.this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
					}
				};

				// The no-argument Handler uses the looper of the thread running onReceive.
				Handler handler = new Handler();
				handler.postDelayed(runnable, 500);
			}
		}
	};

	/**
	 * Utility method for writing acceleration data to the log stream.
	 * 
	 * @param x
	 *            The x-axis value.
	 * @param y
	 *            The y-axis value.
	 * @param z
	 *            The z-axis value.
	 */
	private final void writeSample(double x, double y, double z) {
		if (logStream != null) {
			long time = System.currentTimeMillis();
			// Columns: epoch ms, x, y, z, activity tag. Locale.ENGLISH keeps a dot decimal sign.
			// The tag is written verbatim, so a comma in it adds a column.
			logStream.printf(Locale.ENGLISH, "%d,%f,%f,%f,%s%n", time, x, y, z, activityTag);
			
			// 15 * 60 * 1000 = 900000 ms. Checked only after a sample is written, so a file stays
			// open until the first sample after 15 minutes.
			if (time - fileOpenedAt > 15 * 60 * 1000) {
				// Rotate accelerometer log file every 15 minutes
				PrintStream newStream = DeviceUtils.openLogStream(context, "accelerometer", false);
				
				// The new stream is installed before the old one is closed.
				PrintStream oldStream = logStream;
				logStream = newStream;
				fileOpenedAt = System.currentTimeMillis();
				
				oldStream.close();
			}
		}
	}

	/**
	 * Listener that listens to accelerometer sensor events and writes new data
	 * to the log.
	 * 
	 * @param event
	 *            The {@link SensorEvent} representing the latest sensor event
	 *            detected.
	 * @see android.hardware.SensorEventListener#onSensorChanged(android.hardware.SensorEvent)
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		// For TYPE_ACCELEROMETER, values 0 to 2 are the x, y and z acceleration.
		writeSample(event.values[0], event.values[1], event.values[2]);
	}

	public void setActivityTag(String tag) {
		
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("user.activitytag", tag);
		// Persisted so the constructor restores the tag after a restart.
		editor.commit();
		
		
		activityTag = tag;
	}

	/**
	 * This method is called if a sensor's accuracy changes. It is a requirement
	 * for sensor event handlers, but currently not used.
	 * 
	 * @param sensor
	 *            The Sensor triggering the event.
	 * @param accuracy
	 *            The new accuracy.
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	/**
	 * Keeps track of the current registration state, so that registering and
	 * unregistering for sensor events happens only once.
	 */
	private boolean registered = false;

	/**
	 * getDefaultSensor returns null when the device has no accelerometer.
	 */
	public boolean isAvailable() {
		return accelerometer != null;
	}

	
	@Override
	public synchronized void start(Object... params) {

		// Repeated start() is a no-op, so the wake lock is acquired once and the listener and
		// receiver are registered once.
		if (!registered) {
			// Ensure only one activation happens.
			AppLog.debug("Accelerometer", "Requesting accelerometer wake lock");
			wakeLock = DeviceUtils.createWakeLock(context, "Accelerometer wake lock");
			wakeLock.acquire();

			sensorManager.registerListener(this, accelerometer,
					SensorManager.SENSOR_DELAY_NORMAL);

			IntentFilter intentFilter = new IntentFilter(
					Intent.ACTION_SCREEN_OFF);

			// SCREEN_OFF is a system broadcast, so it still reaches a non-exported receiver.
			ContextCompat.registerReceiver(context, screenOffReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
		}

		registered = true;
	}

	/**
	 * Constructor for the Accelerometer class.
	 * 
	 * @param context
	 *            The {@link Context} for this sensor.
	 */
	public AccelerometerSensor(Context context, PrintStream logPrintStream) {
		super(context, logPrintStream);
		
		AppLog.debug("Accelerometer", "logStream is null: " + (logPrintStream==null));

	
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

		fileOpenedAt = System.currentTimeMillis();
		
		// Same preferences file as ActivitySensor, named after MeasurementService.
		preferences = context.getSharedPreferences(MeasurementService.class.getName(), Context.MODE_PRIVATE);
		
		if (preferences.contains("user.activitytag")) {
			activityTag = preferences.getString("user.activitytag", "");
		}
	}

	@Override
	public synchronized void stop() {

		// stop() without a prior start() does nothing. Unregistering a receiver that was never
		// registered would throw.
		if (registered) {
			// Ensure only one deactivation happens.
			context.unregisterReceiver(screenOffReceiver);
			sensorManager.unregisterListener(this);

			if (wakeLock != null) {
				wakeLock.release();
				wakeLock = null;
			}
			
			registered = false;
		}
	}
}
