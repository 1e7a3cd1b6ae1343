// Stand-in for com.zoho.livechat.android.modules.conversations.domain.entities (the chat SDK, not served
// here): a conversation's kind and the outcome of leaving a message for a missed one.
package com.zoho.livechat.android.modules.conversations.domain.entities

enum class ConversationType { Chat, Audio }

data class LeaveMessageResponse(val chatId: String?, val isSuccessful: Boolean)
