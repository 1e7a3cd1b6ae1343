/*
 * Routes an already computed start-chat result to StartChatWithTrigger3, forwarding the same
 * request fields to whichever of its functions fits. Success calls openChatWindow. A pending
 * pre-chat form calls openChatWindowIfBotAvailable, and any other failure goes to
 * invokeErrorCallback with the result's error.
 */
package com.zoho.livechat.android.modules.conversations.ui

import android.app.Activity
import com.zoho.livechat.android.VisitorChat
import com.zoho.livechat.android.modules.common.ui.result.callbacks.ZohoSalesIQResultCallback
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult
import kotlinx.coroutines.CoroutineScope

class StartChatWithTriggerContinuation(
    private val result: SalesIQResult<Boolean>,
    private val chatId: String,
    private val ackId: String,
    private val flag: Boolean,
    private val departmentId: String?,
    private val callback: ZohoSalesIQResultCallback<VisitorChat>?,
    private val scope: CoroutineScope,
    private val activity: Activity,
    private val question: String
) {

    /**
     * This function is declared suspend, so it must be called from a coroutine or from another
     * suspend function.
     */
    suspend fun invokeSuspend() {
        if (result.isSuccess) {
            StartChatWithTrigger3.openChatWindow(
                chatId = chatId,
                ackId = ackId,
                flag = flag,
                departmentId = departmentId,
                callback = callback,
                scope = scope,
                activity = activity,
                question = question
            )
        } else {
            // Inside this branch the conditional below always yields the pre-chat-form error, so
            // errorToInvoke is always WaitingForUserInputToStartChatAsPreChatFormEnabled on this
            // path.
            if (result.error == SalesIQError.WaitingForUserInputToStartChatAsPreChatFormEnabled) {
                StartChatWithTrigger3.openChatWindowIfBotAvailable(
                    chatId = chatId,
                    ackId = ackId,
                    flag = flag,
                    departmentId = departmentId,
                    callback = callback,
                    scope = scope,
                    activity = activity,
                    question = question,
                    errorToInvoke = if (result.error == SalesIQError.WaitingForUserInputToStartChatAsPreChatFormEnabled){
                        SalesIQError.WaitingForUserInputToStartChatAsPreChatFormEnabled
                    }else{
                        null
                    }
                )
            } else {
                // result.error must be non-null on failure, or the !! throws.
                StartChatWithTrigger3.invokeErrorCallback(
                    callback,
                    ackId,
                    result.error!!
                )
            }
        }
    }
}
