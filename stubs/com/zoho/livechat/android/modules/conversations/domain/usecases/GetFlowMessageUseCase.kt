// Stand-in for com.zoho.livechat.android.modules.conversations.domain.usecases.GetFlowMessageUseCase (the
// chat SDK, not served here): the portal's flow messages for a chat.
package com.zoho.livechat.android.modules.conversations.domain.usecases

import com.zoho.livechat.android.modules.conversations.domain.repositories.BaseConversationsRepository

class GetFlowMessageUseCase(private val repository: BaseConversationsRepository) {
    enum class Type { WaitingMessage }

    operator fun invoke(chatId: String, type: Type) = repository.getFlowMessage(chatId, type)
}
