// Stand-in for com.zoho.livechat.android.modules.messages.domain.usecases.SyncMessagesTranscriptUseCase (the
// chat SDK, not served here): fetches a chat's transcript from the chat service, which can't be reached here.
package com.zoho.livechat.android.modules.messages.domain.usecases

import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.modules.messages.domain.entities.MessageSyncData

class SyncMessagesTranscriptUseCase(private val repository: MessagesRepository) {
    enum class MessageSyncType { Top, Bottom, Reconnection }

    suspend operator fun invoke(
        acknowledgementKey: String?, conversationId: String?, chatId: String, rChatId: String?, messageUId: String?,
        fromTime: Long?, toTime: Long?, isProactiveChat: Boolean, syncType: MessageSyncType
    ): SalesIQResult<MessageSyncData> =
        repository.syncMessages(conversationId, chatId, chatId, rChatId, messageUId, fromTime, toTime, false, syncType)
            .copy<MessageSyncData>(null)
}
