// Stand-in for com.zoho.livechat.android.modules.notifications.sdk.entities.SalesIQNotificationPayload (the chat
// SDK, not served here): a SalesIQ push notification as the SDK hands it to the app.
package com.zoho.livechat.android.modules.notifications.sdk.entities

data class SalesIQNotificationPayload(val title: String?, val message: String?)
