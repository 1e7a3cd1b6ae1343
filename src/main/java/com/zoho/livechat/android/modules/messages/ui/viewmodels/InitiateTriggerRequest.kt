/*
 * Starts a trigger-based chat through the view model's initiateTrigger use case and reports the
 * outcome to the start-chat callbacks. A failure also clears acknowledgementKey. The pending
 * acknowledgement ID for this chat is cleared in both cases, and the result is returned unchanged.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.conversations.ui.ConversationsHelper
import com.zoho.livechat.android.modules.triggers.domain.entities.ActionType
import com.zoho.livechat.android.operation.SalesIQApplicationManager
import com.zoho.salesiqembed.ZohoSalesIQ

internal suspend fun ChatViewModel.initiateTriggerRequest(isSilent: Boolean, actionType: ActionType, name: String, value: String, chatId: String, extra: String, isVoiceChat: Boolean, isAutoStart: Boolean,  isRecurring: Boolean): SalesIQResult<String> {

    // The eighth argument is always false, and the last argument is the inverse of isSilent, so a
    // silent request passes false there.
    val result =
        initiateTrigger.invoke(actionType, name, value, chatId, ZohoSalesIQ.Tracking.getPageTitle(SalesIQApplicationManager.getCurrentActivity()), extra, isVoiceChat, false, isAutoStart, isRecurring, !isSilent)

    if (result.isSuccess) {
        invokeStartChatCallback(chatId)

    }
    if(!result.isSuccess){
        invokeStartChatCallbackFailure(chatId, result.error as SalesIQResult.Error)
        acknowledgementKey = null
    }
    ConversationsHelper.clearStartChatAcknowledgementIdIfMatches(chatId)

    return result
}
