/*
 * Static helpers for the sensing code: permission checks, a wake lock factory, scoping intents to
 * this app, opening a CSV log in app storage, and short texts that describe location, Wi-Fi and
 * connectivity for logs. The class cannot be instantiated, and each helper works only from its
 * arguments and system services.
 */
package nl.lanbetec;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.TimeZone;

public final class DeviceUtils {
	private DeviceUtils() {
	}

	/** Sensing runs only with the location permission. */
	public static boolean isSensingAllowed(Context context) {
		return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
	}

	public static boolean canRequestActivityUpdates(Context context) {
		// Below API level 29, activity recognition needs no runtime permission, so the check
		// passes without asking.
		return Build.VERSION.SDK_INT < 29 || ContextCompat.checkSelfPermission(context, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED;
	}

	/** The device's current UTC offset in ms; callers store it as the timezone of a record. */
	public static long getDeviceId() {
		return TimeZone.getDefault().getOffset(System.currentTimeMillis());
	}

	public static PowerManager.WakeLock createWakeLock(Context context, String tag) {
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		PowerManager.WakeLock lock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "sensing:" + tag);
		// The lock is not reference counted, so one release frees it however many times it was
		// acquired.
		lock.setReferenceCounted(false);
		return lock;
	}

	public static Intent withService(Context context, Intent intent) {
		// Restricts the intent to this app's package, so only this app's components receive it.
		return intent.setPackage(context.getPackageName());
	}

	public static PrintStream openLogStream(Context context, String name, boolean append) {
		try {
			// The name gets a .csv suffix in the app's files directory, and append false truncates
			// an existing file. Any failure is logged and null is returned, so callers must check
			// for null.
			return new PrintStream(new FileOutputStream(new File(context.getFilesDir(), name + ".csv"), append));
		} catch (Exception e) {
			AppLog.warn("DeviceUtils", "Cannot open log " + name + ": " + e);
			return null;
		}
	}

	public static void logConnectivity(ConnectivityManager cm) {
		AppLog.debug("DeviceUtils", "Connectivity: " + describeConnectivity(cm));
	}

	public static String describeGps(ContentResolver resolver, LocationManager lm) {
		return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ? "on" : "off";
	}

	public static String describeNetworkLocation(LocationManager lm) {
		return lm != null && lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? "on" : "off";
	}

	public static String describeWifi(WifiManager wm) {
		return wm != null && wm.isWifiEnabled() ? "on" : "off";
	}

	public static String describeConnectivity(ConnectivityManager cm) {
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// A null manager, or no active network, gives none.
		return info == null ? "none" : info.getTypeName() + (info.isConnected() ? " connected" : " not connected");
	}
}
