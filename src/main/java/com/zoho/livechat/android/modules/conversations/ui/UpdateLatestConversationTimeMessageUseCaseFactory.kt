/*
 * Builds a new UpdateLatestConversationTimeMessageUseCase on every call, backed by
 * ConversationsHelper.conversationsRepository, so no instance is shared between callers.
 */
package com.zoho.livechat.android.modules.conversations.ui

import com.zoho.livechat.android.modules.conversations.domain.usecases.UpdateLatestConversationTimeMessageUseCase

internal object UpdateLatestConversationTimeMessageUseCaseFactory : () -> UpdateLatestConversationTimeMessageUseCase {
    override fun invoke(): UpdateLatestConversationTimeMessageUseCase =
        UpdateLatestConversationTimeMessageUseCase(ConversationsHelper.conversationsRepository)
}
