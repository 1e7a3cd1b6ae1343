/*
 * Writes the current badge count into the caller's shared IntRef. It then zeroes this chat's
 * unread count unless chat GDPR consent is required, and salesIQChat must be non-null at that
 * point.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.ZohoLiveChat
import com.zoho.livechat.android.utils.LiveChatUtil
import kotlin.jvm.internal.Ref

internal class BackPressedUnreadReset(
    private val badgeCount: Ref.IntRef,
    private val fragment: ChatFragment,
) {

    suspend fun execute() {
        badgeCount.element = ZohoLiveChat.Notification.getBadgeCount()
        if (!LiveChatUtil.requireChatGDPRConsent()) {
            fragment.chatViewModel.updateUnreadCount(fragment.salesIQChat!!.chid, 0)
        }
    }
}
