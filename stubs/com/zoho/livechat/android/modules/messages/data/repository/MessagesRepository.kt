// Stand-in for com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository (the chat SDK,
// not served here): sends and syncs messages through the chat service, which can't be reached from here,
// and deletes stored ones.
package com.zoho.livechat.android.modules.messages.data.repository

import android.app.Application
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.modules.common.DataModule
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.messages.data.repository.mapper.toDomainEntity
import com.zoho.livechat.android.modules.messages.data.repository.mapper.toRoomEntity
import com.zoho.livechat.android.modules.messages.data.local.MessagesLocalDataSource
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.domain.usecases.SyncMessagesTranscriptUseCase
import java.io.IOException

class MessagesRepository(private val application: Application = MobilistenInitProvider.application()!!) {

    enum class RetryType { GeneralRetry }

    private val messagesLocalDataSource = MessagesLocalDataSource()

    private fun <T> unreachable() = SalesIQResult.failure<T>(IOException("No chat service is reachable"))

    fun addMessage(message: Message): SalesIQResult<Unit> =
        messagesLocalDataSource.updateMessage(message.toRoomEntity(DataModule.gson, message.visitorId.orEmpty()))

    /** The stored messages of a chat, found by its conversation id or acknowledgement key, or its chat id. */
    fun getMessages(conversationId: String?, chatId: String?): List<Message> =
        messagesLocalDataSource.getAll { (conversationId != null && (it.convid == conversationId || it.chatid == conversationId)) || (chatId != null && it.id == chatId) }
            .toDomainEntity(application, DataModule.gson)

    fun updateStatus(chatId: String?, messageId: String?, status: Message.Status) =
        messagesLocalDataSource.updateStatus(chatId, messageId, status)

    fun updateMessage(chatId: String?, messageId: String, change: (Message) -> Message): SalesIQResult<Unit> {
        messagesLocalDataSource.getAll { it.msgid == messageId && (chatId == null || it.id == chatId) }
            .toDomainEntity(application, DataModule.gson).forEach { addMessage(change(it)) }
        return SalesIQResult.success(Unit)
    }

    fun deleteMessage(chatId: String?, where: (Message) -> Boolean): SalesIQResult<Unit> {
        messagesLocalDataSource.getAll { chatId == null || it.id == chatId }.filter { entity ->
            entity.toDomainEntity(application, DataModule.gson)?.let(where) == true
        }.forEach { messagesLocalDataSource.delete(it) }
        return SalesIQResult.success(Unit)
    }

    suspend fun deleteMessageFromRemote(conversationId: String, messageUId: String): SalesIQResult<Unit> = unreachable()

    suspend fun getLastMessages(): SalesIQResult<List<Message>> =
        SalesIQResult.success(messagesLocalDataSource.getLastMessages().data.orEmpty().toDomainEntity(application, DataModule.gson))

    suspend fun deleteMessages(chatId: String, visitorId: String?): SalesIQResult<Unit> {
        messagesLocalDataSource.deleteMessages(chatId, visitorId)
        return SalesIQResult.success(Unit)
    }

    suspend fun sendMessage(
        acknowledgementKey: String?, chatId: String?, visitorId: String, messageId: String?, mediaId: String?,
        content: String?, messageType: Message.Type, attachment: Message.Attachment?, extras: Message.Extras?,
        respondedMessage: Any?, triggerParams: String?, retryType: RetryType?
    ): SalesIQResult<Message> {
        messagesLocalDataSource.updateStatus(chatId, messageId, Message.Status.Failure)
        return unreachable()
    }

    suspend fun syncMessages(
        visitorId: String?, chatId: String?, trackId: String, wmsChatId: String?, messageId: String?, sortId: Long?,
        unreadSortId: Long?, isUnreadMessage: Boolean, syncType: SyncMessagesTranscriptUseCase.MessageSyncType,
        isLatestFirst: Boolean = false
    ): SalesIQResult<Unit> = unreachable()

    companion object {
        @Volatile
        private var instance: MessagesRepository? = null

        @JvmStatic
        fun getInstance(application: Application = MobilistenInitProvider.application()!!) = instance ?: synchronized(this) {
            instance ?: MessagesRepository(application).also { instance = it }
        }
    }
}
