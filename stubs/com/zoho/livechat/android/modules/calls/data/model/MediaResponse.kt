// Stand-in for com.zoho.livechat.android.modules.calls.data.model.MediaResponse (the chat SDK, not served
// here): a call's state as the chat service reports it.
package com.zoho.livechat.android.modules.calls.data.model

data class MediaResponse(
    val id: String? = null,
    val mediaId: String? = null,
    val conversationId: String? = null,
    val chatId: String? = null,
    val wmsChatId: String? = null,
    val operation: Operation? = null,
    val recordingType: String? = null,
    val performedByVisitor: Boolean? = null,
    val operationalUser: User? = null,
    val rtcpCredential: RtcpCredential? = null,
    val status: String? = null
) {
    enum class Operation { Invite, Accept, Reject, Cancel, CallCancel, Miss, End, Connected, Hold, Queue, Dequeue, Chat }

    data class User(val id: String?, val name: String? = null)

    data class RtcpCredential(val clientOtp: String?, val conferenceKey: String?, val userId: String?)
}
