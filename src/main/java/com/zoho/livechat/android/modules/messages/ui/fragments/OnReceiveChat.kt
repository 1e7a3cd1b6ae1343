/*
 * Fetches the chat for the given chat id through LiveChatUtil, or null.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.utils.LiveChatUtil

internal suspend fun onReceiveChat(chatID: String): SalesIQChat? {
    return LiveChatUtil.getChat(chatID)
}
