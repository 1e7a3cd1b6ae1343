package nl.lanbetec;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import java.io.PrintStream;

import nl.lanbetec.movesmarter.measurement.sensor.impl.PowerReceiver;

public class BatterySensor extends BaseSensor {
	/**
	 * Receiver that detects the phone's power status
	 */
	private PowerReceiver powerReceiver = null;

	/**
	 * True when we have registered the broadcast receiver
	 */
	private boolean registered = false;

	/**
	 * Intent filter to be used by the receiver
	 */
	private IntentFilter filter = null;

	public BatterySensor(Context context, PrintStream out) {
		super(context, out);
	}

	/**
	 * The registered flag makes repeated starts harmless. The receiver and filter are created once
	 * and reused after a stop.
	 */
	@Override
	public synchronized void start( final Object...args ) {
		// If we haven't registered the broadcast receiver then do so now
		if (!this.registered) {
			if (this.filter == null) {
				this.filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
				this.powerReceiver = new PowerReceiver(this);
			}

			ContextCompat
				.registerReceiver(this.context,
						this.powerReceiver,
						this.filter,
						ContextCompat.RECEIVER_NOT_EXPORTED);

			this.registered = true;
		}
	}

	@Override
	public synchronized void stop() {
		// An IllegalArgumentException from an unregistered receiver is ignored. The flag is
		// cleared either way.
		if (this.registered) {
			try {
				this.context.unregisterReceiver(this.powerReceiver);
			} catch (IllegalArgumentException e) {
				// ignore
			}
			this.registered = false;
		}
	}

	/**
	 * Tells the sensor to forcefully determine the device's power status
	 * (e.g. when the application resumes)
	 * 
	 * NOTE: this method does nothing before the receiver has been created.
	 */
	public synchronized void refreshBatteryState() {
		// Sticky broadcast for this intent, so this should return a reference
		// to an intent with up-to-date status information.
		if (this.powerReceiver != null) {
			IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
			// With a null receiver, registerReceiver only returns the current sticky battery
			// intent and registers nothing.
			Intent batteryStatus = ContextCompat.registerReceiver(this.context, null, ifilter, ContextCompat.RECEIVER_NOT_EXPORTED);
			this.powerReceiver.handleBatteryIntent(batteryStatus, true);
		}
	}
}
