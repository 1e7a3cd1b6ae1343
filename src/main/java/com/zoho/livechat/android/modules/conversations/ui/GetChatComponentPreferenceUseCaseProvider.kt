/*
 * Creates a GetChatComponentPreferenceUseCase bound to ConversationsHelper.conversationsRepository
 * on every invocation, and this object caches no instance.
 */
package com.zoho.livechat.android.modules.conversations.ui

import com.zoho.livechat.android.modules.conversations.domain.usecases.GetChatComponentPreferenceUseCase

/**
 * Provider for GetChatComponentPreferenceUseCase instance.
 */
internal object GetChatComponentPreferenceUseCaseProvider : () -> GetChatComponentPreferenceUseCase by {
    GetChatComponentPreferenceUseCase(ConversationsHelper.conversationsRepository)
}
