/*
 * Creates a GetLatestConversationTimeMessageUseCase over
 * ConversationsHelper.conversationsRepository on each invocation, and nothing is memoized here.
 */
package com.zoho.livechat.android.modules.conversations.ui

import com.zoho.livechat.android.modules.conversations.domain.usecases.GetLatestConversationTimeMessageUseCase

/**
 * Provider for GetLatestConversationTimeMessageUseCase instance.
 */
internal object GetLatestConversationTimeMessageUseCaseProvider : () -> GetLatestConversationTimeMessageUseCase by {
    GetLatestConversationTimeMessageUseCase(ConversationsHelper.conversationsRepository)
}
