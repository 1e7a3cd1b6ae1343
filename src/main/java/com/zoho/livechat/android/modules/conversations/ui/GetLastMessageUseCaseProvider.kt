/*
 * Creates a GetLastMessageUseCase over ConversationsHelper.messagesRepository each time the object
 * is called as a function.
 */
package com.zoho.livechat.android.modules.conversations.ui

import com.zoho.livechat.android.modules.messages.domain.usecases.GetLastMessageUseCase

/**
 * Provider for GetLastMessageUseCase instance.
 */
internal object GetLastMessageUseCaseProvider : () -> GetLastMessageUseCase by {
    GetLastMessageUseCase(ConversationsHelper.messagesRepository)
}
