// Stand-in for com.zoho.salesiq.mobilisten.calls.core.contracts.MobilistenContract (the chat SDK's calls
// module, not served here): what the loaded calls module offers the chat code.
package com.zoho.salesiq.mobilisten.calls.core.contracts

import android.app.Application
import com.zoho.zsiqcore.av.model.enumTypes.CallAction
import com.zoho.zsiqcore.av.model.enumTypes.CallState

interface MobilistenContract {
    fun setApiInterface(application: Application, api: MobilistenApi)
    fun onCallStatusChanged(callState: CallState?, callAction: CallAction?)
    fun onQueuePositionChanged(conversationId: String, position: Int)
}
