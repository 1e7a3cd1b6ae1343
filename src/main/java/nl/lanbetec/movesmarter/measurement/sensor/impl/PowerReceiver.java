/*
 * Turns battery intents into power events for the sensor's listeners, sending one only when the
 * percentage or plug value changes, unless the caller passes force to send the current state
 * anyway.
 */
package nl.lanbetec.movesmarter.measurement.sensor.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import nl.lanbetec.BatterySensor;
import nl.lanbetec.PowerEvent;

/**
 * Passes battery broadcasts on to the battery sensor's listeners as power events (level in percent,
 * status = the plug type: 1 AC, 2 USB, other values unplugged).
 */
public class PowerReceiver extends BroadcastReceiver {
	private final BatterySensor sensor;
	/**
	 * Both start at -1 to mean nothing has been sent; the plug extra defaults to 0, so the first
	 * intent always differs and is sent.
	 */
	private int lastLevel = -1;
	private int lastStatus = -1;

	public PowerReceiver(BatterySensor sensor) {
		this.sensor = sensor;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		handleBatteryIntent(intent, false);
	}

	public void handleBatteryIntent(Intent intent, boolean force) {
		if (intent == null) {
			return;
		}
		int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
		// Integer percent with a guard against a zero or negative scale: level 150 of scale 200
		// gives 75, and a missing level with scale 100 gives -1.
		int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100 / (scale > 0 ? scale : 100);
		int status = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
		if (force || level != lastLevel || status != lastStatus) {
			lastLevel = level;
			lastStatus = status;
			sensor.notifyListeners(System.currentTimeMillis(), new PowerEvent(level, status));
		}
	}
}
