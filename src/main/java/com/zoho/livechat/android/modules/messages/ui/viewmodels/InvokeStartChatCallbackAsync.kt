/*
 * Finds a chat by any of its IDs and passes it, converted to a VisitorChat, to the start-chat
 * callback in ConversationsHelper. An unknown ID yields an UnknownError failure instead.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.zoho.livechat.android.VisitorChat
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult
import com.zoho.livechat.android.modules.conversations.ui.ConversationsHelper
import com.zoho.livechat.android.utils.LiveChatUtil

internal suspend fun invokeStartChatCallbackAsync(
    chatId: String
) {
    val chat = LiveChatUtil.getChatWithAnyId(chatId)
    // This SalesIQResult comes from the ui.result.entities package, not the common.result one
    // returned by the trigger functions.
    val result: SalesIQResult<VisitorChat> = if(chat != null)  {
        val visitorChat = LiveChatUtil.getVisitorChatObject(chat)
        SalesIQResult.success(visitorChat)
    } else SalesIQResult.failure(SalesIQError.UnknownError)
    ConversationsHelper.invokeStartChatCallback(chatId, result)
}
