// Stand-in for com.zoho.livechat.android.modules.notifications.data.NotificationsRepository (the chat SDK, not
// served here): the SDK's push notifications. No push service registers the SDK here, so no SalesIQ payload
// arrives; the badge counts the unread messages of the chats kept in this process.
package com.zoho.livechat.android.modules.notifications.data

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.notifications.sdk.entities.SalesIQNotificationPayload
import com.zoho.livechat.android.utils.LiveChatUtil

class NotificationsRepository private constructor() {

    fun getBadgeCount(): SalesIQResult<Int> = SalesIQResult.success(
        (LiveChatUtil.getAllChats(SalesIQChat.Type.Chat) + LiveChatUtil.getAllChats(SalesIQChat.Type.Call)).sumOf { it.unreadCount }
    )

    fun getPayload(data: Map<String, String>, isFromWms: Boolean): SalesIQResult<SalesIQNotificationPayload> =
        SalesIQResult.failure(IllegalArgumentException("Not a SalesIQ notification"))

    companion object {
        private val instance = NotificationsRepository()

        @JvmStatic
        fun getInstance() = instance
    }
}
