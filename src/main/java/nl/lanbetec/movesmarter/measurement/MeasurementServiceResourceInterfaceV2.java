/*
 * Extends the resource interface so the app can build the whole notification itself, given the
 * notification manager.
 */
package nl.lanbetec.movesmarter.measurement;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public interface MeasurementServiceResourceInterfaceV2 extends MeasurementServiceResourceInterface {
	Notification createNotification(Context context, NotificationManager manager);
}
