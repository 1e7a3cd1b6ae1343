/*
 * Loads every stored chat of type Call, attaches each chat's last message through
 * ConversationsHelper, and maps the results to SalesIQConversation objects in the order the helper
 * returns.
 */
package com.zoho.livechat.android.modules.calls.domain

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.conversations.models.SalesIQConversation
import com.zoho.livechat.android.modules.conversations.ui.ConversationsHelper
import com.zoho.livechat.android.utils.LiveChatUtil

internal suspend fun getCalls(
): List<SalesIQConversation> {
    val chats = LiveChatUtil.getAllChats(SalesIQChat.Type.Call)

    val conversationInstances =
        ConversationsHelper.getLastMessageMappedConversations(chats)

    // With no call chats, this returns an empty list rather than null.
    return conversationInstances.map {
        ConversationsHelper.mapToSalesIQConversation(it)
    }
}
