/*
 * Forwards call state changes and queue position updates to whatever MobilistenContract is
 * assigned to contract, and does nothing while contract is null. JvmStatic lets Java callers
 * invoke both methods as static methods.
 */
package com.zoho.livechat.android.modules.calls.domain.api.impl

import com.zoho.salesiq.mobilisten.calls.core.contracts.MobilistenContract
import com.zoho.zsiqcore.av.model.enumTypes.CallAction
import com.zoho.zsiqcore.av.model.enumTypes.CallState
import kotlin.jvm.JvmStatic

object MobilistenCallsApisHelper {
    var contract: MobilistenContract? = null

    @JvmStatic
    fun updateCallStateChange(callState: CallState?, callAction: CallAction?) {
        contract?.onCallStatusChanged(callState, callAction)
    }

    @JvmStatic
    fun updateQueuePositionChanged(conversationId: String, position: Int) {
        contract?.onQueuePositionChanged(conversationId, position)
    }

}
