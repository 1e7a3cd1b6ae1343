/*
 * Looks up one call by chat id and converts it to the public SalesIQConversation model, returning
 * null when no call exists or the mapping yields nothing.
 */
package com.zoho.livechat.android.modules.calls.domain

import com.zoho.livechat.android.modules.conversations.models.SalesIQConversation
import com.zoho.livechat.android.modules.conversations.ui.ConversationsHelper
import com.zoho.livechat.android.utils.LiveChatUtil

internal suspend fun getCall(
    chatId: String
): SalesIQConversation? {
    // Returns early with null when LiveChatUtil has no call for this id.
    val chat = LiveChatUtil.getCall(chatId) ?: return null

    // The helper takes a list, so the single chat is wrapped and only the first mapped entry is
    // used.
    val conversationInstance = ConversationsHelper.getLastMessageMappedConversations(listOf(chat)).firstOrNull()
    return if (conversationInstance != null) {
        ConversationsHelper.mapToSalesIQConversation(conversationInstance)
    } else { null }
}
