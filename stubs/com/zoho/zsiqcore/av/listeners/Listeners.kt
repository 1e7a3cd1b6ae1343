// Stand-in for com.zoho.zsiqcore.av.listeners (the chat SDK's calls core, not served here): the dialog
// kinds and the callbacks that the call module and the chat code hand each other.
package com.zoho.zsiqcore.av.listeners

import com.zoho.zsiqcore.av.model.ZSIQAVRtcpData

enum class AlertDialogType { CALL, DIRECT_CALL_END_ALERT, DISPLAY_OVER_OTHER_APP, RECORDING_CONSENT }

fun interface ZSIQEventCompletionListener<T> {
    fun onResult(result: T)
}

interface ZSIQAVStartCallListener {
    fun onSuccess(rtcpData: ZSIQAVRtcpData)
    fun onFailure(message: String?, log: String? = null)
    fun updateCallWaitingState(titleResId: Int, position: String?, showPosition: Boolean)
}

fun interface StartRtcpCall {
    fun start(rtcpData: ZSIQAVRtcpData)
}
