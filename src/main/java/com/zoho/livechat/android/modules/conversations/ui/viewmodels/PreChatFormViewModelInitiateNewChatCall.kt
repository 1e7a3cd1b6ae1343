/*
 * Starts an audio-call conversation from the pre-chat form. It needs the chat's department, opens
 * the call through the RTC helper, syncs the question message, then starts an Audio conversation
 * that carries the call's callback. On success the callback gets the re-read chat. On failure the
 * error is shown as the call info message and the question messages are deleted. The flow then
 * either falls back to leaving a missed conversation or reports mandatory-field errors. Every path
 * ends by invoking the callback or by delegating to leaveAsMissedConversation.
 */
package com.zoho.livechat.android.modules.conversations.ui.viewmodels

import android.app.Application
import android.content.Context
import com.zoho.livechat.android.config.DeviceConfig
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.brand.domain.entities.BrandComponent
import com.zoho.livechat.android.modules.calls.domain.ZSIQAVCallHelper
import com.zoho.livechat.android.modules.common.domain.entities.AppStatus
import com.zoho.livechat.android.modules.common.ui.entities.SalesIQError
import com.zoho.livechat.android.modules.conversations.domain.entities.ConversationType
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.utils.LiveChatUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private suspend fun PreChatFormViewModel.initiateNewChatCall(
    scope: CoroutineScope,
    chat: SalesIQChat,
    message: Message,
    mandatoryFields: List<ChatFormField>,
    appContext: Context,
    callback: ((SalesIQChat?) -> Unit)?,
    refreshBroadCastCallback: ((SalesIQChat?) -> Unit)?
) {
    val departmentId = chat.deptid

    // A chat with no department stops here: its question messages are deleted and the callback
    // receives null.
    if (departmentId == null) {
        deleteMessagesUseCase.invoke(chat.chid, Message.Type.Question)
        invokeCallback(callback, null)
        return
    }

    // A failed result ends with a null callback; on success its data becomes callCallback for the
    // new conversation.
    val callResult = ZSIQAVCallHelper.initiateCallWithSalesIQRtcpSDK(
        application = getApplication<Application>(),
        salesIQChat = chat,
        callback = true
    )

    if (!callResult.isSuccess) {
        invokeCallback(callback, null)
        return
    }

    val callCallback = callResult.data

    syncMessageUseCase.invoke(message)

    val result = startNewConversationUseCase.invoke(
        openedChatId = chat.convID,
        title = null,
        department = departmentId,
        conversationType = ConversationType.Audio,
        deleteFormQuestion = false,
        isPreChatForm = false,
        conversationContinuity = null,
        context = null,
        pageTitle = DeviceConfig.getCurrentAppPageTitle(),
        callCallback = callCallback
    )

    if (result.isSuccess) {
        // Re-reads the chat by conversation ID, so the callback gets the state stored after the
        // conversation started.
        val chat = LiveChatUtil.getChatFromConvID(chat.convID)
        invokeCallback(callback, chat)
    } else {
        val error = result.error as com.zoho.livechat.android.modules.common.result.SalesIQResult.Error
        // Maps the error to a Conversations-module string resource and shows it as the call's info
        // message.
        val errorData = SalesIQError.getErrorData(error, SalesIQError.Module.Conversations)
        val errorMessage = getApplication<Application>().getString(errorData.stringResourceId)
        ZSIQAVCallHelper.updateInfoMessage(errorMessage)

        deleteMessagesUseCase.invoke(chat.chid, Message.Type.Question)

        val code = error.code
        // Only the embed-offline error can lead to the missed-conversation path, and only when the
        // CallOnline and CallOffline mandatory fields match.
        if(code!=null && code == SalesIQError.Conversations.CannotCreateNewConversationAsEmbedIsOffline.code) {

            scope.launch {
                delay(2000)
            }

            handleBrandComponent(BrandComponent.Call, null, false)

            if(isBothFormFieldsSame(mandatoryFields, AppStatus.CallOnline,AppStatus.CallOffline)){
                leaveAsMissedConversation(appContext, chat, message, mandatoryFields, ConversationType.Audio, callback,refreshBroadCastCallback)
                return
            }

        }else{
            // Any other error, including one with a null code, is checked against the CallOnline
            // mandatory fields.
            handleMandatoryFieldErrors(AppStatus.CallOnline, error)
        }

        // Reached on every failure except the missed-conversation fallback, which returns earlier.
        invokeCallback(callback, null)
    }
}
