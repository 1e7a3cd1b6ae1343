/*
 * Builds a new ClearCachedJoinedConversationIdsUseCase on every invocation, because the delegated
 * lambda runs each time the object is called as a function.
 */
package com.zoho.livechat.android.modules.conversations.ui

import com.zoho.livechat.android.modules.conversations.domain.usecases.ClearCachedJoinedConversationIdsUseCase

/**
 * Provider for ClearCachedJoinedConversationIdsUseCase instance.
 */
internal object ClearCachedJoinedConversationIdsProvider : () -> ClearCachedJoinedConversationIdsUseCase by {
    /**
     * The repository is read from ConversationsHelper at call time, not captured once when the
     * object is created.
     */
    ClearCachedJoinedConversationIdsUseCase(ConversationsHelper.conversationsRepository)
}
