// Stand-in for io.customer.messagingpush.CustomerIOFirebaseMessagingService (Customer.io push for FCM,
// not served here). Hands the FCM token and the delivery of Customer.io messages to the built CustomerIO.
package io.customer.messagingpush

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import io.customer.sdk.CustomerIO
import io.customer.sdk.data.request.MetricEvent

class CustomerIOFirebaseMessagingService {

    companion object {
        /** True when the message came from Customer.io (it carries a delivery id); its delivery is then recorded. */
        fun onMessageReceived(context: Context, remoteMessage: RemoteMessage): Boolean {
            val deliveryId = remoteMessage.data["CIO-Delivery-ID"] ?: return false
            val customerIO = CustomerIO.instanceOrNull() ?: return true
            customerIO.trackMetric(deliveryId, MetricEvent.delivered, customerIO.registeredDeviceToken ?: "")
            return true
        }

        fun onNewToken(context: Context, token: String) {
            CustomerIO.instanceOrNull()?.registerDeviceToken(token)
        }
    }
}
