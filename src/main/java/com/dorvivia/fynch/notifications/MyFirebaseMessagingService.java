/*
 * Receives Firebase Cloud Messaging callbacks and hands each incoming message and each refreshed
 * token to the Customer.io push SDK, after the base service has handled it.
 */
package com.dorvivia.fynch.notifications;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.customer.messagingpush.CustomerIOFirebaseMessagingService;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // The base handling runs before the message is forwarded to the Customer.io SDK.
        super.onMessageReceived(remoteMessage);
        CustomerIOFirebaseMessagingService.Companion.onMessageReceived(getApplicationContext(), remoteMessage);
        sendNotification(remoteMessage);
    }

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        // Passes the new token on, so the Customer.io SDK receives every token refresh.
        CustomerIOFirebaseMessagingService.Companion.onNewToken(getApplicationContext(), s);
    }

    private void sendNotification(RemoteMessage remoteMessage) {
    }
}
