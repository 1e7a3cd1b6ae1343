// Stand-in for com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository (the chat SDK,
// not served here): sends and syncs messages through the chat service, which can't be reached from here,
// and deletes stored ones.
package com.zoho.livechat.android.modules.messages.data.repository

import android.app.Application
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.modules.common.DataModule
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.messages.data.repository.mapper.toDomainEntity
import com.zoho.livechat.android.modules.messages.data.local.MessagesLocalDataSource
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.domain.usecases.SyncMessagesTranscriptUseCase
import java.io.IOException

class MessagesRepository(private val application: Application = MobilistenInitProvider.application()!!) {

    enum class RetryType { GeneralRetry }

    private val messagesLocalDataSource = MessagesLocalDataSource()

    private fun <T> unreachable() = SalesIQResult.failure<T>(IOException("No chat service is reachable"))

    suspend fun getLastMessages(): SalesIQResult<List<Message>> =
        SalesIQResult.success(messagesLocalDataSource.getLastMessages().data.orEmpty().toDomainEntity(application, DataModule.gson))

    suspend fun deleteMessages(chatId: String, visitorId: String?): SalesIQResult<Unit> {
        messagesLocalDataSource.deleteMessages(chatId, visitorId)
        return SalesIQResult.success(Unit)
    }

    suspend fun sendMessage(
        acknowledgementKey: String?, chatId: String?, visitorId: String, messageId: String?, mediaId: String?,
        content: String?, messageType: Message.Type, attachment: Message.Attachment?, extras: Message.Extras?,
        respondedMessage: Message.RespondedMessage?, triggerParams: String?, retryType: RetryType?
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
