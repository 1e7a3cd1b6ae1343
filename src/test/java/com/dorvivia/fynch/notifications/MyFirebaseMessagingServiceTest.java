package com.dorvivia.fynch.notifications;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import io.customer.sdk.CustomerIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Push messages and tokens, as the messaging package hands them to the app's service, reach Customer.io. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void aCustomerIoMessageIsTrackedAsDeliveredAndANewTokenIsRegistered() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle other = new Bundle();
        other.putString("title", "Hello");
        Bundle fromCustomerIo = new Bundle();
        fromCustomerIo.putString("CIO-Delivery-ID", "d-42");

        service.onMessageReceived(new RemoteMessage(other));
        service.onMessageReceived(new RemoteMessage(fromCustomerIo));
        service.onNewToken("fcm-token-1");

        assertEquals(Collections.singletonList("d-42:delivered"), CustomerIO.instance().getMetrics());
        assertEquals("fcm-token-1", CustomerIO.instance().getRegisteredDeviceToken());
    }
}
