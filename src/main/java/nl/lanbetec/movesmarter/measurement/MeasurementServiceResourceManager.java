/*
 * Provides fixed notification resources: the app name string and the launcher icon from R, a
 * splash activity class name to open, and two English messages.
 */
package nl.lanbetec.movesmarter.measurement;

import android.content.Context;

import com.dorvivia.fynch.R;

/**
 * Supplied by the app: what the sensing service shows in its foreground notification.
 */
public class MeasurementServiceResourceManager implements MeasurementServiceResourceInterface {

	@Override
	public String getMainActivityClassName(Context context) {
		return "com.dorvivia.fynch.ui.splash.SplashActivity";
	}

	@Override
	public int getNotificationIcon(Context context) {
		return R.mipmap.ic_launcher;
	}

	@Override
	public CharSequence getServiceTitle(Context context) {
		return context.getString(R.string.app_name);
	}

	@Override
	public CharSequence getServiceActiveText(Context context) {
		return context.getString(R.string.app_name) + " is recording your trips";
	}

	@Override
	public CharSequence getServiceStartedMessage(Context context) {
		return "Trip recording started";
	}

	@Override
	public Integer getNotificationBackgroundColor(Context context) {
		// Returning null leaves the background color unset. The boxed Integer return type is what
		// allows a null here.
		return null;
	}
}
