/*
 * Creates a new LoadDraftMessageIntoConversationFromFormsUseCase bound to
 * ConversationsHelper.conversationsRepository on each invocation of this function object.
 */
package com.zoho.livechat.android.modules.conversations.ui

import com.zoho.livechat.android.modules.conversations.domain.usecases.LoadDraftMessageIntoConversationFromFormsUseCase

/**
 * Provider for LoadDraftMessageIntoConversationFromFormsUseCase instance.
 */
internal object LoadDraftMessageIntoConversationFromFormsUseCaseProvider : () -> LoadDraftMessageIntoConversationFromFormsUseCase by {
    LoadDraftMessageIntoConversationFromFormsUseCase(ConversationsHelper.conversationsRepository)
}
