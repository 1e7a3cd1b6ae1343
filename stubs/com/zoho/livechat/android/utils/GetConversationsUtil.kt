// Stand-in for com.zoho.livechat.android.utils.GetConversationsUtil (the chat SDK, not served here): fetches the
// visitor's conversations from the chat service, which can't be reached here, and reports the failure.
package com.zoho.livechat.android.utils

class GetConversationsUtil(private val avuid: String?, private val cvuid: String?, private val onComplete: (Boolean) -> Unit) : Runnable {
    private var conversationId: String? = null

    fun setConversationId(conversationId: String?) {
        this.conversationId = conversationId
    }

    override fun run() = onComplete(false)
}
