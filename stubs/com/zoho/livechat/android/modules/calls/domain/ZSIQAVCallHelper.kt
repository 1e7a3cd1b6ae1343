// Stand-in for com.zoho.livechat.android.modules.calls.domain.ZSIQAVCallHelper (the chat SDK, not served here),
// the host of the call pieces in this package: the bridge to the call module. No call module is loaded
// here (ZSIQAVInitializer finds none), so calls are off and nothing rings.
package com.zoho.livechat.android.modules.calls.domain

object ZSIQAVCallHelper {
    @JvmStatic
    fun isCallsEnabled() = false

    /** The caller's details for the call screen, which the call module shows: none here. */
    @JvmStatic
    fun updateUserData(conversationId: String? = null, mediaId: String? = null, dp: Any? = null, operatorDp: Any? = null) {
    }
}
