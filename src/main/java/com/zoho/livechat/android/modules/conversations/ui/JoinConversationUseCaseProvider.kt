/*
 * Creates a JoinConversationUseCase over ConversationsHelper.conversationsRepository every time
 * the object is invoked as a function.
 */
package com.zoho.livechat.android.modules.conversations.ui

import com.zoho.livechat.android.modules.conversations.domain.usecases.JoinConversationUseCase

/**
 * Provider for JoinConversationUseCase instance.
 */
internal object JoinConversationUseCaseProvider : () -> JoinConversationUseCase by {
    JoinConversationUseCase(ConversationsHelper.conversationsRepository)
}
