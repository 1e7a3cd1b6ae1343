/*
 * Attaches the replied-to message when a reply id is given, and records the layout-dismiss flag
 * only in that case. It then saves the message with status saving enabled and broadcasts a refresh
 * for the chat only on success. Whatever the result, it runs the callback on the main thread.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.salesiqembed.ktx.isNotNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("unused")
public suspend fun ChatViewModel.addMessageAsync(chat: Message, replyMessage: String?, dismissEditReplyLayoutInNextUpdate: Boolean, referredAction: () -> Unit) {
    var chatMessage = if (replyMessage.isNotNull()) chat.copy(repliedMessage = getMessage(replyMessage)) else chat
    if (replyMessage.isNotNull()) {
        this.dismissEditReplyLayoutInNextUpdate = dismissEditReplyLayoutInNextUpdate
    }
    val result = syncMessage.invoke(chatMessage, true)
    if (result.isSuccess) {
        sendRefreshBroadCast(chat.chatId)
    }
    withContext(Dispatchers.Main) {
        referredAction.invoke()
    }
}
