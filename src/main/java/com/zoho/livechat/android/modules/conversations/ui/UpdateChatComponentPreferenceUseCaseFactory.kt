/*
 * Builds a new UpdateChatComponentPreferenceUseCase on every call, backed by
 * ConversationsHelper.conversationsRepository, so no instance is shared between callers.
 */
package com.zoho.livechat.android.modules.conversations.ui

import com.zoho.livechat.android.modules.conversations.domain.usecases.UpdateChatComponentPreferenceUseCase

internal object UpdateChatComponentPreferenceUseCaseFactory : () -> UpdateChatComponentPreferenceUseCase {
    override fun invoke(): UpdateChatComponentPreferenceUseCase =
        UpdateChatComponentPreferenceUseCase(ConversationsHelper.conversationsRepository)
}
