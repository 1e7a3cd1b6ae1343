/*
 * Returns ConversationsRepository.getInstance for the MobilistenInitProvider application each time
 * the object is invoked as a function.
 */
package com.zoho.livechat.android.modules.conversations.ui

import com.zoho.livechat.android.modules.conversations.data.repositories.ConversationsRepository
import com.zoho.livechat.android.provider.MobilistenInitProvider

/**
 * Provider for ConversationsRepository instance.
 */
internal object ConversationsRepositoryProvider : () -> ConversationsRepository by {
    /**
     * The !! throws NullPointerException if application() returns null.
     */
    ConversationsRepository.getInstance(MobilistenInitProvider.application()!!)
}
