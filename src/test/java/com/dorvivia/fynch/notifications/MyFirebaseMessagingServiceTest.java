/*
 * Builds the app's messaging service under Robolectric, feeds it one message without the
 * Customer.io delivery id and one with it, then a new token, and checks Customer.io's recorded
 * metrics, the posted notifications and the registered token.
 */
package com.dorvivia.fynch.notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import io.customer.sdk.CustomerIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** Push messages and tokens, as the messaging package hands them to the app's service, reach Customer.io and the user. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void aCustomerIoMessageIsShownAndTrackedAsDeliveredAndANewTokenIsRegistered() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // Has a title but no delivery id, so it checks that the service neither shows nor tracks
        // messages not from Customer.io.
        Bundle other = new Bundle();
        other.putString("title", "Hello");
        Bundle fromCustomerIo = new Bundle();
        fromCustomerIo.putString("CIO-Delivery-ID", "d-42");
        fromCustomerIo.putString("title", "Your week");
        fromCustomerIo.putString("body", "12 trips recorded");
        fromCustomerIo.putString("link", "https://fynch.example/week");

        service.onMessageReceived(new RemoteMessage(other));
        service.onMessageReceived(new RemoteMessage(fromCustomerIo));
        service.onNewToken("fcm-token-1");

        // Exactly one metric, the delivery id joined to "delivered", shows the other message was
        // not tracked and this one was reported once.
        assertEquals(Collections.singletonList("d-42:delivered"), CustomerIO.instance().getMetrics());
        // Only the Customer.io message is shown, and a tap opens its link.
        List<Notification> shown = shadowOf(service.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Your week", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("12 trips recorded", shadowOf(shown.get(0)).getContentText().toString());
        // The content intent's saved intent carries the message's link as its data URI.
        assertEquals(Uri.parse("https://fynch.example/week"), shadowOf(shown.get(0).contentIntent).getSavedIntent().getData());
        assertEquals("fcm-token-1", CustomerIO.instance().getRegisteredDeviceToken());
    }
}
