package com.zoho.livechat.android.modules.conversations.data.repositories

import android.app.Application
import com.zoho.livechat.android.R
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.domain.entities.Form
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.common.result.toSalesIQResult
import com.zoho.livechat.android.modules.commonpreferences.data.repositories.mappers.getValue
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.conversations.domain.repositories.BaseConversationsRepository
import com.zoho.livechat.android.modules.conversations.domain.usecases.GetFlowMessageUseCase
import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.modules.messages.data.repository.mapper.toDomainEntity
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.parser.DynamicVariableParser
import com.zoho.livechat.android.utils.LiveChatUtil
import kotlinx.coroutines.flow.first

internal class ConversationsRepository private constructor(private val application: Application) :
    BaseConversationsRepository {

    companion object {
        internal fun getInstance(application: Application): ConversationsRepository {
            // Synchronized so concurrent callers share one instance; the application passed on
            // later calls is ignored.
            return synchronized(lock) {
                instance ?: ConversationsRepository(application).also { instance = it }
            }
        }
    }

    override suspend fun clearConversationsExcept(availableConversationIds: List<String>): SalesIQResult<Boolean> {
        val existingConversationIds = ArrayList<Pair<String, String>>()
        var isDeleted = false
        if (availableConversationIds.isEmpty()) {
            // With no available conversations, deletion goes by status instead of by chat, and the
            // result is true when at least one row was removed.
            isDeleted = deleteConversations(statuses = arrayOf(1, 6, 5, 7)) > 0
            return SalesIQResult.success(isDeleted)
        }
        // Only conversations with status 2, 3 or 4 are candidates; each pair holds chat id and
        // visitor id, which are passed together to deleteConversations.
        getConversationIds(
            "SELECT CHATID, VISITORID FROM SIQ_CONVERSATIONS WHERE (STATUS = '2' OR STATUS = '4' OR STATUS = '3')",
            existingConversationIds
        )
        // Keep only the conversations that are no longer available
        existingConversationIds.removeAll { it.first in availableConversationIds }
        for ((chatId, visitorId) in existingConversationIds) {
            isDeleted = deleteConversations(chatId, visitorId) > 0
        }
        return SalesIQResult.success(isDeleted)
    }

    private suspend fun trySendingUnsentMessages(
        acknowledgementKey: String,
        chat: SalesIQChat?
    ) {
        // Returns when the chat or its visitor id is null, because sendMessage needs the visitor
        // id.
        if (chat?.visitorid == null) return

        // Questions are never resent, and each message is marked Sending before it is handed to
        // sendMessage.
        messagesLocalDataSource.getMessagesByStatus(
            acknowledgementKey,
            chat.chid,
            listOf(Message.Status.Sending, Message.Status.Failure)
        ).data?.toDomainEntity(application, gson)?.filter { it.messageType != Message.Type.Question }
            ?.forEach { message ->
                messagesLocalDataSource.updateStatus(message.chatId, message.id, Message.Status.Sending)
                messagesRepository.sendMessage(
                    acknowledgementKey,
                    message.chatId,
                    chat.visitorid!!,
                    message.id,
                    null,
                    message.content,
                    message.messageType,
                    message.attachment,
                    message.extras,
                    message.respondedMessage,
                    null,
                    MessagesRepository.RetryType.GeneralRetry
                )
            }
    }

    override fun getChatComponentPreference(
        preferenceKey: PreferenceKey,
        defaultValue: Boolean
    ): SalesIQResult<Boolean> {
        // A missing preference yields defaultValue; a thrown exception is logged and returned as a
        // failure result.
        val result = kotlin.runCatching {
            commonPreferencesInMemoryDataSource.getChatComponentPreference(preferenceKey.getValue())
                ?: defaultValue
        }
        result.exceptionOrNull()?.let { LiveChatUtil.log(it) }
        return result.toSalesIQResult()
    }

    override fun getAvailableFormInputData(fieldType: Form.Message.Meta.InputCard.Type): SalesIQResult<String?> {
        val value = when (fieldType) {
            Form.Message.Meta.InputCard.Type.VisitorName -> {
                // A name that isAnnonVisitorbyName accepts is treated as absent.
                commonPreferencesLocalDataSource.visitorName.takeIf {
                    !LiveChatUtil.isAnnonVisitorbyName(it)
                }
            }
            Form.Message.Meta.InputCard.Type.VisitorEmail -> {
                commonPreferencesLocalDataSource.visitorEmail
            }
            Form.Message.Meta.InputCard.Type.VisitorPhone -> {
                commonPreferencesLocalDataSource.visitorPhone
            }
            else -> {
                null
            }
        }
        val result = kotlin.runCatching { value }
        result.exceptionOrNull()?.let { LiveChatUtil.log(it) }
        return result.toSalesIQResult()
    }

    override fun getLatestConversationTime(chatId: String): SalesIQResult<Long?> {
        return conversationsLocalDataSource.getLatestConversationTime(chatId)
    }

    /**
     * Only the in-memory cache is cleared.
     */
    override fun clearCachedJoinedConversationIds(): SalesIQResult<Unit> {
        commonPreferencesInMemoryDataSource.joinedConversationIds.clear()
        return SalesIQResult.success(Unit)
    }

    override fun getFlowMessage(
        chatId: String,
        type: GetFlowMessageUseCase.Type
    ): SalesIQResult<String?> {
        return when (type) {
            GetFlowMessageUseCase.Type.WaitingMessage -> {
                // A null or empty waiting message, and a null result from parsing, both fall back
                // to the string resource because the elvis operator covers the whole chain.
                commonPreferencesLocalDataSource.waitingMessage
                    .takeIf { !it.isNullOrEmpty() }
                    ?.let { waitingMessage ->
                        if (waitingMessage.contains("%")) {
                            DynamicVariableParser.getParsedString(chatId, waitingMessage)
                        } else {
                            waitingMessage
                        }
                    } ?: application.getString(R.string.livechat_operator_waiting_response)
            }
        }.let { message ->
            SalesIQResult.success(message)
        }
    }

    suspend fun getQuestion(acknowledgementKey: String, chatId: String?): Message? {
        val result = messagesLocalDataSource.getMessages(acknowledgementKey, chatId, Message.Type.Question)
        // A failed result is returned as its data without a mapping step.
        if (!result.isSuccess()) {
            @Suppress("UNCHECKED_CAST")
            return (result as SalesIQResult<Message?>).data
        }
        // Takes the first emission of the flow, suspending until one arrives, then its first
        // message; an empty list gives null.
        val entity = result.data!!.first().firstOrNull()
        return result.copy(data = entity?.toDomainEntity(application, gson)).data
    }
}
