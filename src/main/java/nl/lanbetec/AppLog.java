/*
 * Forwards each call to android.util.Log under the caller's tag, and keeps its settings in static
 * fields shared by the whole process.
 */
package nl.lanbetec;

import android.util.Log;

/**
 * Static log facade of the library; writes to the Android log.
 */
public final class AppLog {
	private static boolean remoteLogging;
	private static boolean cachedLogging;
	private static boolean fileLogging;
	/**
	 * Defaults are sendErrors 1 and enabled true; the other three flags start false.
	 */
	private static int sendErrors = 1;
	private static boolean enabled = true;

	private AppLog() {
	}

	/** Turns the debug and info output on or off; warnings and errors are always logged. */
	public static void setEnabled(boolean on) {
		enabled = on;
	}

	public static void setRemoteLogging(boolean on) {
		remoteLogging = on;
	}

	public static void setCachedLogging(boolean on) {
		cachedLogging = on;
	}

	public static void setFileLogging(boolean on) {
		fileLogging = on;
	}

	public static void setSendErrors(int level) {
		sendErrors = level;
	}

	/**
	 * Joins the four settings into one line, e.g. by default remote=false, cached=false,
	 * file=false, senderrors=1.
	 */
	public static String getRemoteLoggingState() {
		return "remote=" + remoteLogging + ", cached=" + cachedLogging + ", file=" + fileLogging + ", senderrors=" + sendErrors;
	}

	public static void debug(String tag, String msg) {
		if (enabled) {
			Log.d(tag, msg);
		}
	}

	public static void info(String tag, String msg) {
		if (enabled) {
			Log.i(tag, msg);
		}
	}

	/**
	 * Logs at any Log priority, such as Log.WARN, even when disabled; a non-null throwable's stack
	 * trace follows the message on a new line.
	 */
	public static void info(String tag, String msg, Throwable t, int priority) {
		Log.println(priority, tag, t == null ? msg : msg + "\n" + Log.getStackTraceString(t));
	}

	public static void warn(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void warn(String tag, String msg, Throwable t) {
		Log.w(tag, msg, t);
	}

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void error(String tag, String msg, Throwable t) {
		Log.e(tag, msg, t);
	}
}
