/*
 * Creates a SaveChatDetailsUseCase over ConversationsHelper.commonPreferencesRepository each time
 * the object is invoked.
 */
package com.zoho.livechat.android.modules.conversations.ui

import com.zoho.livechat.android.modules.commonpreferences.domain.usecases.SaveChatDetailsUseCase

/**
 * Provider for SaveChatDetailsUseCase instance.
 */
internal object SaveChatDetailsUseCaseProvider : () -> SaveChatDetailsUseCase by {
    SaveChatDetailsUseCase(ConversationsHelper.commonPreferencesRepository)
}
