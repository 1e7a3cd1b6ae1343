package com.zoho.livechat.android.modules.conversations.ui.viewmodels

import com.zoho.livechat.android.models.SalesIQChat

/**
 * Function1-style callback that forwards the created conversation to the caller-provided callback
 */
internal class ChatForwardingCallback(
    private val callback: (SalesIQChat?) -> Unit
) : (SalesIQChat?) -> Unit {
    /**
     * Passes the chat through unchanged, including null, with no filtering or mapping.
     */
    override fun invoke(chat: SalesIQChat?) {
        callback(chat)
    }
}
