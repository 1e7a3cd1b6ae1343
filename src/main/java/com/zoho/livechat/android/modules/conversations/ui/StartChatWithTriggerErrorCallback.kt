/*
 * Reports one start-chat failure: it completes the optional callback with the stored error, then
 * passes ackId to ConversationsHelper.clearStartChatAcknowledgementIdIfMatches.
 */
package com.zoho.livechat.android.modules.conversations.ui

import com.zoho.livechat.android.VisitorChat
import com.zoho.livechat.android.modules.common.ui.result.callbacks.ZohoSalesIQResultCallback
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult

class StartChatWithTriggerErrorCallback(
    private val callback: ZohoSalesIQResultCallback<VisitorChat>?,
    private val error: SalesIQError,
    private val ackId: String,
) {

    fun invokeSuspend() {
        callback?.onComplete(
            SalesIQResult.failure(error)
        )
        // ackId is passed on even when no callback was given.
        ConversationsHelper.clearStartChatAcknowledgementIdIfMatches(ackId)
    }
}
