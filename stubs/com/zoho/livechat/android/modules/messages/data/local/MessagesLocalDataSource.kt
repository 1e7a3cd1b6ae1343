// Stand-in for com.zoho.livechat.android.modules.messages.data.local.MessagesLocalDataSource (the chat SDK, not
// served here): the messages kept on the device, here in memory for this process.
package com.zoho.livechat.android.modules.messages.data.local

import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class MessagesLocalDataSource {

    private fun update(where: (MessageEntity) -> Boolean, change: (MessageEntity) -> MessageEntity): SalesIQResult<Unit> {
        synchronized(messages) { messages.replaceAll { if (where(it)) change(it) else it } }
        return SalesIQResult.success(Unit)
    }

    private fun select(where: (MessageEntity) -> Boolean) = synchronized(messages) { messages.filter(where) }

    fun updateMessage(entity: MessageEntity, isInfoMessage: Boolean = false): SalesIQResult<Unit> {
        synchronized(messages) {
            messages.removeAll { it.msgid != null && it.msgid == entity.msgid && it.chatid == entity.chatid }
            messages.add(entity)
        }
        return SalesIQResult.success(Unit)
    }

    fun updateChatId(id: String?, acknowledgementKey: String?, convId: String?, chatId: String?, rchatId: String?) =
        update({ it.chatid == acknowledgementKey || (convId != null && it.convid == convId) }) { it.copy(id = chatId) }

    fun updateStatus(conversationId: String?, messageType: Message.Type, status: Message.Status) =
        update({ it.convid == conversationId && it.type == messageType.stringValue }) { it.copy(status = status.ordinal) }

    fun updateStatus(chatId: String?, messageId: String?, status: Message.Status) =
        update({ it.id == chatId && it.msgid == messageId }) { it.copy(status = status.ordinal) }

    fun updateStatusWithAcknowledgementKey(acknowledgementKey: String?, messageType: Message.Type, status: Message.Status) =
        update({ it.chatid == acknowledgementKey && it.type == messageType.stringValue }) { it.copy(status = status.ordinal) }

    fun getMessages(messageAckId: String?, chatId: String?, messageType: Message.Type): SalesIQResult<Flow<List<MessageEntity>>> =
        SalesIQResult.success(flowOf(select {
            (it.chatid == messageAckId || (chatId != null && it.id == chatId)) && it.type == messageType.stringValue
        }))

    fun getMessagesByStatus(acknowledgementKey: String?, chatId: String?, statuses: List<Message.Status>): SalesIQResult<List<MessageEntity>> =
        SalesIQResult.success(select {
            (it.chatid == acknowledgementKey || (chatId != null && it.id == chatId)) && statuses.any { s -> s.ordinal == it.status }
        })

    fun getLastMessageWithChatId(chatId: String): SalesIQResult<MessageEntity?> =
        SalesIQResult.success(select { it.id == chatId }.maxByOrNull { it.msgTime?.serverTime ?: 0L })

    fun getTypingMessagesCount(visitorId: String?, chatId: String?): SalesIQResult<Int> =
        SalesIQResult.success(select { it.id == chatId && it.type == "typing" }.size)

    fun deleteTriggerChatInviteMessagesIfAvailable(acknowledgementKey: String?): SalesIQResult<Unit> {
        synchronized(messages) { messages.removeAll { it.chatid == acknowledgementKey && it.type == "trigger_invite" } }
        return SalesIQResult.success(Unit)
    }

    /** The latest message of each chat. */
    fun getLastMessages(): SalesIQResult<List<MessageEntity>> = SalesIQResult.success(
        select { it.id != null }.groupBy { it.id }.values.map { messages -> messages.maxBy { it.msgTime?.serverTime ?: 0L } }
    )

    fun getAll(where: (MessageEntity) -> Boolean) = select(where)

    fun delete(entity: MessageEntity) {
        synchronized(messages) { messages.remove(entity) }
    }

    fun deleteMessages(chatId: String, visitorId: String?) {
        synchronized(messages) { messages.removeAll { it.id == chatId } }
    }

    companion object {
        private val messages = mutableListOf<MessageEntity>()
        private val instance = MessagesLocalDataSource()

        @JvmStatic
        fun getInstance() = instance
    }
}
