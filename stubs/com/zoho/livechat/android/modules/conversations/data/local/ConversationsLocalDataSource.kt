// Stand-in for com.zoho.livechat.android.modules.conversations.data.local.ConversationsLocalDataSource (the
// chat SDK, not served here): the chats kept on the device, here the in-memory chats of LiveChatUtil.
package com.zoho.livechat.android.modules.conversations.data.local

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.utils.LiveChatUtil

class ConversationsLocalDataSource {

    private inline fun <T> onChat(chatId: String, block: (SalesIQChat) -> T): SalesIQResult<T> =
        LiveChatUtil.getChat(chatId)?.let { SalesIQResult.success(block(it)) }
            ?: SalesIQResult.failure(IllegalArgumentException("No chat $chatId"))

    fun loadAll(): SalesIQResult<List<SalesIQChat>> =
        SalesIQResult.success(LiveChatUtil.getAllChats(SalesIQChat.Type.Chat) + LiveChatUtil.getAllChats(SalesIQChat.Type.Call))

    fun load(id: String): SalesIQResult<SalesIQChat?> = SalesIQResult.success(LiveChatUtil.getChatWithAnyId(id))

    fun getChatFromConversationId(conversationId: String?): SalesIQChat? = LiveChatUtil.getChatFromConvID(conversationId)

    fun sync(chat: SalesIQChat): SalesIQResult<Unit> = SalesIQResult.success(LiveChatUtil.saveChat(chat))

    fun saveDraft(chatId: String, message: String?) = onChat(chatId) { it.draft = message }

    fun getLatestConversationTime(chatId: String): SalesIQResult<Long?> = SalesIQResult.success(LiveChatUtil.getChat(chatId)?.lastmsgtime)

    fun updateLatestConversationTime(chatId: String, time: Long) = onChat(chatId) { it.lastmsgtime = time }

    fun updateChatQueueDetails(chatId: String, currentPosition: Int?, averageResponseTime: Long?) =
        onChat(chatId) { it.queuePosition = currentPosition ?: -1 }

    fun updateConversation(chatId: String, unreadCount: Int?, timerStartTime: Long?, timerEndTime: Long?, extras: SalesIQChat.Extras?) =
        onChat(chatId) { chat ->
            unreadCount?.let { chat.unreadCount = it }
            timerStartTime?.let { chat.timerStartTime = it }
            timerEndTime?.let { chat.timerEndTime = it }
            extras?.let { chat.extras = it }
            Unit
        }

    /** Logs the error that the service answered for a conversation. */
    fun handleError(conversationId: String, errorCode: Int) {
        LiveChatUtil.log("Conversation $conversationId failed with $errorCode")
    }

    companion object {
        private val instance = ConversationsLocalDataSource()

        @JvmStatic
        fun getInstance() = instance
    }
}
