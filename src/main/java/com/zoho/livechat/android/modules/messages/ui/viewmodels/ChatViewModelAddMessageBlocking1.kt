/*
 * Saves a message with a caller-chosen save status and attaches the message referenced by the view
 * model's current reply id when one is set. It returns the sync result and sends no broadcast.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.salesiqembed.ktx.isNotNull

@Suppress("unused")
public suspend fun ChatViewModel.addMessageBlocking(chat: Message,
                                             saveStatus: Boolean): SalesIQResult<Unit> {
    val chatMessage2 = if (replyMessageUId.value.isNotNull()) chat.copy(repliedMessage = getMessage(replyMessageUId.value)) else chat
    return syncMessage.invoke(chatMessage2, saveStatus)
}
