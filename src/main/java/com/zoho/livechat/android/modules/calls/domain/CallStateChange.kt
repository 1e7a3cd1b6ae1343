/*
 * Forwards a call state change to the registered callbacks on the main thread, with no call
 * action, then stores it as ZSIQAVCallHelper.currentCallState.
 */
package com.zoho.livechat.android.modules.calls.domain

import com.zoho.livechat.android.coroutines.MobilistenCoroutine
import com.zoho.zsiqcore.av.model.enumTypes.CallState

internal suspend fun onCallStateChanged(callState: CallState) {
    MobilistenCoroutine.dispatchInMain {
        ZSIQAVCallHelper.sendCallStateChangeCallback(callState, null)
    }
    ZSIQAVCallHelper.currentCallState = callState
}
