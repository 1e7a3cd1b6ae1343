/*
 * Supplies a new UpdateConversationUseCase on each invoke, built on the conversations repository
 * held by ZSIQAVCallHelper.
 */
package com.zoho.livechat.android.modules.calls.domain

import com.zoho.livechat.android.modules.conversations.domain.usecases.UpdateConversationUseCase

internal object UpdateConversationUseCaseProvider : () -> UpdateConversationUseCase {
    override fun invoke(): UpdateConversationUseCase {
        return UpdateConversationUseCase(ZSIQAVCallHelper.conversationsRepository)
    }
}
