/*
 * Sends the given text and list of messages as one combined message for the chat, and on failure
 * maps the error into the Messages module and toasts it. It takes no callback, so success has no
 * effect here.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.common.ui.entities.SalesIQError
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.utils.MobilistenUtil
import java.util.concurrent.CancellationException

internal suspend fun ChatViewModel.sendAllAsSingleMessageJob(chatId:String, messageId:String, text:String, messages: List<Message>) {
    val result = sendAllMessageAsSingleMessage(chatId, messageId, text, messages)
    val module = SalesIQError.Module.Messages
    if (!result.isSuccess) {
        // A missing error, or one getErrorData maps to null, falls back to GeneralError.
        val error = (result.error?.let { SalesIQError.getErrorData(it, module) } ?: SalesIQError.GeneralError)
        val salesIQError = result.error as SalesIQResult.Error
        // Cancelled sends and already delivered messages need no toast
        if (salesIQError.cause !is CancellationException && error != SalesIQError.Messages.MessageAlreadyDelivered) {
            // A code of -1 becomes MessageSendingFailed for the toast text.
            val error = if (error.code == -1) SalesIQError.Messages.MessageSendingFailed else error
            MobilistenUtil.showToast(error.stringResourceId)
        }
    }
}
