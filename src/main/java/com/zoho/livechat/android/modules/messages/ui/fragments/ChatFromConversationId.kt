/*
 * Returns the chat that LiveChatUtil resolves for the given conversation id, or null.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.utils.LiveChatUtil

internal suspend fun chatFromConversationId(conversationId: String): SalesIQChat? {
    return LiveChatUtil.getChatFromConvID(conversationId)
}
