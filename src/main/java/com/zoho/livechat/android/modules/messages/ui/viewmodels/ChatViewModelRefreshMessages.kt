/*
 * Refreshes messages only when the conversation found by conversation id, or failing that the chat
 * found by chat id, has no visitor id.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.zoho.livechat.android.utils.LiveChatUtil

internal suspend fun ChatViewModel.refreshMessagesIfNoVisitor(conversationId: String?,chatId: String?){
    val conversation = LiveChatUtil.getChatFromConvID(conversationId)
    val visitor = conversation ?: LiveChatUtil.getChat(chatId)
    if (visitor?.visitorid == null) {
        refreshMessages.invoke(conversationId,chatId)
    }
}
