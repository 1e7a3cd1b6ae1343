// Stand-in for com.zoho.livechat.android.modules.messages.data.remote.responses.MessageResponse (the chat SDK,
// not served here): a message as the chat service sends it.
package com.zoho.livechat.android.modules.messages.data.remote.responses

class MessageResponse {
    data class Message(val action: String? = null, val text: String? = null)
}
