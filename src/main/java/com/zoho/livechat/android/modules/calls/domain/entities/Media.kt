/*
 * Immutable holder of a call's media details where every field is nullable, with a nested
 * RTCPCredential of clientOtp, userId and conferenceKey.
 */
package com.zoho.livechat.android.modules.calls.domain.entities

data class Media(val operation: String?, val type: String?, val mode: String?, val recordingType: String?, val mediaId: String?, val conversationId: String?, val rtcpCredential: RTCPCredential?) {
    data class RTCPCredential(val clientOtp: String?, val userId: String?, val conferenceKey: String?)
}
