// Stand-in for com.zoho.livechat.android.modules.conversations.data.remote.entities.ConversationResponse (the
// chat SDK, not served here): a conversation as the chat service answers it.
package com.zoho.livechat.android.modules.conversations.data.remote.entities

import com.zoho.livechat.android.modules.calls.data.model.MediaResponse

data class ConversationResponse(
    val id: String,
    val chatId: String,
    val acknowledgementKey: String,
    val type: Type? = null,
    val wmsChatId: String? = null,
    val referenceId: String? = null,
    val question: String? = null,
    val department: Department? = null,
    val mediaData: MediaResponse? = null,
    val chatStatus: ChatStatus? = null,
    val queueType: String? = null,
    val module: String? = null,
    val currentPosition: Int? = null,
    val averageResponseTime: Long? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val missedTime: String? = null,
    val lastModifiedTime: Long? = null
) {
    enum class Type { Chat, Call }

    data class Department(val id: String?, val name: String?)

    data class ChatStatus(val state: Int?)
}
