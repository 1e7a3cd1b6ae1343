/*
 * Retries sending one saved message through the retry use case, passes the outcome to the optional
 * callback, and toasts the mapped error on failure. On success the callback gets the returned
 * Boolean; on failure it gets false.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.common.ui.entities.SalesIQError
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.utils.MobilistenUtil
import java.util.concurrent.CancellationException

internal suspend fun ChatViewModel.retrySendingMessageAsSingleMessageJob(message: Message, callback: ((Boolean) -> Unit)?) {
    val result = retrySendingMessageUseCase(message.chatId, message.id)
    if (result.isSuccess) {
        // The success data must be a Boolean saying whether the message went out; any other type
        // makes this cast throw.
        val isSent = result.data as Boolean
        callback?.invoke(isSent)
    }

    val module = SalesIQError.Module.Messages
    if (!result.isSuccess) {
        val error = (result.error?.let { SalesIQError.getErrorData(it, module) } ?: SalesIQError.GeneralError)
        val salesIQError = result.error as SalesIQResult.Error
        callback?.invoke(false)
        // Cancelled sends and already delivered messages need no toast
        if (salesIQError.cause !is CancellationException && error != SalesIQError.Messages.MessageAlreadyDelivered) {
            // An error with code -1 is replaced by MessageSendingFailed before its string is
            // toasted.
            val error = if (error.code == -1) SalesIQError.Messages.MessageSendingFailed else error
            MobilistenUtil.showToast(error.stringResourceId)
        }
    }
}
