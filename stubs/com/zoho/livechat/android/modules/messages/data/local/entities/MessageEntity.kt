// Stand-in for com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity (the chat SDK, not
// served here): a message as the SDK stores it.
package com.zoho.livechat.android.modules.messages.data.local.entities

data class MessageEntity(
    val chatid: String? = null,
    val id: String? = null,
    val convid: String? = null,
    val msgid: String? = null,
    val orgname: String? = null,
    val type: String? = null,
    val status: Int? = null,
    val time: String? = null,
    val content: String? = null,
    val messageResponse: String? = null,
    val msgTime: Time? = null,
    val acknowledgementKey: String? = null,
    val visitorId: String? = null
) {
    /** Server, client and previous-message times. */
    data class Time(val serverTime: Long, val clientTime: Long, val previousMessageTime: Long)

    val messageId: String? get() = msgid
}
