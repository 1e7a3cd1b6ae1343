// Stand-in for com.zoho.livechat.android.utils.SalesIQCache (the chat SDK, not served here): the SDK's state
// for this process: the request under way, the outgoing call's screens, uploads and the camera's picture.
package com.zoho.livechat.android.utils

import android.net.Uri
import kotlinx.coroutines.Job
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class SalesIQCache private constructor() {
    var callInvitationMediaId: String? = null
    var isOutgoingCallUIShown = false
    var isOutgoingCallUICleared = false
    var waitingForOutgoingCallUI = false
    val ongoingMissedConversationId = CopyOnWriteArrayList<String>()

    companion object {
        @JvmStatic
        val instance = SalesIQCache()

        @JvmStatic
        var cameraimageuri: Uri? = null

        @JvmStatic
        val uploadJobs = ConcurrentHashMap<String, Job>()

        @Volatile
        private var onGoingAddVisitRequestId: String? = null

        @JvmStatic
        fun getOnGoingAddVisitRequestId() = onGoingAddVisitRequestId

        @JvmStatic
        fun setOnGoingNewConversationRequestId(acknowledgementKey: String?) {
            onGoingAddVisitRequestId = acknowledgementKey
        }

        @JvmStatic
        fun clearOnGoingAddVisitRequestId() {
            onGoingAddVisitRequestId = null
        }
    }
}
