/*
 * Supplies MessagesRepository.getInstance for the MobilistenInitProvider application on each
 * invocation.
 */
package com.zoho.livechat.android.modules.conversations.ui

import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.provider.MobilistenInitProvider

/**
 * Provider for MessagesRepository instance.
 */
internal object MessagesRepositoryProvider : () -> MessagesRepository by {
    /**
     * Throws NullPointerException through !! when application() returns null.
     */
    MessagesRepository.getInstance(MobilistenInitProvider.application()!!)
}
