/*
 * Supplies the texts, icon, background color and launch activity class name for the measurement
 * service's notification, each resolved from the given Context.
 */
package nl.lanbetec.movesmarter.measurement;

import android.content.Context;

public interface MeasurementServiceResourceInterface {
	String getMainActivityClassName(Context context);
	int getNotificationIcon(Context context);
	CharSequence getServiceTitle(Context context);
	CharSequence getServiceActiveText(Context context);
	CharSequence getServiceStartedMessage(Context context);
	Integer getNotificationBackgroundColor(Context context);
}
