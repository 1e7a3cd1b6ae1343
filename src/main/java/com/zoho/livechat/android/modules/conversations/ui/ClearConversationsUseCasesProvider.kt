/*
 * Creates a new ClearConversationsUseCases wired to ConversationsHelper.conversationsRepository
 * each time the object is invoked as a function.
 */
package com.zoho.livechat.android.modules.conversations.ui

import com.zoho.livechat.android.modules.conversations.domain.usecases.ClearConversationsUseCases

/**
 * Provider for ClearConversationsUseCases instance.
 */
internal object ClearConversationsUseCasesProvider : () -> ClearConversationsUseCases by {
    ClearConversationsUseCases(ConversationsHelper.conversationsRepository)
}
