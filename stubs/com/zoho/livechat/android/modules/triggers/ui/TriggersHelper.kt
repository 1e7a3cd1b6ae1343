// Stand-in for com.zoho.livechat.android.modules.triggers.ui.TriggersHelper (the chat SDK, not served here): the
// bots that a triggered conversation waits for, by conversation, for this process.
package com.zoho.livechat.android.modules.triggers.ui

import com.zoho.livechat.android.modules.conversations.data.local.entities.WaitingChatDetails
import java.util.concurrent.ConcurrentHashMap

object TriggersHelper {
    private val waitingChats = ConcurrentHashMap<String, WaitingChatDetails>()

    @JvmStatic
    fun getWaitingChatDetails(conversationId: String?): WaitingChatDetails? = conversationId?.let { waitingChats[it] }

    @JvmStatic
    fun addWaitingChatDetails(conversationId: String?, details: WaitingChatDetails) {
        conversationId?.let { waitingChats[it] = details }
    }

    @JvmStatic
    fun removeWaitingChatDetails(conversationId: String?) {
        conversationId?.let { waitingChats.remove(it) }
    }
}
