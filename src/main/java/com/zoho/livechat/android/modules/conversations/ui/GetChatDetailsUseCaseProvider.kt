/*
 * Creates a GetChatDetailsUseCase on each invocation, backed by
 * ConversationsHelper.commonPreferencesRepository rather than the conversations repository.
 */
package com.zoho.livechat.android.modules.conversations.ui

import com.zoho.livechat.android.modules.commonpreferences.domain.usecases.GetChatDetailsUseCase

/**
 * Provider for GetChatDetailsUseCase instance.
 */
internal object GetChatDetailsUseCaseProvider : () -> GetChatDetailsUseCase by {
    GetChatDetailsUseCase(ConversationsHelper.commonPreferencesRepository)
}
