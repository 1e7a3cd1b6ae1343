/*
 * Sends one chat message through the view model's sendMessage use case and turns a failed result
 * into a toast. Success ends silently. On failure the error is mapped to a SalesIQError in the
 * Messages module category, and that error picks the toast's text.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.zoho.livechat.android.modules.common.ui.entities.SalesIQError
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.utils.MobilistenUtil
import com.zoho.salesiqembed.ktx.isNotNull
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.collections.listOf

internal suspend fun ChatViewModel.sendMessageJob(
    chatId: String?,
    visitorName: String?,
    visitorEmail: String?,
    visitorPhone: String?,
    departmentId: String?,
    visitorMessage: Message?,
    message: String?,
    type: Message.Type?,
    attachment: Message.Attachment?,
    extras: Message.Extras?,
    respondedMessage: Message.RespondedMessage?,
    attachmentFile: File?,
) {
    // departmentId falls back to visitorMessage's uniqueID. A single attachment file becomes a
    // one-element list, or null when there is none. isVisitorMessage is true only when
    // visitorMessage is non-null, and isVisitorMessagePushedInChat only when departmentId is
    // non-null.
    val result = sendMessage.invoke(
        chatId,
        visitorName,
        visitorEmail,
        visitorPhone,
        departmentId ?: visitorMessage?.uniqueID,
        message,
        type,
        attachment,
        extras,
        respondedMessage,
        attachmentFile?.let { listOf(it) },
        isVisitorMessage = visitorMessage.isNotNull,
        isVisitorMessagePushedInChat = departmentId.isNotNull,
    )
    val errorCategory = SalesIQError.Module.Messages
    if (!result.isSuccess()) {
        // If getErrorData returns null, GeneralError is used so a toast text can still be chosen.
        val errorData = result.error?.getErrorData(errorCategory) ?: SalesIQError.GeneralError
        val error = result.error!!

        // No failure toast when the sending coroutine was cancelled or the message was already delivered
        if (error.cause !is CancellationException && errorData != SalesIQError.Messages.MessageAlreadyDelivered) {
            // An error whose code is -1 shows the generic MessageSendingFailed text rather than
            // its own string resource.
            if (errorData.code == -1) {
                MobilistenUtil.showToast(SalesIQError.Messages.MessageSendingFailed.stringResourceId)
            } else {
                MobilistenUtil.showToast(errorData.stringResourceId)
            }
        }
    }
}
