/*
 * Pulls a newly started conversation's messages from the server as a reconnection sync, first
 * pausing for chats that are both bot-attended and triggered, in proportion to their locally
 * stored typing messages.
 */
package com.zoho.livechat.android.modules.conversations.data.repositories

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.conversations.data.remote.entities.ConversationResponse
import com.zoho.livechat.android.modules.messages.domain.usecases.SyncMessagesTranscriptUseCase
import com.zoho.salesiqembed.ktx.toLongOrZero
import kotlinx.coroutines.delay

/**
 * Syncs messages after a new chat.
 */
internal suspend fun ConversationsRepository.syncMessagesOnNewChat(
        chat: SalesIQChat,
        visitorId: String?,
        response: ConversationResponse
) {
    // The wait is 3 s plus 1 s per typing message, so 4 typing messages give a 7 s pause; every
    // other chat syncs at once.
    if (chat.isBotAttender && chat.isTriggeredChat) {
        delay(3000)
        val result = messagesLocalDataSource.getTypingMessagesCount(visitorId, response.chatId)
        val typingMessagesCount = (result.data as Number?).toLongOrZero()
        delay(1000 * typingMessagesCount)
    }
    // The response's id goes in as chatId and its chatId as trackId; no message or sort anchor is
    // passed, and results come oldest first.
    messagesRepository.syncMessages(
            visitorId = visitorId,
            chatId = response.id,
            trackId = response.chatId,
            wmsChatId = response.wmsChatId,
            messageId = null,
            sortId = null,
            unreadSortId = null,
            isUnreadMessage = false,
            syncType = SyncMessagesTranscriptUseCase.MessageSyncType.Reconnection,
            isLatestFirst = false
    )
}
