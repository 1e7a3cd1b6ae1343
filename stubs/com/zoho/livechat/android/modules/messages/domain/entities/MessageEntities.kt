// Stand-in for com.zoho.livechat.android.modules.messages.domain.entities (the chat SDK, not served here): the
// actions on a message, a file transfer's progress and how far a chat's transcript is synced.
package com.zoho.livechat.android.modules.messages.domain.entities

enum class MessageAction { Copy, Delete, Edit, Reply, Retry }

data class MessageProgress(val messageId: String?, val progress: Int)

data class MessageSyncData(
    val isAllMessagesReceivedFromTop: Boolean? = null,
    val hasMoreDataAvailableAtBottom: Boolean? = null
)
