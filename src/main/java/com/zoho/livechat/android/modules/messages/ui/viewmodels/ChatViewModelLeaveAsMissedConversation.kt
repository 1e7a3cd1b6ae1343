/*
 * Handles the result of asking for a conversation to be left as missed. On success it runs the
 * start-chat callback, shows the offline response toast, sends a refresh broadcast and fires the
 * CHAT_MISSED listener. On failure it runs the failure callback, then either marks the question
 * message as failed or resyncs brand, form and app status.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.zoho.livechat.android.modules.brand.domain.entities.BrandComponent
import com.zoho.livechat.android.modules.common.ui.entities.SalesIQError
import com.zoho.livechat.android.modules.common.ui.ktx.getChatOfflineResponseMessage
import com.zoho.livechat.android.modules.common.ui.utils.CommonUtil
import com.zoho.livechat.android.modules.conversations.ui.ConversationsHelper
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.utils.DepartmentsUtil
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.MobilistenUtil

internal suspend fun ChatViewModel.runLeaveAsMissedConversation(
    chatId: String,
    conversationId: String,
    data: String,
    appData: String,
    muid: String,
) {
    val result = leaveAsMissedConversation.invoke(chatId, conversationId, data, appData, muid)
    if (result.isSuccess) {
        val mResult = result.data
        val conversation = LiveChatUtil.getChatFromConvID(conversationId)
        // This is true only when the conversation exists locally, cannot show a queue and the
        // result says the conversation started; a missing local conversation gives false.
        val isChatWithoutQueue = conversation!=null && !conversation.canShowQueue() && mResult.isConversationStarted
        invokeStartChatCallback(conversationId)
        MobilistenUtil.showToast(getChatOfflineResponseMessage(CommonUtil.getChannel()))
        sendRefreshBroadCast(
            mResult.chatId,
            conversationId,
            isChatWithoutQueue
        )
        LiveChatUtil.triggerChatListener("CHAT_MISSED", conversation)
        ConversationsHelper.clearStartChatAcknowledgementIdIfMatches(conversationId)
    } else {
        val error = result.error?.let { SalesIQError.getErrorData(it, SalesIQError.Module.Conversations) }
            ?: SalesIQError.GeneralError
        invokeStartChatCallbackFailure(conversationId, result.error!!)
        // The four listed errors skip the failure status and toast and take the form resync path
        // instead; any other error marks the question message as failed and shows its message.
        val sendErrorMessages = error != SalesIQError.Conversations.LeaveAsMissedConversationEmbedOnline
                && error != SalesIQError.Conversations.EmailFieldIsMandatory
                && error != SalesIQError.Conversations.NameFieldIsMandatory
                && error != SalesIQError.Conversations.PhoneFieldIsMandatory
        if (sendErrorMessages) {
            updateMessageStatus(chatId, Message.Type.Question, Message.Status.Failure)
            MobilistenUtil.showToast(error.stringResourceId)
        } else {
            // The form is cleared and synced again for the app status of the chat's department,
            // then the fallback reconciles the chat with that status.
            val chat = LiveChatUtil.getChatWithAnyId(chatId)
            syncBrandStatusUseCase(BrandComponent.Chat)
            val appStatus = getAppStatus(DepartmentsUtil.getDepartmentEntity(chat?.deptid))
            clearFormUseCase(appStatus)
            syncFormUseCase(true,null,appStatus)
            handleFormAndDepartmentStatusDiffersFallback(chat,appStatus)
        }
        // This runs on both branches, so the acknowledgement id is cleared whatever the outcome.
        ConversationsHelper.clearStartChatAcknowledgementIdIfMatches(conversationId)
    }
}
