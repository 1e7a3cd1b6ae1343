// Stand-in for com.zoho.livechat.android.modules.calls.domain.CachedDataHelper (the chat SDK, not served here):
// the latest copy of a conversation, read from the chats kept in this process.
package com.zoho.livechat.android.modules.calls.domain

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.utils.LiveChatUtil

object CachedDataHelper {
    @JvmStatic
    fun getLatestConversationData(chat: SalesIQChat?): SalesIQChat? = chat?.chid?.let { LiveChatUtil.getChat(it) } ?: chat
}
