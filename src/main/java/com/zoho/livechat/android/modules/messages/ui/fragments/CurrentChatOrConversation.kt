/*
 * Looks the chat up by the fragment's conversation id first, and falls back to its chat id only
 * when that lookup gives null.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.utils.LiveChatUtil

internal suspend fun currentChatOrConversation(chatFragment: ChatFragment): SalesIQChat? {
    return LiveChatUtil.getChatFromConvID(chatFragment.currentConversationId)?:LiveChatUtil.getChat(chatFragment.currentChatId)
}
