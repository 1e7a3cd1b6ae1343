// Stand-in for conversation use cases of com.zoho.livechat.android.modules.conversations.domain.usecases that
// the tree lacks (the chat SDK, not served here): each hands its call to the conversations repository.
package com.zoho.livechat.android.modules.conversations.domain.usecases

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.conversations.domain.entities.ConversationType
import com.zoho.livechat.android.modules.conversations.domain.repositories.BaseConversationsRepository

class LeaveAsMissedConversationUseCase(private val repository: BaseConversationsRepository) {
    suspend operator fun invoke(
        chatId: String, acknowledgementKey: String, departmentId: String, message: String, pageTitle: String?,
        conversationType: ConversationType
    ) = repository.leaveAsMissedConversation(chatId, acknowledgementKey, departmentId, message, pageTitle, conversationType)
}

class UpdateConversationUseCase(private val repository: BaseConversationsRepository) {
    suspend operator fun invoke(
        chatId: String, unreadCount: Int? = null, timerStartTime: Long? = null, timerEndTime: Long? = null,
        extras: SalesIQChat.Extras? = null
    ) = repository.updateConversation(chatId, unreadCount, timerStartTime, timerEndTime, extras)
}
