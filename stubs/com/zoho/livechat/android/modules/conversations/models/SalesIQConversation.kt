// Stand-in for com.zoho.livechat.android.modules.conversations.models.SalesIQConversation (the chat SDK, not
// served here): a chat or call as the SDK's public API reports it.
package com.zoho.livechat.android.modules.conversations.models

sealed class SalesIQConversation(val id: String?, val conversationId: String?) {

    data class Media(
        val id: String?, val endTime: Long?, val initiatedBy: UserType?, val pickupTime: Long?, val connectedTime: Long?,
        val status: Status?, val endedBy: UserType?, val type: String?, val createdTime: Long?
    ) {
        enum class Status { INITIATED, INVITED, ACCEPTED, MISSED, CANCELLED, CONNECTED, ENDED }

        enum class UserType { VISITOR, OPERATOR }
    }

    class Chat(
        id: String?, conversationId: String?, val question: String?, val agentId: String?, val agentName: String?,
        val agentEmail: String?, val department: String?, val isBotAttender: Boolean, val status: Status?,
        val feedback: String?, val rating: String?, val unreadCount: Int, val queuePosition: Int,
        val lastMessage: SalesIQMessage?, val media: Media?
    ) : SalesIQConversation(id, conversationId) {
        enum class Status { WAITING, CONNECTED, MISSED, CLOSED, TRIGGERED, PROACTIVE }

        data class SalesIQMessage(
            val messageId: String?, val message: String?, val type: String?, val sender: String?, val time: Long?,
            val isRead: Boolean, val isBot: Boolean, val file: SalesIQFile?, val status: Status
        ) {
            enum class Status { Sending, Sent, Failure }

            data class SalesIQFile(val name: String?, val type: String?, val caption: String?, val size: Long?)
        }
    }

    class Call(
        id: String?, conversationId: String?, val question: String?, val agentId: String?, val agentName: String?,
        val agentEmail: String?, val department: String?, val status: Status?, val feedback: String?,
        val rating: String?, val queuePosition: Int, val media: Media?
    ) : SalesIQConversation(id, conversationId) {
        enum class Status { WAITING, CONNECTED, MISSED, CLOSED }
    }
}
