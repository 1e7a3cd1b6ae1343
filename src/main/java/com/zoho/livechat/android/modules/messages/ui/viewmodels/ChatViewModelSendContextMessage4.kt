/*
 * Sends the ongoing conversation's context message for a chat and, if the server rejects it,
 * recovers based on the kind of error. On success it broadcasts a refresh for the chat and
 * returns. On failure the error is mapped into the Messages module, falling back to a general
 * error, and at most one of four branches runs. Callbacks are posted to the main thread, while
 * clearing and resyncing the form run in the calling coroutine.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.zoho.livechat.android.R
import com.zoho.livechat.android.config.LDChatConfig
import com.zoho.livechat.android.coroutines.MobilistenCoroutine
import com.zoho.livechat.android.modules.common.domain.entities.AppStatus
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.common.ui.entities.SalesIQError
import com.zoho.livechat.android.modules.common.ui.entities.SalesIQError.Companion.getErrorData
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.core.ui.helpers.SalesIQPreferences
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.utils.DepartmentsUtil
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.MobilistenUtil

private suspend fun ChatViewModel.sendContextMessage(
    appId: String,
    departmentId: String,
    formType: Message.Type,
    onFormCompleted: () -> Unit,
    onDepartmentDiffers: () -> Unit
) {
    // The server time is read once and used as the message time, so later status updates in the
    // not-found branch refer to this same message.
    val currentTime = LDChatConfig.getServerTime().toString()
    // The auto-reply flag comes from stored preferences, while the last two flags are always false
    // here.
    val sendContextMessageResult = sendContextMessage(
        acknowledgementKey,
        appId,
        departmentId,
        currentTime,
        formType,
        SalesIQPreferences.getBoolean(PreferenceKey.IsOngoingConversationContextAutoReplyOn),
        false,
        false
    )
    if (sendContextMessageResult.isSuccess) {
        sendContextMessageResult.data
        sendRefreshBroadCast(appId)
    }
    // Only failed results continue past this point.
    if (sendContextMessageResult.isSuccess) return
    val sendContextMessageError = sendContextMessageResult.error?.getErrorData(SalesIQError.Module.Messages)
        ?: SalesIQError.GeneralError
    // A failed result is expected to always carry its error
    sendContextMessageResult.error as SalesIQResult.Error
    when {
        sendContextMessageError == SalesIQError.Messages.FormContextCompleted -> {
            MobilistenCoroutine.dispatchInMain {
                onFormCompleted()
            }
        }
        // Runs only when both the chat and its department resolve. The form is cleared and
        // resynced using the department's app status, and the fallback runs. Then an online
        // department shows a toast, and any other department triggers onDepartmentDiffers on the
        // main thread.
        sendContextMessageError == SalesIQError.Messages.FormContextCompletedButDepartmentStatusDiffers -> {
            val chatById = LiveChatUtil.getChatWithAnyId(appId)
            val departmentEntity = DepartmentsUtil.getDepartmentEntity(chatById?.deptid)
            if (chatById != null && departmentEntity != null) {
                val appStatus = getAppStatus(departmentEntity)
                clearFormUseCase(appStatus)
                syncFormUseCase(true, null, appStatus)
                handleFormAndDepartmentStatusDiffersFallback(chatById, appStatus)
                if (departmentEntity.isOnline == true) {
                    MobilistenUtil.showToast(R.string.siq_info_brand_back_to_online)
                } else {
                    MobilistenCoroutine.dispatchInMain {
                        onDepartmentDiffers()
                    }
                }
            }
        }
        sendContextMessageError == SalesIQError.Messages.OngoingContextNotFound -> {
            val chat = LiveChatUtil.getChatWithAnyId(appId)
            val departmentEntity = DepartmentsUtil.getDepartmentEntity(chat?.deptid)
            if (chat != null && (departmentEntity != null || sendContextMessageError == SalesIQError.Messages.OngoingContextNotFound)) {
                // Without a department entity, the app status is parsed from the stored
                // preference. If that yields null, the branch does nothing.
                val appStatus = departmentEntity?.let { getAppStatus(it) } ?: AppStatus.from(SalesIQPreferences.getString(PreferenceKey.OngoingConversationContextAppStatus))
                if (appStatus != null) {
                    // The message status moves from Sending to Sent around the form reset and the
                    // fallback.
                    updateMessageStatus(appId, currentTime, Message.Status.Sending)
                    clearFormUseCase(appStatus)
                    syncFormUseCase(true, null, appStatus)
                    handleFormAndDepartmentStatusDiffersFallback(chat, appStatus)
                    updateMessageStatus(appId, currentTime, Message.Status.Sent)
                }
            }
        }
        // Re-adds the current form message to the chat, and only logs if either the chat or the
        // form message is missing.
        sendContextMessageError == SalesIQError.Messages.FormContextInvalidDataType -> {
            val chat = LiveChatUtil.getChatWithAnyId(appId)
            val currentFormMessage = currentFormMessage
            if (chat != null && currentFormMessage != null) {
                addMessageUseCase(chat, currentFormMessage)
            } else {
                LiveChatUtil.log("Chat or form message is null")
            }
        }
    }
}
