/*
 * Builds a new LeaveAsMissedConversationUseCase on each invocation, over the conversations
 * repository held by ZSIQAVCallHelper, so callers can resolve it as a function value.
 */
package com.zoho.livechat.android.modules.calls.domain

import com.zoho.livechat.android.modules.conversations.domain.usecases.LeaveAsMissedConversationUseCase

object LeaveAsMissedConversationUseCaseProvider : () -> LeaveAsMissedConversationUseCase
{
    /**
     * Invoked to resolve the implementation.
     */
    override fun invoke(): LeaveAsMissedConversationUseCase {
        return LeaveAsMissedConversationUseCase(
            ZSIQAVCallHelper.conversationsRepository
        )
    }
}
