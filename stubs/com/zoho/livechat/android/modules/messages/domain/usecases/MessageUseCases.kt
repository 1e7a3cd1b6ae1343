// Stand-in for the message use cases of com.zoho.livechat.android.modules.messages.domain.usecases that the
// tree lacks (the chat SDK, not served here). Messages are kept in the stand-in's in-memory store; what needs
// the chat service (sending, reading, syncing) fails as unreachable.
package com.zoho.livechat.android.modules.messages.domain.usecases

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.domain.entities.Form
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.domain.entities.MessageAction
import com.zoho.livechat.android.modules.messages.domain.entities.MessageProgress
import com.zoho.livechat.android.modules.messages.domain.entities.MessageSyncData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import java.io.File

class AddMessageUseCase(private val repository: MessagesRepository) {
    suspend operator fun invoke(chat: SalesIQChat?, message: Message, addPreviousMessageTime: Boolean = false) =
        repository.addMessage(message)

    /** Adds a form question to the chat as a message of the chat. */
    suspend operator fun invoke(chat: SalesIQChat?, formMessage: Form.Message?, addPreviousMessageTime: Boolean = false): SalesIQResult<Unit> =
        if (chat?.chid == null || formMessage?.id == null) SalesIQResult.failure(IllegalArgumentException("No chat or form message"))
        else repository.addMessage(Message(conversationId = chat.convID, visitorId = chat.visitorid, chatId = chat.chid!!, id = formMessage.id, status = Message.Status.Sent))
}

class AddMessagesUseCase(private val repository: MessagesRepository) {
    suspend operator fun invoke(messages: List<Message>, addPreviousMessageTime: Boolean): SalesIQResult<Unit> {
        messages.forEach { repository.addMessage(it) }
        return SalesIQResult.success(Unit)
    }
}

class SyncMessageUseCase(private val repository: MessagesRepository) {
    suspend operator fun invoke(message: Message, addPreviousMessageTime: Boolean = false) = repository.addMessage(message)
}

class GetMessagesUseCase(private val repository: MessagesRepository) {
    operator fun invoke(acknowledgementKey: String?, chatId: String?, messageType: Message.Type): SalesIQResult<Flow<List<Message>>> =
        SalesIQResult.success(flowOf(repository.getMessages(acknowledgementKey, chatId).filter { it.messageType == messageType }))

    operator fun invoke(conversationId: String?, chatId: String?): SalesIQResult<Flow<List<Message>>> =
        SalesIQResult.success(flowOf(repository.getMessages(conversationId, chatId)))
}

class GetMessageUseCase(private val repository: MessagesRepository) {
    operator fun invoke(conversationId: String?, chatId: String, position: Message.Position): SalesIQResult<Message?> {
        val messages = repository.getMessages(conversationId, chatId).sortedBy { it.serverTime }
        return SalesIQResult.success(if (position == Message.Position.Top) messages.firstOrNull() else messages.lastOrNull())
    }
}

class GetMessageDataTransferProgressUseCase(private val repository: MessagesRepository) {
    /** No transfer runs here (uploads need the chat service), so no progress is reported. */
    operator fun invoke(chatId: String): SalesIQResult<Flow<List<MessageProgress>>> = SalesIQResult.success(flowOf(emptyList()))
}

class CancelMessageTransferProgressUseCase(private val repository: MessagesRepository) {
    operator fun invoke(chatId: String?, messageId: String?) = repository.updateStatus(chatId, messageId, Message.Status.Failure)
}

class UpdateMessageExtrasUseCase(private val repository: MessagesRepository) {
    operator fun invoke(messageId: String, extras: Message.Extras?) = repository.updateMessage(null, messageId) { it.copy(extras = extras) }

    operator fun invoke(chatId: String?, messageId: String, extras: Message.Extras?) =
        repository.updateMessage(chatId, messageId) { it.copy(extras = extras) }
}

class UpdateMessageStatusUseCase(private val repository: MessagesRepository) {
    operator fun invoke(chatId: String?, messageId: String?, status: Message.Status) = repository.updateStatus(chatId, messageId, status)
}

class UpdateMessageTypingStatusUseCase(private val repository: MessagesRepository) {
    operator fun invoke(chatId: String?, messageId: String?, isTyping: Boolean = false, typingDelayInSeconds: Long? = null) =
        repository.updateMessage(chatId, messageId ?: "") { it }
}

class GetTopAndBottomSyncCompletionDataUseCase(private val repository: MessagesRepository) {
    /** Nothing is synced from the service here, so the stored messages are all there are. */
    operator fun invoke(chatId: String): SalesIQResult<MessageSyncData> =
        SalesIQResult.success(MessageSyncData(isAllMessagesReceivedFromTop = true, hasMoreDataAvailableAtBottom = false))
}

class SendMessageUseCase(private val repository: MessagesRepository) {
    suspend operator fun invoke(
        acknowledgementKey: String?, chatId: String, visitorId: String, clientMessageId: String, replyMessageUId: String?,
        currentEditMessage: Message?, message: String?, messageType: Message.Type, attachment: Message.Attachment?,
        extras: Message.Extras?, respondedMessage: Message.RespondedMessage?, file: File?
    ) = repository.sendMessage(
        acknowledgementKey, chatId, visitorId, clientMessageId, replyMessageUId, message, messageType, attachment, extras,
        respondedMessage, null, null
    )

    /** A plain text message sent at the given time (its client id is that time). */
    suspend operator fun invoke(acknowledgementKey: String?, chatId: String?, visitorId: String, clientMessageId: String, time: String, message: String?) =
        repository.sendMessage(acknowledgementKey, chatId, visitorId, clientMessageId, null, message, Message.Type.Text, null, null, null, null, null)
}

class SendContextMessageUseCase(private val repository: MessagesRepository) {
    suspend operator fun invoke(
        conversationId: String?, chatId: String?, text: String?, time: String, messageType: Message.Type,
        isFormContext: Boolean, shouldSync: Boolean, shouldAdd: Boolean
    ): SalesIQResult<Message> = repository.sendMessage(
        conversationId, chatId, "", time, null, text, messageType, null, null, null, null, null
    )
}

class SendAllMessageAsSingleMessageUseCase(private val repository: MessagesRepository) {
    suspend operator fun invoke(acknowledgementKey: String?, chatId: String, visitorId: String, messages: List<Message>) =
        repository.sendMessage(
            acknowledgementKey, chatId, visitorId, messages.firstOrNull()?.id, null,
            messages.joinToString("\n") { it.content.orEmpty() }, Message.Type.Text, null, null, null, null, null
        )
}

class RetrySendingMessageUseCase(private val repository: MessagesRepository) {
    /** Sends a stored message again; true once it is sent. */
    suspend operator fun invoke(chatId: String?, messageId: String?): SalesIQResult<Boolean> {
        val message = repository.getMessages(null, chatId).firstOrNull { it.id == messageId }
            ?: return SalesIQResult.failure(SalesIQResult.Error("No message $messageId"))
        return invoke(message, null).map { it != null }
    }

    suspend operator fun invoke(message: Message, fileUploadSizeLimitExceeded: ((Boolean) -> Unit)?) = repository.sendMessage(
        message.acknowledgementKey, message.chatId, message.visitorId.orEmpty(), message.id, null, message.content,
        message.messageType, message.attachment, message.extras, message.respondedMessage, null, MessagesRepository.RetryType.GeneralRetry
    )
}

class DeleteMessagesUseCase(private val repository: MessagesRepository) {
    operator fun invoke(chatId: String?, messageId: String?, includeChainedMessages: Boolean) =
        repository.deleteMessage(chatId) { it.id == messageId || (includeChainedMessages && it.extras?.chainedMessageIds?.contains(messageId) == true) }

    operator fun invoke(chatId: String?, messageType: Message.Type) = repository.deleteMessage(chatId) { it.messageType == messageType }

    suspend fun fromRemote(conversationId: String, messageUId: String) = repository.deleteMessageFromRemote(conversationId, messageUId)

    /** Deletes a message by its id or unique id, wherever it is stored. */
    fun byId(messageId: String, messageUniqueID: String, isReplyMessage: Boolean) =
        repository.deleteMessage(null) { it.id == messageId || it.uniqueID == messageUniqueID }
}

class ReadMessageUseCase(private val repository: MessagesRepository) {
    suspend operator fun invoke(conversationId: String?, messageId: String?) = repository.updateMessage(null, messageId ?: "") { it.copy(isRead = true) }
}

class RefreshMessagesUseCase(private val repository: MessagesRepository) {
    suspend operator fun invoke(acknowledgementKey: String?, chatId: String?): SalesIQResult<Unit> =
        repository.syncMessages(acknowledgementKey, chatId, chatId.orEmpty(), null, null, null, null, false, SyncMessagesTranscriptUseCase.MessageSyncType.Bottom)
}

class GetIsFeedbackExpiredUseCase(private val repository: MessagesRepository) {
    /** Feedback is never taken here (no operator ever ends a chat), so it counts as expired. */
    operator fun invoke(): SalesIQResult<(Boolean, String) -> Boolean> = SalesIQResult.success { _, _ -> true }
}

class DeleteFeedbackCardsIfThresholdTimeExceededUseCase(private val repository: MessagesRepository) {
    operator fun invoke(chatId: String?, checkThreshold: Boolean) = repository.deleteMessage(chatId) { it.messageType == Message.Type.Feedback }
}

class MessageActionUseCases(private val repository: MessagesRepository) {
    /** The portal enables message actions; none is received here, so only copying is on. */
    fun isEnabled(messageAction: MessageAction): SalesIQResult<Boolean> = SalesIQResult.success(messageAction == MessageAction.Copy)
}
