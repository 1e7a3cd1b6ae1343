// Stand-in for the call data of com.zoho.zsiqcore.av.model (the chat SDK's calls core, not served here):
// what the chat code hands to the call module when it starts or joins a call.
package com.zoho.zsiqcore.av.model

data class ZSIQAVRtcpData(
    val appName: String?,
    val appShortName: String?,
    val packageName: String?,
    val clientOtp: String?,
    val conferenceKey: String?,
    val userId: String?,
    val conversationId: String?,
    val mediaId: String?,
    val operatorName: String?,
    val recordingType: String?,
    val isDirectCall: Boolean,
    val serviceUrl: String?
)

data class ZSIQAVMetaData(val conversationId: String? = null, val name: String? = null, val profileImage: String? = null)

data class ZSIQConfigurations(val isChatEnabled: Boolean = true, val canStartCall: Boolean = true)
