// Stand-in for io.customer.messagingpush.CustomerIOFirebaseMessagingService (Customer.io push for FCM,
// not served here). Hands the FCM token and the delivery of Customer.io messages to the built CustomerIO,
// and shows each Customer.io message as a notification, as the SDK does for its own pushes.
package io.customer.messagingpush

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import io.customer.sdk.CustomerIO
import io.customer.sdk.data.request.MetricEvent

/**
 * The SDK's class extends FirebaseMessagingService, but this one has no base class, so it cannot
 * be declared as the app's messaging service. Only the calls on its companion can be used.
 */
class CustomerIOFirebaseMessagingService {

    companion object {
        private const val CHANNEL_ID = "customer_io_push"

        /** True when the message came from Customer.io (it carries a delivery id); it is then shown and its delivery recorded. */
        fun onMessageReceived(context: Context, remoteMessage: RemoteMessage): Boolean {
            val deliveryId = remoteMessage.data["CIO-Delivery-ID"] ?: return false
            showNotification(context, deliveryId, remoteMessage)
            val customerIO = CustomerIO.instanceOrNull() ?: return true
            customerIO.trackMetric(deliveryId, MetricEvent.delivered, customerIO.registeredDeviceToken ?: "")
            return true
        }

        fun onNewToken(context: Context, token: String) {
            CustomerIO.instanceOrNull()?.registerDeviceToken(token)
        }

        /** Posts the message's title and body on a channel of its own; a tap opens its link, or else the app. */
        private fun showNotification(context: Context, deliveryId: String, remoteMessage: RemoteMessage) {
            val manager = context.getSystemService(NotificationManager::class.java) ?: return
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Customer.io", NotificationManager.IMPORTANCE_DEFAULT))
            val link = remoteMessage.data["link"]
            val open = if (link != null) Intent(Intent.ACTION_VIEW, Uri.parse(link))
                else context.packageManager.getLaunchIntentForPackage(context.packageName)
            val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.applicationInfo.icon)
                .setContentTitle(remoteMessage.notification?.title ?: remoteMessage.data["title"])
                .setContentText(remoteMessage.notification?.body ?: remoteMessage.data["body"])
                .setContentIntent(PendingIntent.getActivity(context, deliveryId.hashCode(), open, PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .build()
            manager.notify(deliveryId.hashCode(), notification)
        }
    }
}
