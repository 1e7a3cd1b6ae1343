package com.zoho.livechat.android.modules.conversations.ui.viewmodels

/**
 * Suspending lambda for handling missed conversation callback invocation
 */
internal class MissedConversationCallbackInvoker(
    private val callback: (Any?) -> Unit
) : suspend () -> Unit {
    /**
     * Always passes null, so the callback gets no payload on this path.
     */
    override suspend fun invoke() {
        callback(null)
    }
}
