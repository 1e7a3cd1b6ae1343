/*
 * Supplies a new StartNewConversationUseCase on each invoke, built on the conversations repository
 * held by ZSIQAVCallHelper.
 */
package com.zoho.livechat.android.modules.calls.domain

import com.zoho.livechat.android.modules.conversations.domain.usecases.StartNewConversationUseCase

internal object StartNewConversationUseCaseProvider : () -> StartNewConversationUseCase {
    override fun invoke(): StartNewConversationUseCase {
        return StartNewConversationUseCase(ZSIQAVCallHelper.conversationsRepository)
    }
}
