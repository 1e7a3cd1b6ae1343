/*
 * Looks up a trigger bot and starts a VTS trigger chat with its ID, handling the result the same
 * way initiateTriggerRequest does. A non-empty name selects a "custom_actions" bot by that name.
 * Otherwise the "widget_interaction" bot is used. With no bot ID it returns a NoTriggerAvailable
 * failure without calling either start-chat callback.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError
import com.zoho.livechat.android.modules.conversations.data.local.entities.Bot
import com.zoho.livechat.android.modules.conversations.ui.ConversationsHelper
import com.zoho.salesiqembed.android.tracking.UTSUtil
import com.zoho.salesiqembed.ktx.isNotNullAndEmpty

internal suspend fun ChatViewModel.initiateVtsTriggerApi(name: String?, isVoiceChat: Boolean, chatId: String, isSilent: Boolean): SalesIQResult<String> {
    val bot: Bot? = if(name.isNotNullAndEmpty()){
        UTSUtil.getBot("custom_actions", name)
    }else{
        UTSUtil.getBot("widget_interaction", null)
    }
    val id: String? = bot?.id
    if(id == null) {
        val result = SalesIQResult.failure<String>(SalesIQResult.Error(SalesIQError.NoTriggerAvailable.message))
        // The pending acknowledgement ID is cleared on this early exit too, but acknowledgementKey
        // is left as it was.
        ConversationsHelper.clearStartChatAcknowledgementIdIfMatches(chatId)
        return result
    }

    val result =
        initiateVTSTrigger.invoke(id, chatId,  isVoiceChat, !isSilent)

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
