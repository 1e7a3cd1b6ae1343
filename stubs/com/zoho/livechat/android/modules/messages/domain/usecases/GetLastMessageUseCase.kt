// Stand-in for com.zoho.livechat.android.modules.messages.domain.usecases.GetLastMessageUseCase (the chat SDK,
// not served here): the last stored message of each chat, or of one chat.
package com.zoho.livechat.android.modules.messages.domain.usecases

import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository

class GetLastMessageUseCase(private val repository: MessagesRepository) {
    suspend fun getAsList() = repository.getLastMessages()

    /** The chat's last message, or the operator's last one when asked for. */
    suspend operator fun invoke(acknowledgementKey: String?, chatId: String?, fromOperator: Boolean) =
        com.zoho.livechat.android.modules.common.result.SalesIQResult.success(
            repository.getMessages(acknowledgementKey, chatId)
                .filter { !fromOperator || it.sender?.startsWith("\$") == false && it.visitorId != it.sender }
                .maxByOrNull { it.serverTime }
        )
}
